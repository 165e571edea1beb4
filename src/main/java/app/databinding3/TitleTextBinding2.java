/*
 * Binds one String to a single TextView that is also the layout root. setText (variable id 98)
 * stores the string in the base class field label, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2, and executeBindings pushes the text to the view when either bit is
 * set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding2 extends TextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones; invalidateAll in the private constructor replaces it with 0x2 right
     * after field initialisation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public void setText(String text) {
        this.label = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setText that runs during this pass sets a fresh bit
            // and schedules another pass.
            this.mDirtyFlags = 0L;
        }
        String text = this.label;
        if ((dirtyFlags & 0x3L) != 0) TextViewBindingAdapter.setText(this.textView, text);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself and the only bound view. Nothing is observed, so the
        // local field count is 0.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean visited = true;
        if (98 == variableId) {
            this.setText((String) variable);
        } else {
            visited = false;
        }
        return visited;
    }
}
