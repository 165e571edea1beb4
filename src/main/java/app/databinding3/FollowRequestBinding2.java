/*
 * Binds a follow-request row to a FollowRequestItem. The constructor gathers nine views by id and
 * passes them to FollowRequestBinding. setVariable with id 98 stores the item and sets bit 0x1. On
 * each pass with that bit set, executeBindings derives the member's profile and hands it to the
 * shared helpers for the name, initials and picture, then writes the first call-to-action's label
 * into a view it looks up by id. Nothing inside the item is observed, so the row only changes when
 * the item is set again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.activity.FollowRequestItem;

/**
 * Binding of the follow_request_item layout, over the fields and setters of FollowRequestBinding;
 * its views are found by the ids the row's adapter also looks up.
 */
public class FollowRequestBinding2 extends FollowRequestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example, slot 3
        // must hold an ActivityRowView. The view with id tvAccept is not in this map and is found
        // at bind time instead.
        sViewsWithIds.put(com.miretra.android.R.id.top_barrier, 1);
        sViewsWithIds.put(com.miretra.android.R.id.bottom_barrier, 2);
        sViewsWithIds.put(com.miretra.android.R.id.activity_row, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_accepting, 4);
        sViewsWithIds.put(com.miretra.android.R.id.root_layout, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_name, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_initial, 7);
        sViewsWithIds.put(com.miretra.android.R.id.user_profile, 8);
        sViewsWithIds.put(com.miretra.android.R.id.view_divider, 9);
    }

    /**
     * Bit 0x1 marks the item as changed. Every bit is set until the constructor's invalidateAll
     * reduces the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FollowRequestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FollowRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[1]
                , (Barrier) bindings[2]
                , (ActivityRowView) bindings[3]
                , (ProgressBar) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass. That pass already runs the helpers, with a null profile, before
        // any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (98 == variableId) {
            // Stores the item directly instead of going through a setter, then flags it and
            // requests a rebind. Ids other than 98 return false.
            this.followRequest = (FollowRequestItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes inside the item never trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means an item set mid-pass raises the
            // bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The requester's name, initials and photo (the photo hides without one, so the initials show).
        if (dirtyFlags != 0) {
            // A null item or an item without a member gives a null profile. The three helpers
            // below are then called with null rather than being skipped.
            com.miretra.android.lwcore.model.UserProfileModel profile =
                    followRequest != null && followRequest.getMember() != null ? followRequest.getMember().getProfile() : null;
            // All three helpers receive the same profile, so the name, initials and picture always
            // come from one member.
            app.binding.AppBindingKt.setUserFullName(nameText, profile);
            app.binding.AppBindingKt.setUserInitials(statusText, profile);
            app.binding.AppBindingKt.loadProfileImageWithOptions(avatarImage, profile);
            // The action's label (Confirm, then Follow back once accepted).
            ((TextView) getRoot().findViewById(com.miretra.android.R.id.tvAccept)).setText(
                    followRequest != null && followRequest.getCta1() != null ? followRequest.getCta1().getLabel() : null);
        }
    }
}
