/*
 * Binds a group details screen: the group's image URL goes to one image view and its name to a
 * text view. The remaining views are only looked up and handed to the parent. setGroupInfo stores
 * the response, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2, and
 * executeBindings runs both updates when either bit is present. No observable fields are
 * registered, so edits inside an already set response reach the views only after setGroupInfo or
 * invalidateAll is called again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse;

public class GroupInfoBinding5 extends GroupInfoBinding4 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 3 to 9 hold views that have ids but no bound expressions; slots 0 to 2 are found by
     * binding tags.
     */
    private static final SparseIntArray VIEW_IDS;

    
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.miretra.android.R.id.iv_close, 3);
        VIEW_IDS.put(com.miretra.android.R.id.cly_profile_image, 4);
        VIEW_IDS.put(com.miretra.android.R.id.iv_edit, 5);
        VIEW_IDS.put(com.miretra.android.R.id.tv_members_label, 6);
        VIEW_IDS.put(com.miretra.android.R.id.rv_user_list, 7);
        VIEW_IDS.put(com.miretra.android.R.id.tv_group_action, 8);
        VIEW_IDS.put(com.miretra.android.R.id.guideline4, 9);
    }

    public GroupInfoBinding5(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the highest VIEW_IDS slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private GroupInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[4]
                , (Guideline) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        // Clears the mapping tags of the three bound views.
        this.root.setTag(null);
        this.iconOne.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setGroupInfo(GroupInfoResponse GroupInfo) {
        this.mGroupInfo = GroupInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 98 is the same id setVariable accepts for the group info.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, so a full refresh runs both updates.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setGroupInfo((GroupInfoResponse) variable);
                return true;
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.group.GroupInfoResponse groupInfo = this.mGroupInfo;
        java.lang.String groupInfoProfileImageURL = null;
        java.lang.String groupInfoName = null;

        // With a null response both values stay null and are still passed on, so the image view
        // and the text view receive null rather than keeping their old content.
        if ((dirtyFlags & 0x3L) != 0) {

                if (groupInfo != null) {
                    // read groupInfo.getProfileImageURL()
                    groupInfoProfileImageURL = groupInfo.getProfileImageURL();
                    // read groupInfo.getName()
                    groupInfoName = groupInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageOrHide receives the URL as read, possibly null.
            ImageBinding.setImageOrHide(this.iconOne, groupInfoProfileImageURL);
            TextViewBindingAdapter.setText(this.descriptionText, groupInfoName);
        }
    }
}
