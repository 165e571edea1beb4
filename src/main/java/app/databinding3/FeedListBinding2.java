/*
 * Binds a feed screen: a recycler fed from a list, plus three included layouts (a profile view, a
 * name/time header and a watermark footer) filled from the current user profile and user
 * identifier. Bits 0x1, 0x4 and 0x8 mark changes in the three child bindings, 0x2 a change in the
 * observed user profile, 0x10 a new list and 0x20 full invalidation. executeBindings tests masks
 * built from these bits, writes the children's values and then runs each child's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the three children.
 */
package app.databinding3;

import android.view.View;

public class FeedListBinding2 extends FeedListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The three included layouts go to slots 2, 3 and 4 inside the root at slot 0. The
        // recycler is found by tag at slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_profile_50dp", "layout_name_time", "view_shareable_lw_watermark"}, new int[] {2, 3, 4}, new int[] {com.miretra.android.R.layout.layout_profile_50dp, com.miretra.android.R.layout.layout_name_time, com.miretra.android.R.layout.view_shareable_lw_watermark});
        sViewsWithIds = null;
    }

    public FeedListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0 ambassador, 1 user profile, 2 the name/time header, 3 the
        // watermark. This numbering matches the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding3.ClubLocationBinding) bindings[3]
            , (app.databinding3.AmbassadorBinding2) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (app.databinding3.FooterBinding2) bindings[4]
            );
        this.root.setTag(null);
        // All three included bindings are registered as children before the first invalidateAll,
        // which touches each of them.
        setContainedBinding(this.header);
        setContainedBinding(this.ambassador);
        this.recycler.setTag(null);
        setContainedBinding(this.placeholder);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that enables the 0x20-only blocks in executeBindings, so it
                // alone refreshes the header's fixed values and the identifier.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so a full rebind reaches the included layouts.
        ambassador.invalidateAll();
        header.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are polled after this binding's own flags. The first one with pending work ends
        // the check.
        if (ambassador.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            // The cast does not check element types, so a list holding other objects passes here
            // and fails only when an element is read as FeedData.
            setFeedItems((java.util.List<com.miretra.android.lwcore.model.FeedData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedItems(java.util.List<com.miretra.android.lwcore.model.FeedData> list) {
        this.feedItems = list;
        synchronized(this) {
            // 0x10 is the list bit, tested by the 0x30 mask alongside full invalidation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to all three included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.ambassador.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order declared for the 4 observed fields. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAmbassador((app.databinding3.AmbassadorBinding2) object, fieldId);
            case 1 :
                return onChangeUser((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            case 2 :
                return onChangeNameTime((app.databinding3.ClubLocationBinding) object, fieldId);
            case 3 :
                return onChangeWatermark((app.databinding3.FooterBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmbassador(app.databinding3.AmbassadorBinding2 Ambassador, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is part of no mask in executeBindings, so a child change only marks
                        // this binding as pending.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(com.miretra.android.lwcore.model.UserProfileModel User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 is part of the 0x22 mask, so a profile change re-reads the profile
                        // and refreshes the header subtitle and the ambassador profile.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNameTime(app.databinding3.ClubLocationBinding NameTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 appears in no mask and only keeps hasPendingBindings true until the
                        // next pass.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWatermark(app.databinding3.FooterBinding2 Watermark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8, like 0x1 and 0x4, is not tested in executeBindings.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        java.util.List<com.miretra.android.lwcore.model.FeedData> list = this.feedItems;
        java.lang.String userFullName = null;
        com.miretra.android.lwcore.model.UserProfileModel androidUserProfile = null;
        java.lang.String androidUserIdentifier = null;



        // 0x22 is 0x20 or 0x2. Example: a profile change alone gives 0x2, and 0x2 & 0x22 is
        // nonzero, so the profile is fetched again.
        if ((dirtyFlags & 0x22L) != 0) {

                androidUserProfile = app.binding.AppUtils.getUserProfileModel();

                // Observe the current user so profile changes trigger a rebind.
                updateRegistration(1, androidUserProfile);


                // A null profile leaves userFullName null, and null is then passed to the header
                // and the ambassador.
                if (androidUserProfile != null) {
                    userFullName = androidUserProfile.getFullName();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The identifier is fetched only on full invalidation. A list or profile change reuses
            // nothing and skips this call.
            androidUserIdentifier = app.binding.AppUtils.Companion.getUserIdentifier();
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These header and ambassador values are written only on full invalidation. setUserId
            // receives the clock reading at binding time, so each full rebind passes a new value.
            this.header.setLocation2("");
            this.header.setUserId(System.currentTimeMillis());
            this.header.setTitle(androidUserIdentifier);
            this.ambassador.setLabel("");
            this.ambassador.setImageUrl(androidUserIdentifier);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Written on a profile change or full invalidation, using the values read in the 0x22
            // block above.
            this.header.setSubtitle(userFullName);
            this.ambassador.setProfile(androidUserProfile);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 is 0x20 or 0x10, so the recycler gets the list after setFeedItems or a full
            // invalidation, and a null list is passed through as is.
            app.binding.AppBindingKt.setFeedList(this.recycler, list);
        }
        // The children run after all of their values were set above, so they pick the new values
        // up in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(ambassador);
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(placeholder);
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
