/*
 * Binds one searched-user header row from three inputs: a search-result model, a friendship-state
 * event and a hint string. Each setter stores its input, marks a dirty bit and asks for a rebind;
 * executeBindings later reads the bits and refreshes only the views those inputs feed. A nested
 * profile binding (userRow) receives the profile, ambassador and texts. The UserProfileModel is
 * registered again on every profile read, so its own changes set a separate bit. All flag access
 * is under the object lock, and executeBindings copies and clears the flags before reading fields,
 * so a setter racing with a bind leads to another pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import analytics4.UserProfileClickedEvent;
import app.binding.AppBindingKt;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class FriendSearchHeaderBinding extends FriendSearchBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Ten binding slots: slot 0 is the root layout, and it includes the 48dp profile layout
        // into slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(
            0,
            new String[] {"layout_profile_48dp"},
            new int[] {3},
            new int[] {R.layout.layout_profile_48dp});
        // views that carry an id but no binding expression
        VIEW_IDS = new SparseIntArray();
        // Slots 4 to 9 hold views reached only by id; mapBindings uses this table to put each one
        // at its index, so the constructor's casts line up.
        VIEW_IDS.put(R.id.lin_user_info, 4);
        VIEW_IDS.put(R.id.tv_contact_number, 5);
        VIEW_IDS.put(R.id.tvReject, 6);
        VIEW_IDS.put(R.id.pb_button, 7);
        VIEW_IDS.put(R.id.barrier_profile_iv_end, 8);
        VIEW_IDS.put(R.id.barrier_profile_iv_bottom, 9);
    }

    public FriendSearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private FriendSearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: 0 for the included profile binding and 1
        // for the UserProfileModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Barrier) bindings[9]
            , (Barrier) bindings[8]
            , (AmbassadorProfileBinding4) bindings[3]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.userRow);
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.emptyLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested profile binding observes the same lifecycle.
        this.userRow.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId  , @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout did not take the
        // variable.
        if (98 == variableId) {
            setSearchedUser((HeaderModel<SearchedUserData, SearchHeaderModel>) variable);
        }
        else if (147 == variableId) {
            setFriendshipState((UserProfileClickedEvent) variable);
        }
        else if (14 == variableId) {
            setContactNumber((String) variable);
        }
        else if (41 == variableId) {
            setStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchedUser(@Nullable HeaderModel<SearchedUserData, SearchHeaderModel> SearchedUser) {
        this.searchedUserModel = SearchedUser;
        synchronized (this) {
            // 0x4 is the searched-user bit. It falls in masks 0x6e, 0x44, 0x6c and 0x46 in
            // executeBindings, so it refreshes the accept visibility, the user-id handler and the
            // profile views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setFriendshipState(@Nullable UserProfileClickedEvent FriendshipState) {
        this.searchHeader = FriendshipState;
        synchronized (this) {
            // 0x8 is the friendship-state bit and only mask 0x6c tests it, so it only re-runs the
            // user-id handler on emptyLayout.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setStatusText(@Nullable String StatusText) {
        this.searchHint = StatusText;
        synchronized (this) {
            // 0x20 is the hint bit; masks 0x60 and 0x6c route it to userRow's profile name and to
            // the user-id handler.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setContactNumber(@Nullable String ContactNumber) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads searchQuery.
        this.searchQuery = ContactNumber;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the included profile binding and 1 is the profile registered in
        // executeBindings; returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeProfile48((AmbassadorProfileBinding4) variable, fieldId);
            case 1 :
                return onChangeProfile((UserProfileModel) variable, fieldId);
            default:
                return false;
            }
        }
    private boolean onChangeIncludeProfile48(AmbassadorProfileBinding4 IncludeProfile48, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's whole-object change id; other property ids return false.
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is in none of the executeBindings masks, so an include change only
                    // leads to the nested binding running again at the end of the pass.
                    FriendSearchHeaderBinding.this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 falls in mask 0x46, so a change on the observed profile re-reads the
                    // ambassador, user id and full name.
                    FriendSearchHeaderBinding.this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so anything waiting on this header also
        // waits on the profile row.
        if (this.userRow.hasPendingBindings()) {
            return true;
        }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than OR is enough, because every mask in executeBindings
            // includes 0x40.
            dirtyFlags = 0x40L;
        }
        this.userRow.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step; a setter arriving during the rest of the pass
            // sets fresh bits, and its requestRebind schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeaderModel<SearchedUserData, SearchHeaderModel> searchedUserModel = this.searchedUserModel;
        UserProfileClickedEvent searchHeader = this.searchHeader;
        String searchHint = this.searchHint;
        int acceptVisibility = View.VISIBLE;
        String profileUserId;
        String groupUserId;
        UserProfileModel profile;
        AmbassadorModel ambassador;

        // 0x6e is the union of all later masks (user 0x4, state 0x8, hint 0x20, profile 0x2, all
        // 0x40); when none of them is dirty, the locals stay null and no output below runs.
        if ((dirtyFlags & 0x6eL) != 0L) {
            SearchedUserData groupData;
            if (searchedUserModel != null) {
                groupData = searchedUserModel.getGroupData();
            } else {
                groupData = null;
            }
            // Example: after setSearchedUser alone, dirtyFlags is 0x4, so acceptFlags is 0x4 and
            // visibility is recomputed; a null model or null group data gives acceptVisible false,
            // and the subtitle becomes GONE.
            long acceptFlags = dirtyFlags & 0x44L;
            if (acceptFlags != 0L) {
                boolean acceptVisible;
                if (groupData != null) {
                    acceptVisible = groupData.getAcceptVisible();
                } else {
                    acceptVisible = false;
                }
                if (acceptFlags != 0L) {
                    // remember which branch of acceptVisible was taken
                    dirtyFlags |= acceptVisible ? 0x100L : 0x80L;
                }
                if (!acceptVisible) {
                    acceptVisibility = View.GONE;
                }
            }
            // The group user id is also read for state and hint changes, because the handler at
            // the end takes all three values in one call.
            if ((dirtyFlags & 0x6cL) != 0L && groupData != null) {
                groupUserId = groupData.getUserId();
            } else {
                groupUserId = null;
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                if (groupData != null) {
                    profile = groupData.getProfile();
                } else {
                    profile = null;
                }
                // Points local field 1 at the current profile, or at null, so that later changes
                // to that object arrive through onChangeProfile as bit 0x2.
                updateRegistration(1, profile);
                if (profile != null) {
                    ambassador = profile.getAmbassador();
                    profileUserId = profile.getUserId();
                } else {
                    profileUserId = null;
                    ambassador = null;
                }
            } else {
                ambassador = null;
                profile = null;
                profileUserId = null;
            }
        } else {
            ambassador = null;
            profile = null;
            profileUserId = null;
            groupUserId = null;
        }
        long userIdFlags = dirtyFlags & 0x6cL;
        if ((dirtyFlags & 0x46L) != 0L) {
            this.userRow.setAmbassador(ambassador);
            this.userRow.setUserProfile(profile);
            this.userRow.setProfileTitle(profileUserId);
            // The full name goes through an app binding adapter that takes the whole profile, so
            // it runs under the same 0x46 mask as the other profile outputs.
            AppBindingKt.setFriendshipFullName(this.nameText, profile);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // Example: setStatusText alone gives 0x20; 0x20 & 0x46 is zero, so the profile outputs
            // above are skipped, and only this line and the user-id handler run.
            this.userRow.setProfileName(searchHint);
        }
        if (userIdFlags != 0L) {
            AppBindingKt.onSearchHeaderUserId(this.emptyLayout, groupUserId, searchHint, searchHeader);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // acceptVisibility keeps its VISIBLE default unless the accept branch found false; it
            // is applied only under mask 0x44, which is the same condition that computed it.
            this.subtitleText.setVisibility(acceptVisibility);
        }
        // Runs the nested binding's pending work now, after its setters above, so it renders in
        // the same pass.
        executeBindingsOn(this.userRow);
    }
}
