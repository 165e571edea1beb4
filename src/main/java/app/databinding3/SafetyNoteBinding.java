/*
 * Binds a static safety-note panel with no variables and no observable fields, so its binding pass
 * has nothing to apply to views. mapBindings collects eight views: seven go to the
 * ScrollPanelBinding constructor, and the root layout is kept here. dirtyFlags only records
 * whether a pass is pending: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class SafetyNoteBinding extends ScrollPanelBinding {

    /**
     * Without included layouts, mapBindings is passed null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cross, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.container_info, 3);
        sViewsWithIds.put(R.id.img_info, 4);
        sViewsWithIds.put(R.id.btn_cta, 5);
        sViewsWithIds.put(R.id.img_lock_icon, 6);
        sViewsWithIds.put(R.id.txt_safety_note, 7);
    }

    public SafetyNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SafetyNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Zero observable slots are declared, so onFieldChange has nothing to track and returns
        // false.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ScrollView) bindings[2]
                , (TextView) bindings[7]
        );
        this.dirtyFlags = -1L;
        // The root ConstraintLayout sits in slot 0 and is not passed to the parent, so it is held
        // in this class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object o) {
        // Every id is reported as handled, though no variable is stored.
        boolean success = true;
        return success;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the bit set by
            // invalidateAll.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
