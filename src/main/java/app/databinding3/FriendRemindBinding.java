/*
 * Binds a row of seven views. The ConstraintLayout root and two text views are found by binding
 * tags in slots 0 to 2, and four views are found by id in slots 3 to 6. setData stores the Data
 * model, sets dirty bit 0x1, notifies property id 98 and requests a rebind; setContactName only
 * stores a string in remindMessage. invalidateAll sets bit 0x4. When either bit is set,
 * executeBindings reads the contact name from the model and writes it to nameText as text and to
 * descriptionText through AppBindingKt.setInitials.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FriendRemindBinding extends RemindFriendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contact_img, 3);
        sViewsWithIds.put(R.id.tv_compliment, 4);
        sViewsWithIds.put(R.id.tvReject, 5);
        sViewsWithIds.put(R.id.iv_marker, 6);
    }


    public FriendRemindBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FriendRemindBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        ((RemindFriendBinding)this).nameText.setTag(null);
        ((RemindFriendBinding)this).descriptionText.setTag(null);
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

    public void setContactName(String ContactName) {
        // Only stores the value; executeBindings never reads remindMessage, and no rebind is
        // requested.
        this.remindMessage = ContactName;
    }

    public void setData(FriendListApplicableToRemind.Result.Data Data) {
        this.remindFriend = Data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 98 goes to setData and 14 to setContactName; any other id leaves handled false. A
        // value of the wrong type for its id throws ClassCastException.
        if (98 != variableId) {
            if (14 != variableId) {
                handled = false;
            } else {
                setContactName((String) variable);
            }
        } else {
            setData((FriendListApplicableToRemind.Result.Data) variable);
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        com.miretra.android.appdata.dto.response.FriendListApplicableToRemind.Result.Data RemindFriend = this.remindFriend;
        String nameRemindFriend = null;

        // Mask 0x5 covers the model bit 0x1 and the invalidate bit 0x4. After setData alone the
        // mask is 0x1, and 0x1 & 0x5 = 1, so the name is read and bound.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves the name null, and null is still written to both views below.
            if (RemindFriend != null) {
                nameRemindFriend = RemindFriend.getContactName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameRemindFriend);
            AppBindingKt.setInitials(this.descriptionText, nameRemindFriend);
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
