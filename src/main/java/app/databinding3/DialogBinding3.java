/*
 * Binds a dialog's title, message and two button labels from four LiveData values on a
 * CommonDialogModel. setModel sets bit 0x10 and requests a rebind. executeBindings then reads each
 * LiveData, registers it in its own observer slot from 0 to 3, and copies its current value into a
 * TextView. When one of them later emits, onFieldChange sets only that slot's bit, from 0x1 to
 * 0x8, so the next pass rewrites just that one view. Bit 0x20, set by invalidateAll, passes every
 * test.
 */
package app.databinding3;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

@SuppressLint("RestrictedApi")
public class DialogBinding3 extends CommonDialogBinding15  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 and 6 are views found by id; slots 0 to 4 are the root and four tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_journal_top, 6);
    }

    private long mDirtyFlags = -1L;

    public DialogBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexed 0 to 6 as the constructor below reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.coordinator.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so an emission during this pass sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonDialogModel model = mDialogModel;
        String title;
        String message;
        String handlerText;
        String cancelText;

        // 0x3f is the union of all six bits, so any change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the title bit 0x1, the model bit 0x10 and the full-rebind bit 0x20. Example:
            // a message emission sets only 0x2, so this test fails and title stays null, and the
            // matching test below also keeps the title from being written.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData mTitle;
                if (model != null) {
                    mTitle = model.getMTitle();
                }
                else {
                    mTitle = null;
                }
                // Registration follows the current LiveData: a new model moves the observer to its
                // title, and a null model passes null, which ends observation of the previous one.
                updateLiveDataRegistration(0, mTitle);
                if (mTitle != null) {
                    // The raw LiveData value is cast to String, matching the
                    // MutableLiveData<String> casts in onFieldChange.
                    title = (String) mTitle.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData mMessage;
                if (model != null) {
                    mMessage = model.getMMessage();
                }
                else {
                    mMessage = null;
                }
                updateLiveDataRegistration(1, mMessage);
                if (mMessage != null) {
                    message = (String) mMessage.getValue();
                }
                else {
                    message = null;
                }
            }
            else {
                message = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData mDialogHandler;
                if (model != null) {
                    mDialogHandler = model.getMDialogHandler();
                }
                else {
                    mDialogHandler = null;
                }
                updateLiveDataRegistration(2, mDialogHandler);
                if (mDialogHandler != null) {
                    handlerText = (String) mDialogHandler.getValue();
                }
                else {
                    handlerText = null;
                }
            }
            else {
                handlerText = null;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData mCancel;
                if (model != null) {
                    mCancel = model.getMCancel();
                }
                else {
                    mCancel = null;
                }
                updateLiveDataRegistration(3, mCancel);
                if (mCancel != null) {
                    cancelText = (String) mCancel.getValue();
                }
                else {
                    cancelText = null;
                }
            }
            else {
                cancelText = null;
            }
        } else {
            title = null;
            message = null;
            handlerText = null;
            cancelText = null;
        }

        // Each view is written only when its own bit, the model bit or the full-rebind bit is set,
        // so views whose data did not change are left alone.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, cancelText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, handlerText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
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
                // 0x20 replaces the -1 starting value and any pending bits; it passes every mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // Cases must match the ids used with updateLiveDataRegistration in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeMessage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDialogHandler((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeCancel((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change; bit 0x1 then re-reads and re-sets only the title.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> MTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the message branch and messageView.
     */
    private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<String> MMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects only the handler branch, which writes positiveButton.
     */
    private boolean onChangeDialogHandler(androidx.lifecycle.MutableLiveData<String> MDialogHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the cancel branch, which writes negativeButton.
     */
    private boolean onChangeCancel(androidx.lifecycle.MutableLiveData<String> MCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (98 == variableId) {
                setModel((CommonDialogModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable CommonDialogModel Model) {
        // Every inner mask includes 0x10, so a new model makes all four LiveData values be read
        // and registered again on the next pass.
        this.mDialogModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
}
