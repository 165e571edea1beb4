/*
 * Binds a profile card to a user profile, an ambassador model and two strings, using bit flags to
 * track which inputs changed since the last bind. Each flagged setter stores its value, ORs its
 * bit into dirtyFlags under the instance lock, notifies the property id and requests a rebind.
 * executeBindings then reads and clears the flags in one locked step and updates only the views
 * whose inputs are flagged. The profile is also registered as an observed field, so changes inside
 * it come back through onFieldChange and onUserChanged. invalidateAll marks everything dirty, and
 * the constructor calls it so the first bind writes every view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ProfileCardBinding extends AmbassadorBinding2  {

    /**
     * Null includes and a null id table tell mapBindings that the layout has no included layouts
     * and that its views are found only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1 profile, 0x4 subtitle, 0x8 ambassador, 0x10 label, 0x20 everything
    private long dirtyFlags = -1L;

    /**
     * Maps four tagged views from the root into an array and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the profile dirty and returns true so that a rebind follows; any other
     * id changes nothing and returns false.
     */
    private boolean onUserChanged(@Nullable UserProfileModel user, int fieldId) {
        if (fieldId == 0) {
            // Locks on the binding, as every dirtyFlags write does, so a bit set here is not lost
            // to the read-and-clear in executeBindings.
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean isVarSet = true;
        if (98 == variableId) {
            setProfile((UserProfileModel) variable);
        } else if (18 == variableId) {
            setCaption((String) variable);
        } else if (143 == variableId) {
            setImageUrl((String) variable);
        } else if (1 == variableId) {
            setAmbassador((AmbassadorModel) variable);
        } else if (41 == variableId) {
            setLabel((String) variable);
        } else {
            isVarSet = false;
        }
            return isVarSet;
    }

    @Override
    public void setLabel(@Nullable String labelText) {
        // Sets bit 0x10, which only the 0x34 mask in executeBindings tests, so a label change
        // refreshes click tracking and leaves margins and images alone.
        this.labelText = labelText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable UserProfileModel profile) {
        // Moves the observer in slot 0 from the previous profile to this one, so later changes
        // inside the new profile reach onFieldChange; passing null just drops the registration.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setCaption(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        // Stored in subtitle, the field that executeBindings passes as the first click-tracking
        // argument; bit 0x4 falls under mask 0x34.
        this.subtitle = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setAmbassador(@Nullable AmbassadorModel ambassador) {
        // Bit 0x8 is covered only by mask 0x28, so an ambassador change recomputes margins, badge
        // visibility and the badge image, but not the profile image or the initials.
        this.ambassador = ambassador;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs after this point
        // sets fresh bits and triggers another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads every input once into locals, so the view updates below all use one consistent
        // snapshot.
        final UserProfileModel profile = this.profile;
        final String imageUrl = this.subtitle;
        final AmbassadorModel ambassador = this.ambassador;
        final String labelText = this.labelText;
        int userInitialsVisibility = 0;
        float paddingDimen = 0;
        String imageUrl1 = null;
        float labelPaddingDimen = 0;
        boolean profileAmbassadorIsNull = false;

        // Mask 0x28 means ambassador (0x8) or everything (0x20). For example, after only
        // setAmbassador(null) the flags are 0x8, so this block runs with a null ambassador:
        // margins come from dimen_0 and imageUrl1 stays null. Because 0x8 & 0x21 is 0, the profile
        // image is not reloaded.
        if ((dirtyFlags & 0x28L) != 0) {

                if (ambassador != null) {
                    // read ambassador.imageURL
                    imageUrl1 = ambassador.getImageURL();
                }


            profileAmbassadorIsNull = (ambassador) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(profileAmbassadorIsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(profileAmbassadorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // With no ambassador, both the avatar and the name get dimen_0 margins; with one,
                // both get dimen_4.
                paddingDimen = profileAmbassadorIsNull ? avatarImage.getResources().getDimension(com.miretra.android.R.dimen.dimen_0) : avatarImage.getResources().getDimension(com.miretra.android.R.dimen.dimen_4);
                labelPaddingDimen = profileAmbassadorIsNull ? nameText.getResources().getDimension(com.miretra.android.R.dimen.dimen_0) : nameText.getResources().getDimension(com.miretra.android.R.dimen.dimen_4);
            // badge is hidden when there is no ambassador
            userInitialsVisibility = profileAmbassadorIsNull ? View.GONE : View.VISIBLE;
        }
        // Applies the values computed above under the same mask, so a pass that does not flag
        // these inputs leaves these views untouched.
        if ((dirtyFlags & 0x28L) != 0) {

            AppBindingKt.setAllMargins(this.avatarImage, paddingDimen);
            AppBindingKt.setAllMargins(this.nameText, labelPaddingDimen);
            this.iconImage.setVisibility(userInitialsVisibility);
            ImageBinding.setImageOrHide(this.iconImage, imageUrl1);
        }
        // Mask 0x21 means profile (0x1) or everything, and a null profile is still passed to both
        // helpers.
        if ((dirtyFlags & 0x21L) != 0) {

            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, profile);
            AppBindingKt.setUserInitials(this.nameText, profile);
        }
        // Mask 0x34 covers subtitle (0x4), label (0x10) and everything, because both strings feed
        // the same tracking call on the avatar and the name.
        if ((dirtyFlags & 0x34L) != 0) {

            AppBindingKt.setProfileClickTracking(this.avatarImage, imageUrl, labelText, null);
            AppBindingKt.setProfileClickTracking(this.nameText, imageUrl, labelText, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 starting value, means a bind is still owed.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x20 falls inside every mask and so supersedes any
            // bits already pending.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count, which is the single slot that setProfile registers
        // in.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, and setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until it runs, every view shows its layout defaults.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the profile, is observed, and every other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onUserChanged((UserProfileModel) object, fieldId);
        }
        return false;
    }

}
