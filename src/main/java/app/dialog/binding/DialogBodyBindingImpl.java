/*
 * Fills the title, message and positive TextViews of a dialog body from three LiveData<String>
 * values on a CommonDialogModel. setModel, invalidateAll and LiveData change callbacks each set
 * bits in mDirtyFlags and request a rebind. executeBindings then copies and clears the flags,
 * re-reads only the LiveData whose bits are set, re-registers observers on them and writes their
 * current strings into the matching views. Bits 0x1, 0x2 and 0x4 mark the title, message and
 * handler LiveData, 0x8 marks a new model and 0x10 marks a full invalidation.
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

public class DialogBodyBindingImpl extends DialogBodyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public DialogBodyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0 and the three tagged TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots and must cover registration ids 0, 1 and
        // 2. Slot 3 feeds positiveText, slot 2 messageText and slot 1 titleText.
        super(bindingComponent, root, 3,
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // initialize components
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags the layout put on these views so mapBindings could locate them.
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
            // Sets only 0x10, which every mask in executeBindings includes, so the next pass
            // refreshes all three views.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        if (BindingIds.model == variableId) {
            setModel((CommonDialogModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeTitle(MutableLiveData<String> modelMTitle, int fieldId) {
        // Only a whole-value change reported as BindingIds.all marks the title dirty. A true
        // result makes the base class schedule a rebind; false leaves the flags untouched.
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
        // localFieldId is the registration slot given to updateLiveDataRegistration: 0 for title,
        // 1 for message, 2 for handler. Unknown slots are ignored.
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
     * A null model is allowed. The next pass then drops all three observers and sets each view's
     * text to null.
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
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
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

        if ((dirtyFlags & 0x1f) != 0) {


            // 0x19 combines full invalidation, new model and title change. Example: a message
            // change alone sets 0x2, and 0x2 & 0x19 is 0, so the title is neither re-read nor
            // re-set.
            if ((dirtyFlags & 0x19) != 0) {

                if (model != null) {
                    // read model.mTitle
                    modelMTitle = model.getMTitle();
                }
                // Observes the current title LiveData in slot 0 and replaces any earlier observer;
                // a null value removes it.
                updateLiveDataRegistration(0, modelMTitle);


                if (modelMTitle != null) {
                    // read model.mTitle.getValue()
                    modelMTitleGet = modelMTitle.getValue();
                }
            }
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
        // Each view is written under the same mask used to read its value, so a view is touched
        // only when its string was just computed. positiveText shows the handler string.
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
