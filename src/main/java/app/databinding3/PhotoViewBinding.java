/*
 * Binds a photo preview layout of eight views found by id: a zoomable image, a close icon, a
 * comment row and profile views, with no variables and no observed fields. The constructor maps
 * the views, passes seven of them to the superclass, keeps the root itself and calls
 * invalidateAll. executeBindings then only clears the single dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewBinding extends PhotoPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.zoom_image, 1);
        sViewsWithIds.put(com.miretra.android.R.id.close, 2);
        sViewsWithIds.put(com.miretra.android.R.id.bottom_comment_view, 3);
        sViewsWithIds.put(com.miretra.android.R.id.photo_add_comment, 4);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_end, 5);
        sViewsWithIds.put(com.miretra.android.R.id.profile_image, 6);
        sViewsWithIds.put(com.miretra.android.R.id.profile_image_text, 7);
    }
    // views
    private final ConstraintLayout mRoot;
    // status
    private long mDirtyFlags = -1L;

    public PhotoViewBinding(DataBindingComponent component, View view) {
        // Eight slots: 0 is the constraint root and 1 to 7 are the views in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag; hasPendingBindings reports true until executeBindings sets it
            // back to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private PhotoViewBinding(DataBindingComponent component, View view, Object[] objArr) {
        // No observed local fields, so onFieldChange never reports a change.
        super(component, view, 0, (Barrier) objArr[5], (View) objArr[3], (ImageView) objArr[2], (TextView) objArr[4], (ImageView) objArr[6], (TextView) objArr[7], (PhotoView) objArr[1]);
        this.mRoot = (ConstraintLayout) objArr[0];
        // Clears the tag mapBindings read on the root before setRootTag ties the view to this
        // binding.
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
