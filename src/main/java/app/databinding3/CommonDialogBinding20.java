/*
 * Binds a dialog layout to a CommonDialogModel whose four LiveData strings fill the title, the
 * message and the positive and negative button texts. setModel and the LiveData change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the LiveData whose bits are set, re-registers the observers in
 * slots 0 to 3 and writes the values into the text views. The slot index passed to
 * updateLiveDataRegistration matches the case number in onFieldChange, so a change in slot n sets
 * bit 1<<n.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class CommonDialogBinding20 extends CommonDialogConstraintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two untagged views are listed, at slots 5 and 6. Slot 0 is the root, and slots 1 to
     * 4 are the tagged text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 5);
        sViewsWithIds.put(R.id.imageview_dialog, 6);
    }

    public CommonDialogBinding20(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonDialogBinding20(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one for each LiveData registration slot used
        // in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.coordinator.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 (flag 5) falls inside every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x38), so a full invalidation re-reads and rebinds all four texts.
                mDirtyFlags = 0x20L;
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
        // 98 is the model's variable id here. Any other id returns false, so the caller can see
        // the variable was not taken.
        if (98 == variableId) {
            setModel((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.miretra.android.lwcommonui.model.CommonDialogModel Model) {
        // Bit 0x10 is in every per-field mask, so a new model makes all four LiveData be fetched
        // again and re-registered.
        this.dialogModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding, as an observable, that property 98 changed.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings. Unknown slots return false,
        // so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogHandler((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCancel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers acts only when fieldId is 0, sets its own bit (0x1, 0x2, 0x4, 0x8)
     * and returns true, which tells the base class to schedule a rebind.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<java.lang.String> messageObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHandler(androidx.lifecycle.MutableLiveData<java.lang.String> dialogHandlerObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancel(androidx.lifecycle.MutableLiveData<java.lang.String> cancelObj, int fieldId) {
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
        // Copying and zeroing under the lock keeps any change flagged during the rest of this pass
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> titleObj = null;
        androidx.lifecycle.LiveData<java.lang.String> messageObj = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogModelCancel = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogModelDialogHandler = null;
        java.lang.String dialogModelTitleGetValue = null;
        java.lang.String dialogModelMessageGetValue = null;
        com.miretra.android.lwcommonui.model.CommonDialogModel dialogModel = this.dialogModel;
        java.lang.String dialogModelCancelGetValue = null;
        java.lang.String dialogModelDialogHandlerGetValue = null;

        // 0x3f covers all six flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the title bit plus the model and full-invalidate bits. For example, after a
            // message-only change (0x2) this block is skipped and the title is not re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.title
                    titleObj = dialogModel.getMTitle();
                }
                // This runs even when titleObj is null, so setting a null model drops the observer
                // on the previous model's title LiveData.
                updateLiveDataRegistration(0, titleObj);


                // If the model or its LiveData is null, the value stays null and setText later
                // receives null.
                if (titleObj != null) {
                    // read dialogModel.title.getValue()
                    dialogModelTitleGetValue = titleObj.getValue();
                }
            }
            // 0x32: the message bit plus the model and invalidate bits; the same pattern follows
            // for 0x34 (dialogHandler) and 0x38 (cancel).
            if ((dirtyFlags & 0x32L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.message
                    messageObj = dialogModel.getMMessage();
                }
                updateLiveDataRegistration(1, messageObj);


                if (messageObj != null) {
                    // read dialogModel.message.getValue()
                    dialogModelMessageGetValue = messageObj.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.dialogHandler
                    dialogModelDialogHandler = dialogModel.getMDialogHandler();
                }
                updateLiveDataRegistration(2, dialogModelDialogHandler);


                if (dialogModelDialogHandler != null) {
                    // read dialogModel.dialogHandler.getValue()
                    dialogModelDialogHandlerGetValue = dialogModelDialogHandler.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (dialogModel != null) {
                    // read dialogModel.cancel
                    dialogModelCancel = dialogModel.getMCancel();
                }
                updateLiveDataRegistration(3, dialogModelCancel);


                if (dialogModelCancel != null) {
                    // read dialogModel.cancel.getValue()
                    dialogModelCancelGetValue = dialogModelCancel.getValue();
                }
            }
        }
        // The writes use the same masks as the reads, so a view is only updated in passes that
        // read its value. The cancel value goes to the negative button and dialogHandler to the
        // positive one.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, dialogModelCancelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dialogModelDialogHandlerGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogModelMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.message
        flag 2 (0x4L): model.dialogHandler
        flag 3 (0x8L): model.cancel
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
