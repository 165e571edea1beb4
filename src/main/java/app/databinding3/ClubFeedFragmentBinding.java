/*
 * Binds the club feed screen. The static tables tell mapBindings where two included layouts and
 * five id-only views sit in a nine-slot array, and the constructor hands those slots to the
 * superclass. Setting the profile registers it as observable, marks it dirty and schedules a
 * rebind, and observer callbacks also set bits in dirtyFlags. executeBindings later consumes the
 * flags, passes the profile to the footer binding and then runs both included bindings, so the
 * nested layouts update in the same pass. Reads and writes of the flags are synchronized on the
 * binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.lwcore.model.UserProfileModel;

import app.dialog.binding.BaseButtonImageBinding;

public class ClubFeedFragmentBinding extends FriendsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover the two root layouts (0 and 1), the included layouts (2 and 3) and the
        // five id-only views (4 to 8).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0,
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {com.miretra.android.R.layout.common_toolbar});
        sIncludes.setIncludes(
            1,
            new String[] {"empty_state_layout"},
            new int[] {3},
            new int[] {com.miretra.android.R.layout.empty_state_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 4);
        sViewsWithIds.put(com.miretra.android.R.id.rv_my_club_feed, 5);
        sViewsWithIds.put(com.miretra.android.R.id.retry_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.button_retry, 7);
        sViewsWithIds.put(com.miretra.android.R.id.btn_see_club, 8);
    }
    // views
    private final RelativeLayout containerLayout;
    private final RelativeLayout rootLayout;
    // one bit per observed object, 0x40 requests a full rebind
    private long dirtyFlags = -1L;

    public ClubFeedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubFeedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields that onFieldChange switches over: 0 the
        // profile, 1 the toolbar binding, 2 the empty-state binding.
        super(bindingComponent, root, 3, (Button) bindings[8], (TextView) bindings[7],
                (UserProfileBinding5) bindings[3], (LinearLayout) bindings[6], (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[4], (BaseButtonImageBinding) bindings[2]);
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding's pass instead of scheduling their own.
        setContainedBinding(userProfileBinding);
        containerLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view no longer carries a
        // binding marker.
        containerLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[1];
        rootLayout.setTag(null);
        setContainedBinding(footer);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    private boolean onChangeEmptyStateLayout(UserProfileBinding5 EmptyStateLayout, int fieldId) {
        // fieldId 0 means the observed object as a whole reported a change; any other property id
        // is ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommonToolbar(BaseButtonImageBinding CommonToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called through the observers registered with updateRegistration; localFieldId picks the slot
     * and the helper sets its bit. Example: a whole-object change from the profile arrives as (0,
     * profile, 0), sets 0x1, and executeBindings then sees it through the 0x41 mask.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1 :
                return onChangeCommonToolbar((BaseButtonImageBinding) object, fieldId);
            case 2 :
                return onChangeEmptyStateLayout((UserProfileBinding5) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings so anything they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        userProfileBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id this layout does not declare, letting a caller detect a variable
     * the layout does not support.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setProfile((UserProfileModel) variable);
        }
        else if (141 == variableId) {
            setMessage((String) variable);
        }
        else if (12 == variableId) {
            setTitle((String) variable);
        }
        else if (34 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(UserProfileModel Profile) {
        // Moves the observer from the previous profile to the new one, so later changes to this
        // profile arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set while binding is in progress are kept
        // and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfileModel profile = this.mProfile;

        // 0x41 is the profile bit plus the full-rebind bit: a toolbar or empty-state change alone
        // (0x2 or 0x4) does not resend the profile to the footer.
        if ((dirtyFlags & 0x41L) != 0) {
            this.footer.setProfile(profile);
        }
        // Both included bindings are executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(userProfileBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or either included binding still has dirty
        // flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (userProfileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit,
                // which the 0x41 mask treats like a profile change.
                dirtyFlags = 0x40L;
        }
        footer.invalidateAll();
        userProfileBinding.invalidateAll();
        requestRebind();
    }

    /**
     * These three setters only store the value in the inherited field; unlike setProfile they set
     * no dirty bit and request no rebind.
     */
    public void setMessage(String Message) {
        this.mEmptyTitle = Message;
    }
    public void setTitle(String Title) {
        this.mEmptySubtitle = Title;
    }
    public void setSubtitle(String Subtitle) {
        this.mEmptyAction = Subtitle;
    }
}
