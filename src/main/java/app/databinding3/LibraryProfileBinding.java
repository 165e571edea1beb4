/*
 * Binds a library screen without running any bindings. The constructor keeps the post list, the
 * activities view and the avatar view as public fields; the avatar is wrapped in Hamburger, so it
 * is read as ivLibraryHamburger.userProfile. Title and profile are plain stored values with
 * getters. Setting them marks nothing dirty, and executeBindings reads neither, so they change no
 * view through this binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * Binding of the fragment_packs_library layout. The layout's variables are stored for the code that
 * reads them; its views are found by id.
 */
public class LibraryProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the list, the activities view and the avatar; the root takes slot 0,
        // hence the 4 slots given to mapBindings.
        sViewsWithIds.put(com.miretra.android.R.id.post_list, 1);
        sViewsWithIds.put(com.miretra.android.R.id.library_activities_tv, 2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_library_hamburger, 3);
    }

    /** The toolbar's avatar (id iv_library_hamburger), under the name the screen reads it by. */
    public static final class Hamburger {
        @NonNull
        public final View userProfile;

        Hamburger(@NonNull View userProfile) {
            this.userProfile = userProfile;
        }
    }

    @NonNull
    public final RecyclerView postList;
    @NonNull
    public final View libraryActivitiesTv;
    @NonNull
    public final Hamburger ivLibraryHamburger;
    /**
     * Private and read through getTitle and getProfile; setVariable routes no id to them.
     */
    @Nullable
    private String mTitle;
    @Nullable
    private UserProfileModel mProfile;

    private long mDirtyFlags = -1L;

    public LibraryProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LibraryProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.postList = (RecyclerView) bindings[1];
        this.libraryActivitiesTv = (View) bindings[2];
        this.ivLibraryHamburger = new Hamburger((View) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        // Only stores the value: no dirty bit and no rebind, so nothing on screen changes from
        // this call.
        this.mTitle = title;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setProfile(@Nullable UserProfileModel profile) {
        this.mProfile = profile;
    }

    @Nullable
    public UserProfileModel getProfile() {
        return mProfile;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no variable or view is touched during a rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
