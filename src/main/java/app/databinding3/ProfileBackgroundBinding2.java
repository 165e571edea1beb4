/*
 * Binding for a profile background screen that has no variables and binds no values. It only
 * locates the root, the background list, a dots indicator, an empty-state image and a camera image
 * by their fixed slots. Its flag records only whether a pass is pending, and the pass itself
 * clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

@SuppressWarnings("unchecked")
public class ProfileBackgroundBinding2 extends ProfileBackgroundBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    
    /**
     * Starts at -1, so a pass is pending until the first one runs; invalidateAll() sets 1 and
     * executeBindings() resets it to 0.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Index 0 of the bindings array, the layout root; its tag is cleared in the constructor.
     */
    private final ConstraintLayout rootLayout3;
    
    
    static {
        sIncludes = null;
        // Every non-root view is id-only, at slots 1 to 4, which makes five slots in all with the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_profile_bg, 1);
        sViewsWithIds.put(R.id.dots_indicator, 2);
        sViewsWithIds.put(R.id.iv_empty_state_img, 3);
        sViewsWithIds.put(R.id.imgvw_camera_cta, 4);
    }
    
    
    public ProfileBackgroundBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    
    
    private ProfileBackgroundBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    
    /**
     * Accepts any id by returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        // nothing is bound here; only clear the pending flags
        synchronized (this) {
            // The pass only clears the flags, so hasPendingBindings() reports no pending work afterwards.
            this.dirtyFlags = 0;
        }
    }
    
}
