/*
 * Binds a group row to one GroupItem: a cover image, four TextViews and two visibility states.
 * setGroup stores the item, marks bit 0x1 and requests a rebind. executeBindings reads the item's
 * fields once, derives two visibilities and an activity-count label, then writes all the views
 * together. A null item is read as activity count 0 and updatedAt 0, which hides both the count
 * text and the update-time text. The CardView and the two Barriers are held only as layout
 * references and receive no values.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.group.GroupItem;

public class GroupItemBinding2 extends GroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids fill slots 6 to 8. Slots 1 to 5 come from binding tags and slot 0 is the
        // root, for nine slots in all.
        sViewsWithIds.put(R.id.cly_group_image, 6);
        sViewsWithIds.put(R.id.barrierTimeEnd, 7);
        sViewsWithIds.put(R.id.barrierBadgeEnd, 8);
    }

    /**
     * Bits: 0x1 group, 0x2 full invalidation. 0x4/0x8 record the updatedAt branch, 0x10/0x20 the
     * below-99 branch and 0x40/0x80 the positive-count branch.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public GroupItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GroupItemBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[8]
                , (Barrier) bindings[7]
                , (CardView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.coverImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.memberText.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setGroup((GroupItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroup(@Nullable GroupItem group) {
        // The item is stored before the lock; only the dirty bit is set under synchronization.
        this.groupItem = group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.miretra.android.appdata.dto.response.group.GroupItem groupItem = this.groupItem;

        int groupActivityCount = 0;
        long groupUpdatedAt = 0L;
        java.lang.String groupProfileImageURL = null;
        java.lang.String groupMessage = null;
        java.lang.String groupName = null;
        boolean groupUpdatedAtNotZero = false;
        boolean groupActivityCountPositive = false;
        boolean groupActivityCountBelow99 = false;
        int groupUpdatedAtVisibility = 0;
        int groupActivityCountVisibility = 0;
        java.lang.String groupActivityCountText = null;
        java.lang.String groupActivityCountLabel = null;

        // Mask 0x3 means a new item or full invalidation. Either one recomputes every derived
        // value, and no other bit triggers work.
        if ((dirtyFlags & 0x3L) != 0) {

            if (groupItem != null) {
                // read group.profileImageURL
                groupProfileImageURL = groupItem.getProfileImageURL();
                // read group.message
                groupMessage = groupItem.getMessage();
                // read group.updatedAt
                groupUpdatedAt = groupItem.getUpdatedAt();
                // read group.name
                groupName = groupItem.getName();
                // read group.activityCount
                groupActivityCount = groupItem.getActivityCount();
            }


            // read group.updatedAt != 0
            groupUpdatedAtNotZero = groupUpdatedAt != 0;
            // read group.activityCount > 0
            groupActivityCountPositive = groupActivityCount > 0;
            // read group.activityCount < 99
            groupActivityCountBelow99 = groupActivityCount < 99;
            // The branch bits set here let later steps see which side of each test applied without
            // testing again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (groupUpdatedAtNotZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (groupActivityCountPositive) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x20 marks a count under 99, and only that case builds the numeric string
                // below.
                if (groupActivityCountBelow99) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read group.activityCount > 0 ? View.VISIBLE : View.GONE
            groupActivityCountVisibility = groupActivityCountPositive ? View.VISIBLE : View.GONE;
            // read group.updatedAt != 0 ? View.VISIBLE : View.GONE
            groupUpdatedAtVisibility = groupUpdatedAtNotZero ? View.VISIBLE : View.GONE;
        }
        // Example: a count of 5 sets 0x20, giving "5", and the label stays "5". A count of 99 or
        // 150 sets 0x10 instead, so no string is built and the label becomes "99+".
        if ((dirtyFlags & 0x20L) != 0) {
            // read "" + group.activityCount
            groupActivityCountText = "" + groupActivityCount;
        }
        // A count of 0 or below still gets its number as the label, but the positive-count test
        // hides titleText.
        if ((dirtyFlags & 0x3L) != 0) {
            // read group.activityCount < 99 ? "" + group.activityCount : "99+"
            groupActivityCountLabel = groupActivityCountBelow99 ? groupActivityCountText : "99+";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText carries the count label, memberText the message and dateText the name.
            // locationText gets its visibility here and its content from setGroupUpdatedAt, which
            // receives the whole item, null included.
            ImageBinding.setImageOrHide(this.coverImage, groupProfileImageURL);
            TextViewBindingAdapter.setText(this.titleText, groupActivityCountLabel);
            this.titleText.setVisibility(groupActivityCountVisibility);
            TextViewBindingAdapter.setText(this.memberText, groupMessage);
            TextViewBindingAdapter.setText(this.dateText, groupName);
            this.locationText.setVisibility(groupUpdatedAtVisibility);
            AppBindingKt.setGroupUpdatedAt(this.locationText, groupItem);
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
            // Bit 0x2 lies inside mask 0x3, so a single pass rebinds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so only setGroup and invalidateAll lead to a rebind.
        return false;
    }

}
