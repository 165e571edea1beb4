/*
 * Binds a layout that has no variables. The constructor maps the root plus five id-tagged views,
 * hands them to FrameStatsBinding's fields and marks itself dirty. executeBindings only clears the
 * dirty flag, so a rebind never changes a view and those views are left to the code holding this
 * binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_edit_image layout, over the fields and setters of FrameStatsBinding. The
 * layout's variables are stored for the code that reads them; its views are found by id.
 */
public class ImageCropBinding extends FrameStatsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. The five ids below fill slots 1 to 5, which together with the root
        // in slot 0 makes the 6 slots asked of mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.fragment_container, 1);
        sViewsWithIds.put(com.miretra.android.R.id.count_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.likes_text, 3);
        sViewsWithIds.put(com.miretra.android.R.id.comments_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.back_button, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll narrows it to the one bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ImageCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[5]
                , (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the data binding library can find the binding again
        // from the view.
        setRootTag(root);
        invalidateAll();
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
        // No variable id is accepted, so the caller sees false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
