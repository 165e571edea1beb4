/*
 * Binds three LiveData strings of a CommonDialogModel (title, message and dialog handler) to three
 * text views and keeps them live. setModel sets flag 0x8, and each LiveData is registered in its
 * own observed slot. When one changes, onFieldChange sets only that slot's flag, so
 * executeBindings rereads and sets just the matching view. invalidateAll's flag 0x10 and the model
 * flag reach every branch.
 */
package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.BindingIds;

public class DialogTextBinding extends DialogSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // viewIds is null, so the four slots are filled from binding tags; the tags are cleared
        // below once the views are held.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private DialogTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observed-field slots 0, 1 and 2, in which executeBindings registers the
        // title, message and handler LiveData.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.positiveText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setModel((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.miretra.android.lwcommonui.model.CommonDialogModel Model) {
        // The model field is inherited; this class writes it here and reads it at the start of
        // executeBindings.
        this.model = Model;
        synchronized(this) {
            // 0x8 is part of all three masks (0x19, 0x1a and 0x1c), so a new model rereads and
            // re-registers every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcommonui.model.CommonDialogModel model = this.model;
        String stringValue = null;
        String handlerValue = null;
        String stringValue1 = null;
        androidx.lifecycle.LiveData<String> observerTitle = null;
        androidx.lifecycle.LiveData<String> modelMessage = null;
        androidx.lifecycle.LiveData<String> observerValue = null;
        // 0x19 is 0x10 | 0x8 | 0x1, meaning a full rebind, a new model or a title change. A
        // message change (0x2) alone skips this block.
        if ((dirtyFlags & 0x19L) != 0) {



                if (model != null) {
                    // read model.mTitle
                    observerTitle = model.getMTitle();
                }
                // Registering ties LiveData slot 0 to this binding. A null value, as with a null
                // model, drops the earlier registration, so the old model's title no longer
                // triggers rebinds. Changes are observed only while a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, observerTitle);


                if (observerTitle != null) {
                    // read model.mTitle.getValue()
                    stringValue1 = observerTitle.getValue();
                }
        }
        // 0x1a is 0x10 | 0x8 | 0x2, the message branch, which uses slot 1.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (model != null) {
                    // read model.mMessage
                    modelMessage = model.getMMessage();
                }
                updateLiveDataRegistration(1, modelMessage);


                if (modelMessage != null) {
                    // read model.mMessage.getValue()
                    stringValue = modelMessage.getValue();
                }
        }
        // 0x1c is 0x10 | 0x8 | 0x4, the handler branch, which uses slot 2; positiveText receives
        // its value.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (model != null) {
                    // read model.mDialogHandler
                    observerValue = model.getMDialogHandler();
                }
                updateLiveDataRegistration(2, observerValue);


                if (observerValue != null) {
                    // read model.mDialogHandler.getValue()
                    handlerValue = observerValue.getValue();
                }
        }
        // Views are set after all reads, each under the same mask as its read. A title-only change
        // (flag 0x1) therefore sets titleText and leaves the other two views untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveText, handlerValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, stringValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValue1);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the title, 1 the
        // message and 2 the handler. Returning true makes the base class schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelMessage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelHandler((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<String> Model, int fieldId) {
        // Only a change reported with the all-fields id marks the flag dirty. Any other fieldId
        // returns false and causes no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the title handler, applied to the message flag 0x2.
     */
    private boolean onChangeModelMessage(androidx.lifecycle.MutableLiveData<String> Model, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to the handler flag 0x4.
     */
    private boolean onChangeModelHandler(androidx.lifecycle.MutableLiveData<String> Model, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mTitle
        flag 1 (0x2L): model.mMessage
        flag 2 (0x4L): model.mDialogHandler
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
