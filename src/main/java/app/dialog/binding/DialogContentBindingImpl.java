/*
 * Binds the title, message and positive TextViews of dialog content to the title, message and
 * handler LiveData<String> of a CommonDialogModel. Change sources set dirty bits (0x1 title, 0x2
 * message, 0x4 handler, 0x8 new model, 0x10 full invalidation) and request a rebind.
 * executeBindings consumes those bits, re-reads and re-observes only the LiveData they select, and
 * sets the matching view texts, using null when the model or LiveData is absent.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class DialogContentBindingImpl extends DialogContentBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 keeps every bit set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;

    public DialogContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root ConstraintLayout and slots 1 to 3 receive the tagged TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, for registration ids 0 to 2. Slots 3, 2 and 1 become positiveText,
        // messageText and titleText.
        super(bindingComponent, root, 3,
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // initialize components
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tags that let mapBindings find these views.
        this.mboundView0.setTag(null);
        this.positiveText.setTag(null);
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
            // 0x10 appears in every read and write mask below, so all three views refresh on the
            // next pass.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the model.
        if (BindingIds.model == variableId) {
            setModel((CommonDialogModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeTitle(MutableLiveData<String> modelMTitle, int fieldId) {
        // A whole-value change reported as BindingIds.all sets bit 0x1 and returns true so a
        // rebind is scheduled; any other fieldId is ignored.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(MutableLiveData<String> modelMMessage, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogHandler(MutableLiveData<String> modelMDialogHandler, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the ids passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeDialogHandler((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts null. Bit 0x8 forces all three LiveData to be re-read, so observers move from the
     * old model's LiveData to the new one's.
     */
    public void setModel(@Nullable CommonDialogModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one locked step, so no change is dropped between them.
        long dirtyFlags = 0;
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
        CommonDialogModel model = this.model;

        // 0x1f is every bit; a zero snapshot skips all reads.
        if ((dirtyFlags & 0x1f) != 0) {


            // Example: after setModel the snapshot is 0x8, and 0x8 & 0x19, 0x1a and 0x1c are all
            // non-zero, so all three values are re-read.
            if ((dirtyFlags & 0x19) != 0) {

                if (model != null) {
                    // read model.mTitle
                    modelMTitle = model.getMTitle();
                }
                // Points slot 0 at the current title LiveData; passing null unregisters the slot.
                updateLiveDataRegistration(0, modelMTitle);


                if (modelMTitle != null) {
                    // read model.mTitle.getValue()
                    modelMTitleGet = modelMTitle.getValue();
                }
            }
            // 0x1a combines full invalidation, new model and message change.
            if ((dirtyFlags & 0x1a) != 0) {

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
            // 0x1c combines full invalidation, new model and handler change.
            if ((dirtyFlags & 0x1c) != 0) {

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
        }
        // positiveText is filled from the handler LiveData, under the same mask that read it.
        if ((dirtyFlags & 0x1c) != 0) {

            TextViewBindingAdapter.setText(this.positiveText, modelMDialogHandlerGet);
        }
        if ((dirtyFlags & 0x1a) != 0) {

            TextViewBindingAdapter.setText(this.messageText, modelMMessageGet);
        }
        if ((dirtyFlags & 0x19) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelMTitleGet);
        }
    }
}
