/*
 * Holds references to a web view and a close image inside a RelativeLayout, and binds no data. It
 * has no variables and no observed fields, and executeBindings only resets the dirty flags. Both
 * child views are located by id when the layout is mapped.
 */
package app.databinding3;

import android.view.View;

public class StoriesBinding extends WebViewItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both views are located by id: the web view at slot 1 and the close image at slot 2, with
        // the root at slot 0.
        sViewsWithIds.put(com.miretra.android.R.id.web_view_stories, 1);
        sViewsWithIds.put(com.miretra.android.R.id.cross_summary, 2);
    }
    private final android.widget.RelativeLayout root;

    public StoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image (slot 2) first, then the web view (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // Only the root came from a tag, so only its tag is cleared.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks invalidation. Nothing else sets a bit.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id while storing nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass, and it makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
