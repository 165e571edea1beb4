/*
 * Fills the users list screen from DmUsersListViewModel: its commonInfoLiveData supplies the
 * empty-state title, the subtitle and an optional call-to-action that drives the button's
 * visibility, label and click. Changes arrive by setViewModel, by the observed LiveData through
 * onFieldChange, or by invalidateAll, each setting a dirty bit; executeBindings reads and clears
 * the bits under the lock, updates only the matching views, then runs the included toolbar's
 * pending bindings. Bits: 0x1 LiveData changed, 0x2 toolbar changed, 0x4 view model set, 0x8 full
 * refresh; 0x10 and 0x20 are chosen inside executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.longwalksdm.model.CommonInfoTextDataModel;
import com.miretra.android.longwalksdm.model.Cta;
import com.miretra.android.lwcommonui.CommonIds;
import com.miretra.android.lwcommonui.CommonViewUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.DrawableIds;
import app.StringRes;
import app.ViewIds;
import app.dialog.binding.StateBaseBinding;
import dm.requests.DmUsersListViewModel;

public class ListScreenBinding extends ListScreenBaseBinding  {

    /**
     * Thirteen binding slots; the app_toolbar layout is included at slot 4 under the root at index
     * 0 and becomes the toolbar binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}
            , new int[]{4}
            , new int[]{CommonIds.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.search_view, 5);
        sViewsWithIds.put(ViewIds.count_text, 6);
        sViewsWithIds.put(ViewIds.recycler_view, 7);
        sViewsWithIds.put(ViewIds.group, 8);
        sViewsWithIds.put(ViewIds.container, 9);
        sViewsWithIds.put(ViewIds.list_icon, 10);
        sViewsWithIds.put(ViewIds.footer_text, 11);
        sViewsWithIds.put(ViewIds.empty_layout, 12);
    }
    // listeners
    private ListScreenBinding.ActionClickListener clickListener;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private long dirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the commonInfoLiveData observation and slot 1 the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (Group) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (SearchView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[1]
            , (StateBaseBinding) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        this.button.setTag(null);
        this.headerLayout.setTag(null);
        this.emptyText.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding instead of running on their own.
        setContainedBinding(this.toolbar);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, because executeBindings below is what
        // runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; a value of another type for that id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DmUsersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DmUsersListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings and slot 1 the toolbar; each
        // handler reacts only to BR._all, a whole-object change, and returns true so the change
        // leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommonInfoLiveData((LiveData<CommonInfoTextDataModel>) object, fieldId);
            case 1 :
                return onChangeToolbar((StateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommonInfoLiveData(LiveData<CommonInfoTextDataModel> ViewModelCommonInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(StateBaseBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which matches 0xd, 0xc and 0x8 below and so
                // refreshes every view, and invalidates the toolbar so it redraws as well.
                dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy, so the 0x10 and 0x20 bits added below never reach the field.
        // Example: a LiveData update sets 0x1; 0x1 & 0xd is non-zero, so texts and the button are
        // refreshed, but 0x1 & 0xc is zero, so the click listener already on the button is kept.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DmUsersListViewModel ViewModel = this.viewModel;
        boolean viewModelCommonInfoLiveDataCta1Null = false;
        Cta viewModelCommonInfoLiveDataF_cta1 = null;
        String viewModelCommonInfoLiveDataF_title = null;
        ListScreenBinding.ActionClickListener viewModelOnCta1ClickAndroidViewViewOnClickListener = null;
        String viewModelCommonInfoLiveDataF_subtitle = null;
        boolean viewModelCommonInfoLiveDataSubtitleNull = false;

        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<CommonInfoTextDataModel> viewModelCommonInfoLiveData = null;
            if (ViewModel != null) {
                // read viewModel.commonInfoLiveData
                viewModelCommonInfoLiveData = ViewModel.getCommonInfoLiveData();
            }
            // Observes the current LiveData at slot 0 in place of any earlier one, so a newly set
            // view model's LiveData takes over from the old one on this rebind.
            updateLiveDataRegistration(0, viewModelCommonInfoLiveData);

            CommonInfoTextDataModel viewModelCommonInfoLiveDataF = null;
            if (viewModelCommonInfoLiveData != null) {
                viewModelCommonInfoLiveDataF = viewModelCommonInfoLiveData.getValue();
            }

            if (viewModelCommonInfoLiveDataF != null) {
                viewModelCommonInfoLiveDataF_subtitle = viewModelCommonInfoLiveDataF.getSubtitle();
                viewModelCommonInfoLiveDataF_cta1 = viewModelCommonInfoLiveDataF.getCta1();
                viewModelCommonInfoLiveDataF_title = viewModelCommonInfoLiveDataF.getTitle();
            }

            // True when a subtitle is present; it controls whether titleView is shown.
            viewModelCommonInfoLiveDataSubtitleNull = viewModelCommonInfoLiveDataF_subtitle != null;
            // viewModelCommonInfoLiveDataCta1Null becomes true only when cta1 exists; in that case
            // the button is shown and labelled from it.
            if (viewModelCommonInfoLiveDataF_cta1 != null) {
                viewModelCommonInfoLiveDataCta1Null = true;
            }
            // 0x20: the button label comes from the cta, 0x10: from the string resource
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelCommonInfoLiveDataCta1Null) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Only a newly set view model or a full refresh rebinds the listener; with no view
            // model it stays null and setOnClickListener below removes any listener.
            if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                ListScreenBinding.ActionClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ListScreenBinding.ActionClickListener();
                    this.clickListener = listener;
                }
                viewModelOnCta1ClickAndroidViewViewOnClickListener = listener.bind(ViewModel);
            }
        }

        String viewModelCommonInfoLiveDataCta1Label = null;
        if ((dirtyFlags & 0x20L) != 0 && viewModelCommonInfoLiveDataF_cta1 != null) {
            // read viewModel.commonInfoLiveData.value.cta1.label
            viewModelCommonInfoLiveDataCta1Label = viewModelCommonInfoLiveDataF_cta1.getLabel();
        }

        String localbuttonGetResourcesGetString = null;
        if ((dirtyFlags & 0xdL) != 0) {
            // The label comes from cta1 when it exists, otherwise from the cta_default string; the
            // button's visibility is set from the same flag just below.
            localbuttonGetResourcesGetString = viewModelCommonInfoLiveDataCta1Null ? viewModelCommonInfoLiveDataCta1Label : this.button.getResources().getString(StringRes.cta_default);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            CommonViewUtils.setVisible(this.button, viewModelCommonInfoLiveDataCta1Null);
            TextViewBindingAdapter.setText(this.button, localbuttonGetResourcesGetString);
            TextViewBindingAdapter.setText(this.emptyText, viewModelCommonInfoLiveDataF_title);
            CommonViewUtils.setVisible(this.titleView, viewModelCommonInfoLiveDataSubtitleNull);
            TextViewBindingAdapter.setText(this.titleView, viewModelCommonInfoLiveDataF_subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.button.setOnClickListener(viewModelOnCta1ClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The drawable is fixed, so it is set only on a full refresh.
            this.toolbar.setBackgroundIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.toolbar_icon));
        }
        // Runs the toolbar's pending bindings on every pass, even when no bit of this binding was
        // set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Forwards clicks to the view model's onCta1Click with the clicked view.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
            private DmUsersListViewModel viewModel;
                public ActionClickListener bind(DmUsersListViewModel viewModel) {
                    this.viewModel = viewModel;
                    // Returns null for a null view model, so the button gets no listener rather
                    // than one with nothing to call.
                    return viewModel == null ? null : this;
                }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCta1Click(arg0);
        }
    }
}
