/*
 * Holds a LinearLayout root and four TextViews located by id, with no variables or expressions
 * bound to them. executeBindings only clears the dirty flags, so this class writes nothing to the
 * views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatsRowBinding2 extends StatsRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four ids map to slots 1–4, and the root occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.text1, 1);
        sViewsWithIds.put(com.appsflyer.R.id.text2, 2);
        sViewsWithIds.put(com.miretra.android.R.id.text3, 3);
        sViewsWithIds.put(com.miretra.android.R.id.text4, 4);
    }

    /**
     * The root LinearLayout is kept privately because the parent constructor takes only the four
     * TextViews.
     */
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public StatsRowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StatsRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[4]));
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used; it keeps hasPendingBindings true until the next pass clears
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
}
