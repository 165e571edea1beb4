/*
 * Binds one discover item, a user name and a subtitle into a row that contains an included profile
 * layout. Each setter sets one bit of a shared dirty mask, and changes on the item's profile
 * object arrive through observed slot 1. executeBindings re-reads only the item parts whose masks
 * match and sets text, button style and click tracking on the row. It then pushes profile values
 * into avatarView and finally runs avatarView's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach avatarView, so the row and the included
 * layout stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a discover-people row and forwards profile data into the included profile layout held by
 * avatarView.
 */
public class DorbeDorBinding4 extends DorbeDorBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the root in slot 0 includes layout_profile_56dp, whose binding lands in
        // slot 4 and becomes avatarView.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_profile_56dp"}, new int[]{4}, new int[]{com.miretra.android.R.layout.layout_profile_56dp});
        // Five barriers and the progress bar are found by resource id in slots 5 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.top_barrier, 5);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_end, 6);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 7);
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 8);
        sViewsWithIds.put(com.miretra.android.R.id.iv_barrier_bottom, 9);
        sViewsWithIds.put(com.miretra.android.R.id.iv_barrier_end, 10);
    }
    private long mDirtyFlags = -1L;

    public DorbeDorBinding4(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DorbeDorBinding4(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is avatarView and 1 is discoverItem.profile.
        super(_bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (AmbassadorProfileBinding9) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.miretra.android.view.widgets.HapticTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        // Makes avatarView a child of this binding, so its rebind requests go through this
        // binding, and executeBindingsOn at the end of executeBindings runs its bindings.
        setContainedBinding(avatarView);
        this.container.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask below, so the first pass reads all inputs.
            mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so it also redoes all of its bindings.
        avatarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the row.
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 is the item, 14 the subtitle and 41 the user name; any other id returns false.
        if (98 == variableId) {
            setDiscoverItem((com.miretra.android.appdata.dto.DorbeDorModel.DiscoverItem) variable);
        }
        else if (14 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is tied to avatarView through setContainedBinding; slot 1 is the profile
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileLayout((AmbassadorProfileBinding9) object, fieldId);
            case 1 :
                return onChangeProfileUserProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in none of the masks in executeBindings, so this only marks the row pending; the
     * pass then writes no row view and just runs avatarView's own bindings.
     */
    private boolean onChangeProfileLayout(AmbassadorProfileBinding9 avatarView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole profile object changed; bit 0x2 then re-runs only the 0x26
     * branch, refreshing avatarView and footerText.
     */
    private boolean onChangeProfileUserProfile(com.miretra.android.lwcore.model.UserProfileModel ProfileUserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout uses the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        avatarView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stored in the location field; bit 0x8 drives only the 0x28 branch, which writes it to
     * actionText.
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.location = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Stored in the name field; bit 0x10 drives the 0x30 branch for avatarView's name and the 0x34
     * branch for click tracking.
     */
    public void setUserName(@Nullable String userName) {
        this.name = userName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in the 0x34, 0x26 and 0x24 masks, so a new item refreshes the description, button
     * style, profile and click tracking, but not the name or subtitle.
     */
    public void setDiscoverItem(@Nullable com.miretra.android.appdata.dto.DorbeDorModel.DiscoverItem discoverItem) {
        this.discoverItem = discoverItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.AmbassadorModel profileAmbassador = null;
        java.lang.String profileUserId = null;
        java.lang.String discoverItemUserId = null;
        com.miretra.android.appdata.dto.DorbeDorModel.DiscoverItem discoverItem = this.discoverItem;
        java.lang.String subtitle = null;
        java.lang.String discoverItemCtaType = null;
        com.miretra.android.lwcore.model.UserProfileModel profileUserProfile = null;
        java.lang.String userName =  null;
        java.lang.String discoverItemDescription = null;
        com.miretra.android.appdata.dto.DorbeDorModel.DiscoverItem.CTA discoverItemCta = null;

        // Both are read on every pass; the masks below decide where they are used.
        userName = name;
        subtitle = location;

        if ((dirtyFlags & 0x34L) != 0) {

                if (discoverItem != null) {
                    // read discoverItem.userId
                    discoverItemUserId = discoverItem.getUserId();
                }
        }
        // Example: after setDiscoverItem, dirtyFlags is 0x4, and 0x4 & 0x26 is non-zero, so the
        // profile is read and re-registered in slot 1, replacing any profile observed for an
        // earlier item.
        if ((dirtyFlags & 0x26L) != 0) {



                    // read discoverItem.profile
                    profileUserProfile = ((discoverItem != null) ? discoverItem.getProfile() : null);
                    // A null item or profile registers null, which drops the observer on the
                    // previous profile.
                    updateRegistration(1, profileUserProfile);


                if (profileUserProfile != null) {
                    // read discoverItem.profile.ambassador
                    profileAmbassador = profileUserProfile.getAmbassador();
                    // read discoverItem.profile.userId
                    profileUserId = profileUserProfile.getUserId();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                if (discoverItem != null) {
                    // read discoverItem.description
                    discoverItemDescription = discoverItem.getDescription();
                    // read discoverItem.cta
                    discoverItemCta = discoverItem.getCta();
                }


                // A missing cta leaves the type null when setFollowButtonStyle receives it.
                if (discoverItemCta != null) {
                    // read discoverItem.cta.type
                    discoverItemCtaType = discoverItemCta.getType();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, discoverItemDescription);
            // actionText also receives the subtitle in the 0x28 branch; when both run, the style
            // is applied first and the subtitle text second.
            app.binding.AppBindingKt.setFollowButtonStyle(this.actionText, discoverItemCtaType);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.avatarView.setAmbassador(profileAmbassador);
            this.avatarView.setUserProfile(profileUserProfile);
            this.avatarView.setSubtitle(profileUserId);
            app.binding.AppBindingKt.setUserFullName(this.footerText, profileUserProfile);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.avatarView.setName(userName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses the item's userId with the current user name; a name change alone re-runs this
            // because 0x34 includes bit 0x10, and discoverItemUserId is re-read above under the
            // same mask.
            app.binding.AppBindingKt.setProfileGroupClickTracking(this.container, discoverItemUserId, userName, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, subtitle);
        }
        // Runs last so avatarView's bindings see the values set on it during this pass.
        executeBindingsOn(avatarView);
    }
    /* flag mapping
        flag 0 (0x1L): avatarView
        flag 1 (0x2L): discoverItem.profile
        flag 2 (0x4L): discoverItem
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): userName
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
