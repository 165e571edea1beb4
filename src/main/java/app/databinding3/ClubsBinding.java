/*
 * Binds a fixed dialog layout of five views that has no bound variables and no observed fields: a
 * root linear layout, a title row, title text, a close icon and a club list. The private
 * constructor maps the views once, passes four of them to the superclass and calls invalidateAll.
 * After that, executeBindings only clears the dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ClubsBinding extends OtherUserClubsDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rel_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.txt_title, 2);
        sViewsWithIds.put(com.miretra.android.R.id.img_close, 3);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_clubs, 4);
    }
    // views
    private final LinearLayout mRoot;
    // status
    private long mDirtyFlags = -1L;

    public ClubsBinding(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view once and fills a five-slot array: slot 0 is the root
        // and slots 1 to 4 come from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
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
            // 1 is the only flag this class uses; before the constructor runs, the starting -1
            // means every bit is set.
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

    private ClubsBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 0 is the count of observed local fields, which is why onFieldChange returns false
        // for every slot.
        super(component, view, 0, (ImageView) objArr[3], (RecyclerView) objArr[4], (RelativeLayout) objArr[1], (TextView) objArr[2]);
        this.mRoot = (LinearLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }
}
