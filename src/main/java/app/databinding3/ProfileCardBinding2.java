/*
 * Binds a profile card made of an avatar image, an initials text and an ambassador badge. Most
 * setters store their value, set a bit in mDirtyFlags under the lock and request a rebind.
 * executeBindings then copies and clears the bits and redoes only the view work whose inputs
 * changed. The ambassador drives badge visibility, the badge image and the avatar margins; the
 * user profile drives the avatar image and initials; subtitle, name and view state drive click
 * tracking. The user profile is also observed, so a whole-object change notification from it marks
 * it dirty without a setter call.
 */
package app.databinding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.miretra.android.R;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;
import analytics4.UserProfileClickedEvent;

public class ProfileCardBinding2 extends AmbassadorProfileBinding9  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; all four are located by their binding tags.
        sViewsWithIds = null;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x80.
     */
    private long mDirtyFlags = -1L;

    // local field id of the observed user profile
    private static final int ADP_CARD = 0;


    public ProfileCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three tagged child views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, used by the user profile
        // under id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests (0x90, 0x81, 0xac), so a
                // full rebind runs all three groups.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Seven ids are accepted and an unmatched id returns false. setTitle and setStreak are
        // reachable from here but only store their values.
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        }
        else if (18 == variableId) {
            setTitle((String) variable);
        }
        else if (143 == variableId) {
            setSubtitle((String) variable);
        }
        else if (147 == variableId) {
            setViewState((UserProfileClickedEvent) variable);
        }
        else if (1 == variableId) {
            setAmbassador((AmbassadorModel) variable);
        }
        else if (41 == variableId) {
            setName((String) variable);
        }
        else if (112 == variableId) {
            setStreak((ProfileStreak) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProfile(@Nullable UserProfileModel UserProfile) {
        // Registers the new model for change notifications under local id 0 before storing it,
        // which replaces the registration for the previous model.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Stores into avatarUrl only. It sets no dirty bit, requests no rebind, and executeBindings
     * does not read that field.
     */
    public void setTitle(@Nullable String Title) {
        this.avatarUrl = Title;
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        // Bit 0x4, like 0x8 for view state and 0x20 for name, is covered only by mask 0xac, so
        // this change reruns just the click-tracking step.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit and no rebind request.
     */
    public void setStreak(@Nullable ProfileStreak Streak) {
        this.streak = Streak;
    }
    public void setViewState(@Nullable UserProfileClickedEvent ViewState) {
        this.profileModel = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setAmbassador(@Nullable AmbassadorModel Ambassador) {
        this.ambassador = Ambassador;
        // Bit 0x10 is covered only by mask 0x90, so a new ambassador redoes the margins and badge
        // but not the profile image.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; any other id returns false, which tells the base class
        // that no rebind is needed.
        switch (localFieldId) {
            case ADP_CARD :
                return onChangeModel((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserProfileModel model, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            // Any other field id returns false, so a change to a single property of the model does
            // not trigger a rebind here.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so each step below works from one set of values.
        UserProfileModel adpCard = this.userProfile;
        java.lang.String subtitle = this.subtitle;
        UserProfileClickedEvent viewState = this.profileModel;
        AmbassadorModel ambassador = this.ambassador;
        java.lang.String name = this.name;
        java.lang.String adpPic = null;
        float ambassadorImageMargin = 0;
        float ambassadorInitialsMargin = 0;
        // Starts at 0, the value of View.VISIBLE, so the badge shows unless the ambassador is
        // null.
        int adpAmbassadorAvatarVisibles = 0;
        android.widget.ImageView adpPicIv = avatarImage;
        android.widget.ImageView adpAmbassadorAvatar = badgeImage;
        android.widget.TextView adpPicTv = nameText;

        // ambassador changed or full rebind
        if ((dirtyFlags & 0x90L) != 0) {

                // A null ambassador leaves adpPic null, and setImageOrHide receives that null
                // below.
                if (ambassador != null) {
                    adpPic = ambassador.getImageURL();
                }
                boolean noAmbassador = ambassador == null;

            // These branch bits are set only in the local copy, and nothing afterwards tests them.
            if((dirtyFlags & 0x90L) != 0) {
                if(noAmbassador) {
                        dirtyFlags |= 0x200L | 0x800L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                }
            }

                if (noAmbassador) {
                    adpAmbassadorAvatarVisibles = View.GONE;
                }
                // Example: with no ambassador, both the avatar image and the initials get margin
                // dimen_0 and the badge is hidden. With an ambassador, both get dimen_4 and the
                // badge stays visible.
                Resources imageResources = adpPicIv.getResources();
                ambassadorImageMargin = noAmbassador ? imageResources.getDimension(R.dimen.dimen_0)
                        : imageResources.getDimension(R.dimen.dimen_4);
                Resources initialsResources = adpPicTv.getResources();
                ambassadorInitialsMargin = noAmbassador ? initialsResources.getDimension(R.dimen.dimen_0)
                        : initialsResources.getDimension(R.dimen.dimen_4);
        }

        if ((dirtyFlags & 0x90L) != 0) {

                AppBindingKt.setAllMargins(adpPicIv, ambassadorImageMargin);
                AppBindingKt.setAllMargins(adpPicTv, ambassadorInitialsMargin);

                // setImageOrHide runs after setVisibility, so any visibility it sets overrides the
                // value just applied.
                adpAmbassadorAvatar.setVisibility(adpAmbassadorAvatarVisibles);
                ImageBinding.setImageOrHide(adpAmbassadorAvatar, adpPic);
        }

        // user profile changed or full rebind
        if ((dirtyFlags & 0x81L) != 0) {

                // Both helpers receive the whole model, including null when no profile has been
                // set.
                AppBindingKt.loadProfileImageWithOptions(adpPicIv, adpCard);

                AppBindingKt.setUserInitials(adpPicTv, adpCard);
        }

        // subtitle, view state or name changed, or full rebind
        if ((dirtyFlags & 0xacL) != 0) {

                // The avatar image and the initials text get tracking with the same three
                // arguments.
                AppBindingKt.setProfileClickTracking(adpPicIv, subtitle, name, viewState);
                AppBindingKt.setProfileClickTracking(adpPicTv, subtitle, name, viewState);
        }
    }
}
