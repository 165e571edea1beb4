/*
 * Binds a layout that has no binding expressions: a root relative layout (slot 0), a tick image
 * (slot 1) and a note text view (slot 2). The constructor locates the three views by slot index
 * and hands them to the superclass. After that, the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class AmbassadorNoteBinding extends RelativeItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;

    public AmbassadorNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, but nothing is stored, because this layout has
        // no variables to bind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, so hasPendingBindings turns false once
            // a scheduled rebind runs.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Ids in this table are found by mapBindings and placed at the given slot, which is why
        // the constructor can cast bindings[1] and bindings[2].
        VIEW_IDS.put(R.id.img_tick, 1);
        VIEW_IDS.put(R.id.txt_ambassador_note, 2);
    }

    private AmbassadorNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 flag with 1 and schedules the first (empty) binding pass.
        this.invalidateAll();
    }
}
