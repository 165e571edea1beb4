/*
 * Fills the title, message, detail and negative TextViews of a dialog from four LiveData<String>
 * values on a CommonDialogModel, which is kept in the dialogModel field inherited from
 * CommonDialogBinding2. Bits 0x1, 0x2, 0x4 and 0x8 mark changes in the title, message, handler and
 * cancel LiveData, 0x10 marks a new model and 0x20 marks a full invalidation. Each change path
 * sets its bit and requests a rebind. executeBindings then copies and clears the bits, re-reads
 * and re-observes only the affected LiveData, and writes their strings into the views.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class DialogButtonsBinding extends CommonDialogBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged TextViews at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, matching registration ids 0 to 3. Slot 4 feeds negativeText, slot 3
        // detailText, slot 2 messageText and slot 1 titleText, in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 4,
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // initialize components
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags the layout left on these views for mapBindings.
        this.mboundView0.setTag(null);
        this.negativeText.setTag(null);
        this.detailText.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this one call refreshes all four
            // views.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false.
        if (BindingIds.model == variableId) {
            setModel((CommonDialogModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeTitle(MutableLiveData<String> modelMTitle, int fieldId) {
        // Reacts only to a whole-value change reported as BindingIds.all. Returning true lets the
        // base class schedule the rebind.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(MutableLiveData<String> modelMMessage, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogHandler(MutableLiveData<String> modelMDialogHandler, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancel(MutableLiveData<String> modelMCancel, int fieldId) {
        // The cancel LiveData takes bit 0x8 here. Compared with the three-field dialog bindings,
        // the new-model bit therefore moves to 0x10 and full invalidation to 0x20.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the first argument of each updateLiveDataRegistration call;
        // slot 3 is the cancel LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeDialogHandler((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeCancel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores into the inherited dialogModel field. A null model drops all four observers and
     * clears all four texts on the next pass.
     */
    public void setModel(@Nullable CommonDialogModel Model) {
        this.dialogModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so bits set by a change that
        // arrives mid-pass survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMTitleGet = null;
        LiveData<String> modelMTitle = null;
        String modelMMessageGet = null;
        LiveData<String> modelMMessage = null;
        String modelMDialogHandlerGet = null;
        LiveData<String> modelMDialogHandler = null;
        String modelMCancelGet = null;
        LiveData<String> modelMCancel = null;
        CommonDialogModel model = this.dialogModel;

        // 0x3f covers all six bits; when none is set, the pass writes nothing.
        if ((dirtyFlags & 0x3f) != 0) {


            // 0x31 is full invalidation, new model or title change.
            if ((dirtyFlags & 0x31) != 0) {

                    if (model != null) {
                        // read model.mTitle
                        modelMTitle = model.getMTitle();
                    }
                    // Replaces the slot 0 observer with one on the current title LiveData, or
                    // removes it when that is null.
                    updateLiveDataRegistration(0, modelMTitle);


                if (modelMTitle != null) {
                    // read model.mTitle.getValue()
                    modelMTitleGet = modelMTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {

                    if (model != null) {
                        // read model.mMessage
                        modelMMessage = model.getMMessage();
                    }
                    updateLiveDataRegistration(1, modelMMessage);


                if (modelMMessage != null) {
                    // read model.mMessage.getValue()
                    modelMMessageGet = modelMMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x34) != 0) {

                    if (model != null) {
                        // read model.mDialogHandler
                        modelMDialogHandler = model.getMDialogHandler();
                    }
                    updateLiveDataRegistration(2, modelMDialogHandler);


                if (modelMDialogHandler != null) {
                    // read model.mDialogHandler.getValue()
                    modelMDialogHandlerGet = modelMDialogHandler.getValue();
                }
            }
            // 0x38 is full invalidation, new model or cancel change. Example: only the cancel
            // LiveData fires, giving 0x8. Since 0x8 & 0x31, 0x32 and 0x34 are all 0, only
            // negativeText is re-read and re-set.
            if ((dirtyFlags & 0x38) != 0) {

                    if (model != null) {
                        // read model.mCancel
                        modelMCancel = model.getMCancel();
                    }
                    updateLiveDataRegistration(3, modelMCancel);


                if (modelMCancel != null) {
                    // read model.mCancel.getValue()
                    modelMCancelGet = modelMCancel.getValue();
                }
            }
        }
        // negativeText shows the cancel string and detailText shows the handler string.
        if ((dirtyFlags & 0x38) != 0) {

            TextViewBindingAdapter.setText(this.negativeText, modelMCancelGet);
        }
        if ((dirtyFlags & 0x34) != 0) {

            TextViewBindingAdapter.setText(this.detailText, modelMDialogHandlerGet);
        }
        if ((dirtyFlags & 0x32) != 0) {

            TextViewBindingAdapter.setText(this.messageText, modelMMessageGet);
        }
        if ((dirtyFlags & 0x31) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelMTitleGet);
        }
    }
}
