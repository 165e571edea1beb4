/*
 * Binds an onboarding checklist screen to an OBChecklistViewModel. The view model's checklist
 * LiveData supplies an ObChecklistUiData item whose text and task counts drive the select box,
 * progress bar, submit button and message text. Its getDontShowAgain LiveData sets the box's
 * checked state. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * masks are hit, and writes only the matching views. The included toolbar binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData;
import com.miretra.android.flow.onboarding.ui.vm.OBChecklistViewModel;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class OnboardingChecklistBinding extends OnboardingBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine bound slots in all: slot 6 is the common_toolbar layout included under the root at
        // slot 0, and slots 7 and 8 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {6},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_checklist, 7);
        sViewsWithIds.put(R.id.backdrop, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private CheckedChangeListener mCheckedListener;
    @Nullable
    private ClickListener mContinueListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100, the
     * bit that every view-writing mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public OnboardingChecklistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a nine-element array indexed as in the
        // static tables, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingChecklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[8]
            , (CheckBox) bindings[5]
            , (Button) bindings[4]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (BaseButtonImageBinding) bindings[6]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.selectBox.setTag(null);
        this.submitButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included toolbar binding with this one as its container, so rebind
        // requests from the toolbar are routed through this binding.
        setContainedBinding(this.headerView);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x100 alone selects every view
                // write in executeBindings.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, since executeBindings finishes by running it.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 151 is the variable id this binding accepts for the view model; any other id is left
        // unset and reported with false.
        if (151 == variableId) {
            setViewModel((OBChecklistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OBChecklistViewModel ViewModel) {
        // The view model is stored in the parent binding's field; bit 0x10 then makes the next
        // pass rebuild both listeners and re-read both LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes with the same lifecycle as this binding.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to a registration call: 0 is the toolbar, 1 the checklist
        // LiveData, 2 the item read from it and 3 the getDontShowAgain LiveData. A false return
        // means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
            case 1 :
                return onChangeChecklist((LiveData<ObChecklistUiData>) object, fieldId);
            case 2 :
                return onChangeChecklistItem((ObChecklistUiData) object, fieldId);
            case 3 :
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
        // Only a whole-object change (field id 0) of the toolbar marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecklist(LiveData<ObChecklistUiData> Checklist, int fieldId) {
        // A LiveData emission arrives with field id 0; bit 0x2 makes the next pass read the new
        // item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecklistItem(ObChecklistUiData ChecklistItem, int fieldId) {
        // Field id 0 means the whole item changed; ids 130, 24 and 30 are single properties, which
        // the flag table at the end maps to subTitle, completedTask and ctaText. One bit redoes
        // one view: 0x40, for example, passes only the 0x156 mask, so only the progress value is
        // written.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        // Bit 0x8 feeds only the checked state of the select box, since it is outside the 0x1f6
        // mask that re-reads the checklist.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while views are written sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OBChecklistViewModel viewModel = this.mViewModel;
        boolean safeUnboxChecklistIsLoading = false;
        CheckedChangeListener viewModelChecklistToggled;
        ClickListener viewModelContinueCtaClicked;
        String checklistCtaText;
        boolean hasChecklist;
        String checklistSubTitle;
        int checklistItemCompletedTask;
        int checklistItemTotalTask;
        String checklistShowChecklist;

        // 0x1fe is every bit except the toolbar's 0x1; a toolbar-only change skips all reads and
        // just runs the toolbar binding at the end.
        if ((dirtyFlags & 0x1feL) != 0) {
            // Listeners are rebuilt only when the view model changed or on full invalidation; with
            // a null view model they stay null, so the views' listeners are cleared.
            if ((dirtyFlags & 0x110L) != 0 && viewModel != null) {
                // listener stubs are created once and rebound to the current view model
                viewModelChecklistToggled = (((mCheckedListener == null) ? (mCheckedListener = new CheckedChangeListener()) : mCheckedListener).setValue(viewModel));
                viewModelContinueCtaClicked = (((mContinueListener == null) ? (mContinueListener = new ClickListener()) : mContinueListener).setValue(viewModel));
            }
            else {
                viewModelChecklistToggled = null;
                viewModelContinueCtaClicked = null;
            }
            // 0x1f6 leaves out 0x8 and 0x1, so a change in getDontShowAgain alone does not re-read
            // the checklist.
            if ((dirtyFlags & 0x1f6L) != 0) {
                LiveData<ObChecklistUiData> checklist = null;
                if (viewModel != null) {
                    // read viewModel::getMChecklistUiData
                    checklist = viewModel.getMChecklistUiData();
                }
                // Re-registering with the current LiveData moves the observer off any previous
                // one; with a null view model null is registered and nothing is observed.
                updateLiveDataRegistration(1, checklist);

                ObChecklistUiData checklistItem = null;
                if (checklist != null) {
                    // read viewModel::getMChecklistUiData.getValue()
                    checklistItem = checklist.getValue();
                }
                // The item is observed as well, so its property changes come back as localFieldId
                // 2.
                updateRegistration(2, checklistItem);

                // Each property is read only when its own mask is hit; otherwise the local keeps a
                // default, but its view write is gated by the same mask, so that default is never
                // applied.
                checklistCtaText = (dirtyFlags & 0x196L) != 0 && checklistItem != null ? checklistItem.getCtaText() : null;
                checklistItemCompletedTask = (dirtyFlags & 0x156L) != 0 && checklistItem != null ? checklistItem.getCompletedTask() : 0;
                if ((dirtyFlags & 0x116L) != 0) {
                    // A null showChecklist counts as not empty, so hasChecklist is true; only an
                    // empty string "" makes it false.
                    if (checklistItem != null) {
                        checklistItemTotalTask = checklistItem.getTotalTask();
                        checklistShowChecklist = checklistItem.getShowChecklist();
                    }
                    else {
                        checklistItemTotalTask = 0;
                        checklistShowChecklist = null;
                    }
                    // read !(showChecklist.isEmpty())
                    hasChecklist = !(checklistShowChecklist != null ? checklistShowChecklist.isEmpty() : false);
                }
                else {
                    hasChecklist = false;
                    checklistItemTotalTask = 0;
                    checklistShowChecklist = null;
                }
                checklistSubTitle = (dirtyFlags & 0x136L) != 0 && checklistItem != null ? checklistItem.getSubTitle() : null;
            }
            else {
                checklistItemCompletedTask = 0;
                hasChecklist = false;
                checklistItemTotalTask = 0;
                checklistCtaText = null;
                checklistSubTitle = null;
                checklistShowChecklist = null;
            }
            if ((dirtyFlags & 0x118L) != 0) {
                LiveData<Boolean> checklistIsLoading = null;
                if (viewModel != null) {
                    // read viewModel::getDontShowAgain
                    checklistIsLoading = viewModel.getDontShowAgain();
                }
                updateLiveDataRegistration(3, checklistIsLoading);
                // safeUnbox turns a null LiveData or null value into false, so with no view model
                // the box is unchecked.
                safeUnboxChecklistIsLoading = ViewDataBinding.safeUnbox(checklistIsLoading != null ? checklistIsLoading.getValue() : null);
            }
        }
        else {
            checklistItemTotalTask = 0;
            safeUnboxChecklistIsLoading = false;
            checklistItemCompletedTask = 0;
            hasChecklist = false;
            viewModelChecklistToggled = null;
            checklistCtaText = null;
            checklistShowChecklist = null;
            checklistSubTitle = null;
            viewModelContinueCtaClicked = null;
        }
        if ((dirtyFlags & 0x116L) != 0) {
            // Visibility, label and progress maximum all depend on the whole item, so they share
            // mask 0x116.
            app.binding.AppBindingKt.setVisibleOrGone(this.selectBox, hasChecklist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBox, checklistShowChecklist);
            // The maximum is set before the progress in the same pass, so with an old max of 5 a
            // new total of 10 and completed 7 is not clamped to 5.
            this.progressBar.setMax(checklistItemTotalTask);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, safeUnboxChecklistIsLoading);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The second listener argument is null, so the box gets only the checked-change
            // callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selectBox, viewModelChecklistToggled, null);
            this.submitButton.setOnClickListener(viewModelContinueCtaClicked);
        }
        if ((dirtyFlags & 0x196L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, checklistCtaText);
        }
        if ((dirtyFlags & 0x156L) != 0) {
            this.progressBar.setProgress(checklistItemCompletedTask);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on full invalidation and passes null as the colour.
            CommonViewUtils.setBackgroundColorHex(this.contentLayout, null);
        }
        if ((dirtyFlags & 0x136L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, checklistSubTitle);
        }
        // The toolbar's bindings run last, after this binding's own views.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        private OBChecklistViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener; otherwise it
         * returns this instance.
         */
        public CheckedChangeListener setValue(OBChecklistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) { 
            // Forwards the button and its new state to the view model last passed to setValue.
            this.value.onChecklistToggled(button, isChecked); 
        }
    }
    public static class ClickListener implements View.OnClickListener{
        private OBChecklistViewModel value;
        /**
         * Same contract as CheckedChangeListener.setValue, for clicks on the submit button.
         */
        public ClickListener setValue(OBChecklistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) { 
            this.value.onContinueCtaClicked(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.getMChecklistUiData()
        flag 2 (0x4L): checklistItem
        flag 3 (0x8L): viewModel.getDontShowAgain()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): checklistItem.subTitle
        flag 6 (0x40L): checklistItem.completedTask
        flag 7 (0x80L): checklistItem.ctaText
        flag 8 (0x100L): null
    flag mapping end
    */
}
