/*
 * Wraps a layout holding a fragment container. It accepts a profile and a title through
 * setVariable and observes a user profile as local field 0, but executeBindings writes nothing to
 * any view. A profile change only sets dirty bit 0x1, which executeBindings clears. The setters
 * for profile and title store the value and nothing else.
 */
package app.databinding3;

import android.view.View;

public class ProfileClubsBinding extends FragmentContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container is found by id at slot 1, with the root at slot 0, for a total of
        // 2 slots.
        sViewsWithIds.put(com.miretra.android.R.id.clubs_container, 1);
    }
    private final android.widget.RelativeLayout root;

    public ProfileClubsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileClubsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: 0, the user profile handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. A user change adds 0x1.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids report false. A value of the wrong type fails at the cast before the setter
        // runs.
        if (108 == variableId) {
            setProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (41 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.miretra.android.lwcore.model.UserProfileModel User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This only makes hasPendingBindings true until the next executeBindings
                        // clears it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the variables, so the flags are just reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setTitle(java.lang.String title) {
        // Stores the title without setting a dirty bit, notifying or requesting a rebind.
        this.title = title;
    }

    @Override
    public void setProfile(com.miretra.android.lwcore.model.UserProfileModel profile) {
        // Stores the profile without setting a dirty bit, notifying or requesting a rebind.
        this.profile = profile;
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
