/*
 * Binds a layout whose LinearLayout root holds an icon ImageView and a title TextView, which the
 * id table places in slots 1 and 2 of a three-slot bindings array. The public constructor maps the
 * view tree and passes the typed views to the parent, then invalidateAll sets dirty bit 0x1 and
 * schedules a rebind. executeBindings writes nothing to the views and only clears that bit, so
 * hasPendingBindings reports true from construction until the first scheduled rebind runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class AmbassadorTabBinding2 extends AmbassadorTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout root;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ambassador_icon, 1);
        sViewsWithIds.put(R.id.txt_tab_title, 2);
    }


    public AmbassadorTabBinding2(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AmbassadorTabBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // -1 marks every bit dirty until invalidateAll, called at the end of this constructor,
        // narrows the mask to 0x1.
        this.mDirtyFlags = -1L;
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
