/*
 * Binds a dialog layout to a model whose four LiveData strings fill four TextViews. setModel, or a
 * change in one of those LiveData, sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings later takes a snapshot of that mask and clears it, then re-reads only the
 * sources whose bits are set. It also re-registers the LiveData observers in slots 0 to 3 and
 * writes the values into the text views. By the code, title feeds secondaryText, message feeds
 * primaryText, the dialog handler feeds bodyText and cancel feeds titleText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class CommonDialogBinding10 extends CommonDialogBinding9  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by resource id, not by binding tag, to slots 5 and 6 of the array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 5);
        sViewsWithIds.put(com.miretra.android.R.id.imageview_dialog, 6);
    }
    /**
     * Bit set of pending changes, laid out as in the flag mapping at the end; it starts with all
     * bits set and is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CommonDialogBinding10(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slots 0 to 4 come from binding tags and slots 5
        // and 6 come from the id map above.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonDialogBinding10(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observed-field slots in the base class, one for each LiveData
        // registered in executeBindings.
        super(_bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that let mapBindings find these views; setRootTag then tags the
        // root with this binding.
        this.coordinatorRoot.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings reads every source.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone satisfies every mask in executeBindings, because each mask includes bit
            // 5.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 98 is the only one this binding accepts; any other id leaves state untouched
        // and returns false.
        if (98 == variableId) {
            setModel((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return mboundView3ViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return mboundView3ViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return mboundView3ViewModelHandler((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return mboundView3ViewModelCancel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean mboundView3ViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> mboundView3ViewModelTitle, int fieldId) {
        // A LiveData observer reports a value change with field id 0; only then is the title bit
        // set and true returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mboundView3ViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> mboundView3ViewModelMessage, int fieldId) {
        // Same as the title handler, but bit 0x2 means only the message text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean mboundView3ViewModelHandler(androidx.lifecycle.MutableLiveData<java.lang.String> mboundView3ViewModelHandler, int fieldId) {
        // Same pattern; bit 0x4 limits the rebind to the dialog handler text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean mboundView3ViewModelCancel(androidx.lifecycle.MutableLiveData<java.lang.String> mboundView3ViewModelCancel, int fieldId) {
        // Same pattern; bit 0x8 limits the rebind to the cancel text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in all four source masks, so a new model makes the next pass re-read and
     * re-register all four LiveData; the notify uses the same id 98 that setVariable accepts.
     */
    public void setModel(com.miretra.android.lwcommonui.model.CommonDialogModel model) {
        this.dialogModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives during the pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        com.miretra.android.lwcommonui.model.CommonDialogModel dialogModel = this.dialogModel;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelHandlerGetValue = null;
        LiveData<java.lang.String> viewModelMessage = null;
        LiveData<java.lang.String> viewModelHandler = null;
        LiveData<java.lang.String> viewModelTitle1 = null;
        LiveData<java.lang.String> viewModelCancel1 = null;
        java.lang.String viewModelCancelGetValue = null;

        // 0x3f covers all six bits; with none set, nothing below is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means title change, model change or full refresh. Example: only the message
            // LiveData fires, so dirtyFlags is 0x2; this test fails, 0x32 passes, and only
            // primaryText is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialogModel != null) {
                        // read dialogModel.mTitle
                        viewModelTitle1 = dialogModel.getMTitle();
                    }
                    // Runs even when the value is null, which drops any observer left in slot 0
                    // from an earlier model, so that model's LiveData no longer marks this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelTitle1);


                    // With no model or no LiveData the value stays null, and setText below then
                    // clears the view.
                    if (viewModelTitle1 != null) {
                        // read dialogModel.mTitle.getValue()
                        viewModelTitleGetValue = viewModelTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialogModel != null) {
                        // read dialogModel.mMessage
                        viewModelMessage = dialogModel.getMMessage();
                    }
                    updateLiveDataRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read dialogModel.mMessage.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialogModel != null) {
                        // read dialogModel.mDialogHandler
                        viewModelHandler = dialogModel.getMDialogHandler();
                    }
                    updateLiveDataRegistration(2, viewModelHandler);


                    if (viewModelHandler != null) {
                        // read dialogModel.mDialogHandler.getValue()
                        viewModelHandlerGetValue = viewModelHandler.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (dialogModel != null) {
                        // read dialogModel.mCancel
                        viewModelCancel1 = dialogModel.getMCancel();
                    }
                    updateLiveDataRegistration(3, viewModelCancel1);


                    if (viewModelCancel1 != null) {
                        // read dialogModel.mCancel.getValue()
                        viewModelCancelGetValue = viewModelCancel1.getValue();
                    }
            }
        }
        // The writes reuse the read masks, so a view is written only when its value was just
        // recomputed; otherwise its local would still be null and would wipe the text.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCancelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelHandlerGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialogModel.mTitle
        flag 1 (0x2L): dialogModel.mMessage
        flag 2 (0x4L): dialogModel.mDialogHandler
        flag 3 (0x8L): dialogModel.mCancel
        flag 4 (0x10L): dialogModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
