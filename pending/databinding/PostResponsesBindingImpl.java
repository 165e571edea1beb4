/*
 * Binds a post-responses screen that includes a toolbar layout and a 40dp profile layout, and
 * passes a profile, a date and a user name down to the profile include. The static block tells
 * mapBindings that the root includes the toolbar into slot 2 and that slot 1 includes the profile
 * layout into slot 3, alongside five views found by id. Three observed fields feed onFieldChange:
 * local field 0 is the profile model, 1 the profile include and 2 the toolbar include.
 * executeBindings passes changed values to the profile include and then runs both includes'
 * bindings, and hasPendingBindings, invalidateAll and setLifecycleOwner each reach the includes
 * too.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.UserProfileModel;

public class PostResponsesBindingImpl extends PostResponsesBinding {
    /**
     * Nine slots, matching the count passed to mapBindings; only slots 0 and 1, which hold
     * includes, get include entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Slot 1, the layout that contains the profile include; it has no id and is not exposed by the
     * base class.
     */
    private final ConstraintLayout mboundView1;

    static {
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2},
                new int[]{com.miretra.android.R.layout.common_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_profile_40dp"}, new int[]{3},
                new int[]{com.miretra.android.R.layout.layout_profile_40dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rv_home_post, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_no_data, 5);
        sViewsWithIds.put(com.miretra.android.R.id.divider, 6);
        sViewsWithIds.put(com.miretra.android.R.id.bottom_response_card, 7);
        sViewsWithIds.put(com.miretra.android.R.id.add_comment, 8);
    }

    public PostResponsesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Field id 0 means that every property of the observed object changed.
    private boolean onChangeLayoutProfile(LayoutProfile40dpBinding layoutProfileBinding, int fieldId) {
        // Any other field id is ignored, and false tells the caller no rebind is needed; a true
        // return is made inside the lock, after bit 2 is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This is the same bit setProfile raises, so a change over the whole observed
                // profile passes it to the include again.
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonToolbar(commonbinding.CommonToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile registered in setProfile, and 1 and 2 route to the profile
        // and toolbar include handlers; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeCommonToolbar((commonbinding.CommonToolbarBinding) object, fieldId);
            }
            return onChangeLayoutProfile((LayoutProfile40dpBinding) object, fieldId);
        }
        return onChangeProfile((UserProfileModel) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to both includes lets them observe lifecycle-aware data on the same
        // lifecycle as this binding.
        commonToolbar.setLifecycleOwner(lifecycleOwner);
        layoutProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (108 == variableId) {
            setProfile((UserProfileModel) variable);
        } else if (41 == variableId) {
            setDate((String) variable);
        } else {
            if (143 != variableId) {
                return false;
            }
            setUserName((String) variable);
        }
        return true;
    }

    @Override
    public void setDate(String date) {
        mDate = date;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setProfile(UserProfileModel profile) {
        // Registering under local field 0 replaces any earlier registration, so only the current
        // profile's changes reach onChangeProfile; a null profile drops the observation.
        updateRegistration(0, profile);
        mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setUserName(String userName) {
        mUserName = userName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserProfileModel profile = mProfile;
        String date = mDate;
        String userName = mUserName;
        // Bit 0x20 is set by invalidateAll() and forces every view to rebind.
        long profileChanged = 0x21L & dirtyFlags;
        long userNameChanged = dirtyFlags & 0x30L;
        if ((0x28L & dirtyFlags) != 0L) {
            // Example: setDate alone leaves dirtyFlags at 8, so only the include's date is set,
            // and its own bindings then run in executeBindingsOn below.
            layoutProfile.setDate(date);
        }
        if (profileChanged != 0L) {
            layoutProfile.setProfile(profile);
        }
        if (userNameChanged != 0L) {
            layoutProfile.setUserName(userName);
        }
        // The includes run after their inputs are set, so they show this pass's values right away
        // instead of waiting for their own frame.
        ViewDataBinding.executeBindingsOn(commonToolbar);
        ViewDataBinding.executeBindingsOn(layoutProfile);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending include counts as pending for this binding, since its views are part of this
        // screen.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // The includes are invalidated before the rebind is requested, so the executeBindingsOn
        // calls in that pass find them dirty.
        commonToolbar.invalidateAll();
        layoutProfile.invalidateAll();
        requestRebind();
    }

    private PostResponsesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base class reserves the three local field slots used by
        // onFieldChange.
        super(bindingComponent, root, 3, (TextView) bindings[8], (CardView) bindings[7], (View) bindings[6],
                (LayoutProfile40dpBinding) bindings[3], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4], (commonbinding.CommonToolbarBinding) bindings[2],
                (TextView) bindings[5]);
        // setContainedBinding makes this binding the include's parent, so rebind requests from the
        // include go through this binding.
        setContainedBinding(layoutProfile);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        postRoot.setTag(null);
        setContainedBinding(commonToolbar);
        setRootTag(root);
        invalidateAll();
    }
}
