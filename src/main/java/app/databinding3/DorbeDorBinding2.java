/*
 * Binds a row with a DorbeDorView and a divider line under a LinearLayout root; the id table
 * places the two in slots 1 and 2. setVariable passes values to two setters that only store them
 * in the parent's fields, setting no dirty bit and requesting no rebind. invalidateAll sets bit
 * 0x4 and schedules a rebind. executeBindings reads neither stored field and only clears the mask.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO;
import com.miretra.android.view.widgets.discover_people.DorbeDorView;

/**
 * Holds the root layout, a DorbeDorView and a divider; the three occupy slots 0 to 2 of the
 * bindings array.
 */
public class DorbeDorBinding2 extends DorbeDorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Slot-0 root, kept so its tag can be cleared in the constructor.
     */
    private final LinearLayout root;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discover_people_view, 1);
        sViewsWithIds.put(R.id.view_divider_line, 2);
    }


    public DorbeDorBinding2(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DorbeDorBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DorbeDorView) bindings[1]
                , (View) bindings[2]
        );
        // -1 marks all bits dirty until invalidateAll narrows the mask to 0x4.
        this.mDirtyFlags = -1L;
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Writes only the parent's dorbeDor field; the dirty mask is untouched, so hasPendingBindings
     * does not change.
     */
    public void setDorbeDor(DorbeDorAdapterDTO DorbeDor) {
        this.dorbeDor = DorbeDor;
    }

    /**
     * The subtitle goes to the parent's dorbeDorTitle field with no change to the mask.
     */
    public void setSubtitle(String Subtitle) {
        this.dorbeDorTitle = Subtitle;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 98 routes to setDorbeDor and 41 to setSubtitle; any other id returns false.
        if (98 != variableId) {
            if (41 != variableId) {
                handled = false;
            } else {
                setSubtitle((String) variable);
            }
        } else {
            setDorbeDor((DorbeDorAdapterDTO) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is copied to the views; clearing the mask is all a rebind does.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
