/*
 * Binds an ambassador profile row. An observed user profile drives the avatar image and the
 * initials. An ambassador model drives the badge image, the badge's visibility and the margins of
 * the avatar and text. Two strings plus a click event set up click tracking on both views. The
 * setters for the user profile, subtitle, status, ambassador and title each store the value in an
 * inherited field, OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose bits are set.
 */
package app.databinding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import analytics4.UserProfileClickedEvent;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

public class AmbassadorStreakBinding extends AmbassadorProfileBinding10 {

    /**
     * Null: this layout has no included layouts and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // one bit per bound variable; 0x80 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AmbassadorStreakBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a four-slot array, and the private
        // constructor hands that array to the base class; the 1 passed there is the number of
        // observed local fields, which the user profile registration uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmbassadorStreakBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // The views were located through their binding tags, so the tags are cleared once the
        // views are held; setRootTag then ties this binding to the root view, and invalidateAll
        // schedules the first full bind.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single 0x80 bit is matched by every mask in
                // executeBindings (0x90, 0x81 and 0xac), so one pass refreshes every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a setter left since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        }
        else if (18 == variableId) {
            setCaption((String) variable);
        }
        else if (143 == variableId) {
            setSubtitle((String) variable);
        }
        else if (147 == variableId) {
            setStatus((UserProfileClickedEvent) variable);
        }
        else if (1 == variableId) {
            setAmbassador((AmbassadorModel) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        }
        else if (112 == variableId) {
            setStreakData((ProfileStreak) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmbassador(AmbassadorModel Ambassador) {
        this.ambassador = Ambassador;
        synchronized(this) {
            // Sets 0x10 on every call, even with the same object, so the next pass recomputes the
            // badge and both margins.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.ambassadorTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(UserProfileModel UserProfile) {
        // Registers local field 0 on the new model, replacing any earlier registration, so later
        // change notifications from it arrive in onFieldChange.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.ambassadorSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setCaption(String Caption) {
        this.badgeTitle = Caption;
    }
    public void setStreakData(ProfileStreak StreakData) {
        this.profileStreak = StreakData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the user profile, is observed; any other id returns false.
                return onModelChanged((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(UserProfileModel Model, int fieldId) {
        // fieldId 0 means the whole object changed; any other property id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and every view in this pass is fed from those
        // locals.
        com.miretra.android.lwcore.model.UserProfileModel userProfile = this.userProfile;
        java.lang.String subtitle = ambassadorSubtitle;
        UserProfileClickedEvent status = viewModel;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = this.ambassador;
        java.lang.String title = ambassadorTitle;
        int viewVisibility = 0;
        java.lang.String ambassadorImageURL = null;
        boolean ambassadorIsNull = false;
        float avatarMargin;
        float initialsMargin;
        // 0x90 is the ambassador bit 0x10 or the full-rebind bit 0x80. Example:
        // setAmbassador(null) sets 0x10, so ambassadorIsNull is true, both margins use dimen_0 and
        // setImageOrHide receives a null URL. A non-null ambassador leaves viewVisibility at 0
        // (VISIBLE) and uses dimen_4.
        if ((dirtyFlags & 0x90L) != 0) {
            if (ambassador != null) {
                // read ambassador.imageURL
                ambassadorImageURL = ambassador.getImageURL();
            }


            // read ambassador == null
            ambassadorIsNull = (ambassador) == (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(ambassadorIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // without an ambassador the badge is hidden and the margins collapse
            if(ambassadorIsNull) {
                    viewVisibility = View.GONE;
            }
            // Each margin is read from the resources of the view it is later applied to.
            Resources avatarResources = avatarImage.getResources();
            avatarMargin = ambassadorIsNull ? avatarResources.getDimension(com.miretra.android.R.dimen.dimen_0)
                    : avatarResources.getDimension(com.miretra.android.R.dimen.dimen_4);
            Resources initialsResources = titleText.getResources();
            initialsMargin = ambassadorIsNull ? initialsResources.getDimension(com.miretra.android.R.dimen.dimen_0)
                    : initialsResources.getDimension(com.miretra.android.R.dimen.dimen_4);
        }
        else {
            // These zeros only satisfy Java's definite-assignment rule; the margins are used only
            // inside the same 0x90 check below.
            avatarMargin = 0.0F;
            initialsMargin = 0.0F;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            AppBindingKt.setAllMargins(this.avatarImage, avatarMargin);
            AppBindingKt.setAllMargins(this.titleText, initialsMargin);
            this.badgeImage.setVisibility(viewVisibility);
            ImageBinding.setImageOrHide(this.badgeImage, ambassadorImageURL);
        }
        // 0x81 is the user profile bit or a full rebind; the one profile feeds both the avatar
        // image and the initials text.
        if ((dirtyFlags & 0x81L) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, userProfile);
            AppBindingKt.setUserInitials(this.titleText, userProfile);
        }
        // 0xac is 0x80 | 0x20 | 0x8 | 0x4, so a change to the title, the status or the subtitle
        // re-applies click tracking to both views with the current values of all three.
        if ((dirtyFlags & 0xacL) != 0) {
            AppBindingKt.setProfileClickTracking(this.avatarImage, subtitle, title, status);
            AppBindingKt.setProfileClickTracking(this.titleText, subtitle, title, status);
        }
    }
    public void setStatus(UserProfileClickedEvent Status) {
        this.viewModel = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
}
