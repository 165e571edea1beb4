/*
 * Binds a profile row from a user profile, a title string and an ambassador model. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits and updates only the views whose inputs changed. The ambassador, title
 * and profile are passed on to the included header binding, and the row's name text shows the
 * profile's full name. The header binding follows this one for lifecycle owner, invalidation and
 * pending checks, and its own bindings run at the end of each pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AmbassadorProfileBinding7 extends AmbassadorBinding3 {

    /**
     * Slot 0, the root container, includes layout_profile_44dp, and that layout's binding goes
     * into slot 2 of the three-slot array built by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_profile_44dp"}, new int[] {2}, new int[] {com.miretra.android.R.layout.layout_profile_44dp});
        // There is no id map, so the container and the name text are found by their binding tags
        // alone.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout container;

    /**
     * Dirty bits: 0x1 user profile, 0x2 header binding change, 0x4 title, 0x8 ambassador, 0x10
     * full invalidation. The starting value of -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public AmbassadorProfileBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmbassadorProfileBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local field slots; onFieldChange treats slot 0 as the user
        // profile and slot 1 as the header binding type.
        super(bindingComponent, root, 2
            , (app.databinding3.AmbassadorProfileBinding3) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Makes the header binding report to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerView);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning true tells the framework that a dirty bit was set and a rebind is needed; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            case 1 :
                return onChangeStatus((app.databinding3.AmbassadorProfileBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile, int fieldId) {
        // Only a whole-object change (field id 0) counts as dirty; changes to single properties
        // are not acted on here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(app.databinding3.AmbassadorProfileBinding3 Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 98, 41 and 1 select the profile, title and ambassador setters. Any other id returns
        // false, so the caller knows it was not handled.
        if (98 == variableId) {
            setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (41 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserProfile(com.miretra.android.lwcore.model.UserProfileModel userProfile) {
        // Moves observation in slot 0 to the new profile, so later changes on it reach
        // onChangeUserProfile.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setAmbassador(com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        this.ambassador = Ambassador;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone matches every mask in executeBindings
            // (0x11, 0x14, 0x18), so all views are rewritten.
            mDirtyFlags = 0x10L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a setter running during the pass sets fresh bits
            // for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.UserProfileModel userProfile = this.userProfile;
        java.lang.String title = this.title;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = this.ambassador;

        java.lang.String fullName = null;


        // 0x11 means the profile changed or everything was invalidated; with a null profile,
        // fullName stays null and the name text is set to null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (userProfile != null) {
                    // read userProfile.fullName
                    fullName = userProfile.getFullName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.headerView.setAmbassador(ambassador);
        }
        // Example: setTitle alone leaves dirtyFlags at 0x4, which passes only this 0x14 check, so
        // only the header's first name is updated.
        if ((dirtyFlags & 0x14L) != 0) {

            this.headerView.setFirstName(title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.headerView.setProfile(userProfile);
            TextViewBindingAdapter.setText(this.nameText, fullName);
        }
        // Runs the header binding's pending work now, after its variables were set above, so the
        // header reflects this pass.
        ViewDataBinding.executeBindingsOn(this.headerView);
    }
}
