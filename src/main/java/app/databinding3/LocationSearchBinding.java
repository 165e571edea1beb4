/*
 * Binds a location search dialog whose eleven views are found by id and that has no observed
 * fields. The private constructor maps the views and invalidates, and executeBindings only clears
 * the dirty bit, so this class writes no view. A CommonDialogModel can be passed through
 * setVariable with id 98 or through setModel, which stores it in the inherited dialog field.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class LocationSearchBinding extends CommonDialogBinding14  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.iv_cross_icon, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.fl_search, 4);
        sViewsWithIds.put(com.miretra.android.R.id.search_view, 5);
        sViewsWithIds.put(com.miretra.android.R.id.imageViewLocate, 6);
        sViewsWithIds.put(com.appsflyer.R.id.scrollView, 7);
        sViewsWithIds.put(com.miretra.android.R.id.searchRecyclerView, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 9);
        sViewsWithIds.put(com.miretra.android.R.id.progress_bar_location, 10);
    }
    // status
    private long mDirtyFlags = -1L;

    public LocationSearchBinding(DataBindingComponent component, View view) {
        // Eleven slots: 0 is the coordinator root and 1 to 10 are the views in sViewsWithIds; one
        // of those ids comes from a library's resource class rather than the app's.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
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
            // 2 is the only flag used; any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private LocationSearchBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 0 means no observed local fields, which is why onFieldChange returns false for every
        // slot.
        super(component, view, 0, (CoordinatorLayout) objArr[0], (ConstraintLayout) objArr[1], (FrameLayout) objArr[4], (ImageView) objArr[6], (ImageView) objArr[2], (ProgressBar) objArr[10], (LinearLayout) objArr[7], (RecyclerView) objArr[8], (SearchView) objArr[5], (Button) objArr[9], (TextView) objArr[3]);
        // Clears the tag mapBindings read on the root before setRootTag ties the view to this
        // binding.
        this.coordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setModel(CommonDialogModel model) {
        // Only the field is written here; no dirty bit is set and no rebind is requested.
        this.dialog = model;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // 98 is the generated id of the bound variable
        if (98 == i) {
            setModel((CommonDialogModel) obj);
            z = true;
        } else {
            z = false;
        }
        // true only for id 98, false for any other id.
        return z;
    }
}
