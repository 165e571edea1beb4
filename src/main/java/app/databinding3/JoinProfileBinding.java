/*
 * Binds a bottom sheet whose root includes a small profile header layout. The constructor passes
 * the button, card, content layout, title text and the included header binding to
 * UserProfileBinding7, then registers the header as a contained binding. Each of the four setters
 * stores its value and goes through rebind, which sets the one dirty bit and schedules a rebind.
 * executeBindings then writes bio into titleText and feeds profile and name to the header, and it
 * always runs the header's own pending bindings afterwards.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * Binding of the conversation_join_bottom_fragment layout, over the fields and setters of
 * UserProfileBinding7. Its views are found by id.
 */
public class JoinProfileBinding extends UserProfileBinding7 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 (the root) includes layout_profile_30dp, whose binding takes slot 5; with the
        // four ids below, that gives the 6 slots passed to mapBindings.
        sIncludes.setIncludes(0,
                new String[]{"layout_profile_30dp"},
                new int[]{5},
                new int[]{com.miretra.android.R.layout.layout_profile_30dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.edit_button, 1);
        sViewsWithIds.put(com.miretra.android.R.id.card, 2);
        sViewsWithIds.put(com.miretra.android.R.id.content_layout, 3);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 4);
    }

    private long mDirtyFlags = -1L;

    public JoinProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JoinProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CardView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (UserProfileHeaderBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.actionBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included header is invalidated together with this binding, so a full refresh also
        // redraws the header's views.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 41, 108 and 143 route to setName, setProfile and setBio. setAvatarUrl has no id here
        // and is reached only by a direct call.
        if (41 == variableId) {
            setName((String) variable);
            return true;
        }
        if (108 == variableId) {
            setProfile((UserProfileModel) variable);
            return true;
        }
        if (143 == variableId) {
            setBio((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        rebind();
    }

    @Override
    public void setProfile(@Nullable UserProfileModel profile) {
        this.profile = profile;
        rebind();
    }

    @Override
    public void setBio(@Nullable String bio) {
        this.bio = bio;
        rebind();
    }

    @Override
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        rebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The invitation's message, and the organiser in the header row (a tap there opens their
        // profile under the sheet's event tag, the name).
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, bio);
            actionBar.setUserProfile(profile);
            actionBar.setTitle(name);
            // The header's subtitle is the profile's user id, or null when no profile is set; a
            // null profile is passed to setUserProfile unchanged.
            actionBar.setSubtitle(profile == null ? null : profile.getUserId());
        }
        executeBindingsOn(actionBar);
    }

    /**
     * Shared by all four setters. The dirty bit is set under the same lock that executeBindings
     * uses to read and clear it, so a change made while a bind runs is not lost.
     */
    private void rebind() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
}
