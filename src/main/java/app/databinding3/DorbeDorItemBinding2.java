/*
 * Binds a person item onto a card layout that includes a profile header layout as a nested binding
 * (followAction). setPerson and setUsername raise dirty bits and request a rebind. executeBindings
 * derives the profile from the person, pushes ambassador, profile, user id and title into the
 * nested binding, sets the two texts, then runs the nested binding at once. The profile object is
 * observed, so when it reports a change, onFieldChange raises its bit and the next pass rereads
 * it. Lifecycle owner, invalidation and pending state are each forwarded to or combined with the
 * nested binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DorbeDorItemBinding2 extends DorbeDorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes layout_profile_56dp_white_bg, and that layout's binding lands
        // at index 3 of the 7-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_profile_56dp_white_bg"}, new int[]{3}, new int[]{com.miretra.android.R.layout.layout_profile_56dp_white_bg});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id, with no binding expression, get array slots 4 to 6.
        sViewsWithIds.put(com.miretra.android.R.id.barrier, 4);
        sViewsWithIds.put(com.miretra.android.R.id.txt_follow_cta, 5);
        sViewsWithIds.put(com.miretra.android.R.id.img_close, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DorbeDorItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding shares this binding's lifecycle owner.
        this.followAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the nested header binding and id 1 is the profile registered in
        // executeBindings. The superclass is given a count of 2 for these.
        switch (localFieldId) {
            case 0: {
                return onChangeProfileHeader((AmbassadorProfileBinding10) object, fieldId);
            }
            case 1: {
                return onChangeProfile((UserProfileModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeProfileHeader(AmbassadorProfileBinding10 ProfileHeader, int fieldId) {
        // fieldId 0 is the whole-object change notification. Other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass reread the profile-derived values, since it lies
                    // inside mask 0x26.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setAmbassador(@Nullable AmbassadorModel Ambassador) {
        this.mAmbassador = Ambassador;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 98, 1 and 41 are the variable ids for person, ambassador and username. Unknown ids
        // return false.
        if (98 == variableId) {
            setPerson((DorbeDorItemResponseDTO) variable);
        }
        else if (1 == variableId) {
            setAmbassador((AmbassadorModel) variable);
        }
        else if (41 == variableId) {
            setUsername((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsername(@Nullable String Username) {
        this.mUsername = Username;
        synchronized(this) {
            // Bit 0x10 marks the username, which feeds only the nested binding's title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setPerson(@Nullable DorbeDorItemResponseDTO Person) {
        this.mPerson = Person;
        synchronized(this) {
            // Bit 0x4 marks the person, from which both the profile and the description are
            // derived.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so changes made during this pass
        // survive to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DorbeDorItemResponseDTO item = mPerson;
        String subtitle = mUsername;
        AmbassadorModel ambassador = null;
        UserProfileModel profile = null;
        String profileUtilGetFullName = null;
        String userId = null;
        String itemDescription = null;

        // Mask 0x26 is profile change (0x2), person (0x4) or invalidate-all (0x20). Example:
        // setPerson leaves 0x4, which matches here and in 0x24, but 0x4 & 0x30 is 0, so the title
        // is not pushed again.
        if ((dirtyFlags & 0x26L) != 0) {
                profile = (item != null) ? item.getProfile() : null;
            // Moves the change listener to the current profile, or removes it when the profile is
            // null, so later changes on it come back as local id 1.
            updateRegistration(1, profile);
            profileUtilGetFullName = (profile != null) ? profile.getFullName() : null;
                ambassador = (profile != null) ? profile.getAmbassador() : null;
            userId = (profile != null) ? profile.getUserId() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Mask 0x24 is person or invalidate-all, because the description does not depend
                // on the observed profile.
                itemDescription = (item != null) ? item.getDescription() : null;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.followAction.setAmbassador(ambassador);
            this.followAction.setUserProfile(profile);
                // The nested subtitle receives the profile's user id, which is null when there is
                // no profile.
                this.followAction.setSubtitle(userId);
            TextViewBindingAdapter.setText(this.nameText, profileUtilGetFullName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.followAction.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.usernameText, itemDescription);
        }
        // Runs the nested binding now, so its views update in the same pass instead of on a later
        // frame.
        ViewDataBinding.executeBindingsOn(followAction);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the nested binding has unapplied changes.
        if (followAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so all views are rebound, and the
            // nested binding is invalidated too.
            mDirtyFlags = 0x20L;
        }
        followAction.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private DorbeDorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, and the array indexes map to the views in the
        // superclass's parameter order, with index 3 being the nested header binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (app.databinding3.AmbassadorProfileBinding10) bindings[3]
            , (com.miretra.android.view.widgets.follow.FollowViewProgress) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the parent of the nested one, so the nested binding's rebinds go
        // through this binding.
        setContainedBinding(this.followAction);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameText.setTag(null);
        this.nameText.setTag(null);

        
        setRootTag(root);
        invalidateAll();
    }
}
