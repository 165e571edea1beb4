package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Layout with no bound variables. The title, pager and radio group are only looked up by id and
 * exposed as views.
 */
public class LibraryBannerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.banner_title_featured, 1);
        sViewsWithIds.put(com.miretra.android.R.id.view_pager_packs_banner, 2);
        sViewsWithIds.put(com.miretra.android.R.id.radio_group_library_banner, 3);
    }
    // views
    @NonNull
    private final LinearLayout bannerRoot;

    private long mDirtyFlags = -1L;

    public LibraryBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, and 1 to 3 are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibraryBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RadioGroup) bindings[3]
            , (ViewPager) bindings[2]
            );

        this.bannerRoot = (LinearLayout) bindings[0];
        this.bannerRoot.setTag(null);

        setRootTag(root);
        // invalidate target and set any missed some of the input properties as dirty.
        invalidateAll();
    }

    /**
     * Invalidates all the views. This does not block until view binding is complete.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no variables, so the single bit 0x1 stands for the full rebind.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if any view has not been bound yet. {@code false} if all views
     * that require binding are bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding has no variables; every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views. Clearing the flags is what lets
            // hasPendingBindings turn false after a pass.
            mDirtyFlags = 0;
        }
    }
}
