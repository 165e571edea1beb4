/*
 * Shows a group info message in a TextView under a ConstraintLayout root; with no id table, both
 * views are found by binding tags in a two-slot array. setModel stores the GroupInfoMessageModel,
 * sets dirty bit 0x1, notifies property id 98 and requests a rebind, while setMessage only stores
 * a string in groupInfoText. invalidateAll sets bit 0x4, and executeBindings, on either bit,
 * copies the model's message into messageText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.group.feedModel.GroupInfoMessageModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GroupInfoBinding3 extends GroupInfoMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout root;


    public GroupInfoBinding3(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GroupInfoBinding3(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // -1 marks every bit dirty until invalidateAll narrows it to 0x4 at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        this.root = ((ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        ((GroupInfoMessageBinding)this).messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setMessage(String Message) {
        // executeBindings never reads groupInfoText, and no dirty bit is set here.
        this.groupInfoText = Message;
    }

    public void setModel(GroupInfoMessageModel GroupInfoMessage) {
        this.model = GroupInfoMessage;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 98 routes to setModel and 41 to setMessage; other ids report false.
        if (98 != variableId) {
            if (41 != variableId) {
                handled = false;
            } else {
                setMessage((String) variable);
            }
        } else {
            setModel((GroupInfoMessageModel) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset in one locked step, so a setModel call made during binding
        // re-marks the binding dirty instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        GroupInfoMessageModel groupInfoMessageModel = this.model;
        String groupInfoMessage = null;

        // Mask 0x5 joins the model bit 0x1 and the invalidate bit 0x4. For example, after
        // construction the mask is 0x4, 0x4 & 0x5 = 4, and a null model sets the text to null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (groupInfoMessageModel != null) {
                groupInfoMessage = groupInfoMessageModel.getMessage();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, groupInfoMessage);
        }
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
