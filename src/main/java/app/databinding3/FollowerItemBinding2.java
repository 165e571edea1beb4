/*
 * Binds one follower row: a follower item, a click-tracking event object and a user name feed a
 * follow button, a name label, a click handler on the root row and an included profile layout.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits and recomputes only the values whose masks match. Changes to the member's
 * observed profile and to the included binding come back through onFieldChange. Profile values are
 * pushed into the included binding, which is then run in the same pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;

import analytics4.UserProfileClickedEvent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO;
import com.miretra.android.appdata.dto.profile.follower.FollowerMemberDTO;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class FollowerItemBinding2 extends FollowerItemBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 for the included profile binding, 2 for the member profile, 4 for the follower, 8
     * for viewModelFA, 16 for the user name and 32 for a full invalidation.
     */
    private long mDirtyFlags;
    /**
     * The root row is kept here because executeBindings attaches the click tracker to it.
     */
    private final RelativeLayout mRootLayout;

    static {
        // The 48dp profile layout is included under the root at slot 0 and stored at slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_profile_48dp"}, new int[]{3}, new int[]{R.layout.layout_profile_48dp});
        // Views without binding tags are found by id and put in slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lt_remove_action, 4);
        sViewsWithIds.put(R.id.img_remove_options, 5);
        sViewsWithIds.put(R.id.pgbar, 6);
    }

    public FollowerItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FollowerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[2], (ImageView) bindings[5], (AmbassadorProfileBinding4) bindings[3], (RelativeLayout) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[1]);
        // invalidateAll below overrides this with 32, a bit that every mask contains, so the first
        // pass binds everything.
        this.mDirtyFlags = -1;
        this.followButton.setTag(null);
        setContainedBinding(this.profileBinding);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only property id 0 from the included binding counts, and it marks bit 1, which keeps the
     * binding pending until the next pass clears it.
     */
    private boolean onChangeProfile48Binding(AmbassadorProfileBinding4 userProfileBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reported for the profile registered under field id 1. Bit 2 is in masks 62 and 38, so the
     * next pass re-reads the profile, the ambassador and the full name.
     */
    private boolean onChangeProfile(UserProfileModel userProfileModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile48Binding((AmbassadorProfileBinding4) object, i);
            case 1:
                return onChangeProfile((UserProfileModel) object, i);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (98 == variableId) {
            setFollower((FollowerItemDTO) variable);
        } else if (147 == variableId) {
            setFollowState((UserProfileClickedEvent) variable);
        } else if (41 != variableId) {
            return false;
        } else {
            setUserName((String) variable);
        }
        return true;
    }

    @Override
    public void setUserName(String str) {
        this.userName = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setFollower(FollowerItemDTO follower2) {
        this.follower = follower2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FollowerItemDTO followerItemsDTO = this.follower;
        UserProfileClickedEvent viewModel = this.viewModelFA;
        String userName = this.userName;
        UserProfileModel userProfileModel;
        String profileUserId;
        String memberUserId;
        AmbassadorModel ambassadorModel;
        String fullName;
        String label;
        String type;
        // Example: setUserName alone gives flags 16. Mask 62 matches and the member userId is read
        // through mask 60, but 38 and 36 miss, so the profile and the button keep their values
        // while the profile name and the click handler are updated.
        if ((dirtyFlags & 62) != 0) {
            FollowerMemberDTO postMemberDTO;
            if (followerItemsDTO != null) {
                postMemberDTO = followerItemsDTO.getMember();
            } else {
                postMemberDTO = null;
            }
            if ((dirtyFlags & 60) != 0 && postMemberDTO != null) {
                memberUserId = postMemberDTO.getUserId();
            } else {
                memberUserId = null;
            }
            if ((dirtyFlags & 38) != 0) {
                if (postMemberDTO != null) {
                    userProfileModel = postMemberDTO.getProfile();
                } else {
                    userProfileModel = null;
                }
                // The profile observation is replaced only when mask 38 matches; in any other case
                // the earlier registration stays.
                updateRegistration(1, userProfileModel);
                if (userProfileModel != null) {
                    profileUserId = userProfileModel.getUserId();
                    ambassadorModel = userProfileModel.getAmbassador();
                    fullName = userProfileModel.getFullName();
                } else {
                    profileUserId = null;
                    ambassadorModel = null;
                    fullName = null;
                }
            } else {
                userProfileModel = null;
                profileUserId = null;
                ambassadorModel = null;
                fullName = null;
            }
            if ((dirtyFlags & 36) != 0) {
                Cta cta;
                if (followerItemsDTO != null) {
                    cta = followerItemsDTO.getCta();
                } else {
                    cta = null;
                }
                // A null follower, or one without a call-to-action, leaves the label and type null
                // for the button.
                if (cta != null) {
                    type = cta.getType();
                    label = cta.getLabel();
                } else {
                    type = null;
                    label = null;
                }
            } else {
                type = null;
                label = null;
            }
        } else {
            type = null;
            ambassadorModel = null;
            label = null;
            userProfileModel = null;
            profileUserId = null;
            fullName = null;
            memberUserId = null;
        }
        long j2 = dirtyFlags & 60;
        // The button text and its state come from the same call-to-action, so both refresh
        // together when the follower changes.
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.followButton, label);
            AppBindingKt.setFollowButtonState(this.followButton, type);
        }
        if ((dirtyFlags & 38) != 0) {
            this.profileBinding.setAmbassador(ambassadorModel);
            this.profileBinding.setUserProfile(userProfileModel);
            this.profileBinding.setProfileTitle(profileUserId);
            TextViewBindingAdapter.setText(this.nameText, fullName);
        }
        if ((dirtyFlags & 48) != 0) {
            this.profileBinding.setProfileName(userName);
        }
        if (j2 != 0) {
            // Tracking receives the member userId, the user name and the viewModelFA object, so a
            // bit for any of them reattaches it to the root row.
            AppBindingKt.setProfileGroupClickTracking(this.mRootLayout, memberUserId, userName, viewModel);
        }
        // The included profile binding runs after its setters, so its views change in this pass.
        executeBindingsOn(this.profileBinding);
    }

    /**
     * Holds the object given for id 147 in viewModelFA. Bit 8 only matches masks 62 and 60, so
     * only click tracking is refreshed.
     */
    public void setFollowState(UserProfileClickedEvent userProfileClickedEvent) {
        this.viewModelFA = userProfileClickedEvent;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.profileBinding.invalidateAll();
        requestRebind();
    }
}
