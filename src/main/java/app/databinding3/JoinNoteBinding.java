/*
 * Binds a fixed layout made of a root RelativeLayout, a tick image, a note text and a view button,
 * all located once through mapBindings. It has no variables and no observed fields, so a bind pass
 * only clears the dirty flag.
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

public class JoinNoteBinding extends LayoutClubJoinedBottomNoteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tick, 1);
        sViewsWithIds.put(R.id.txt_join_note, 2);
        sViewsWithIds.put(R.id.btn_view, 3);
    }

    public JoinNoteBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private JoinNoteBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root and is passed to the parent, which is why its tag is cleared through
        // rootLayout. Slots 1 to 3 come from the id table.
        super(bindingComponent, view, 0, (TextView) objArr[3], (ImageView) objArr[1], (RelativeLayout) objArr[0], (TextView) objArr[2]);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps the first bind pending until executeBindings resets the flags to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
