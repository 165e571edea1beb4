/*
 * Wraps a club card layout for a base item binding that holds no variables. The constructor finds
 * a button, a card, an image and two text views with mapBindings and passes them up. The
 * dirty-flag methods only track whether the pending pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClubCardBinding extends UserClubItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids fill slots 1 to 5. Slot 0 is the root RelativeLayout, which gives the array
        // size of 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.card, 1);
        sViewsWithIds.put(com.miretra.android.R.id.img_club, 2);
        sViewsWithIds.put(com.miretra.android.R.id.txt_club_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_club_members, 4);
        sViewsWithIds.put(com.miretra.android.R.id.btn_join, 5);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public ClubCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClubCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has no source of change to report.
        super(bindingComponent, root, 0, (Button) bindings[5], (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit. It is set here and cleared by executeBindings, which
            // writes nothing to the views, so hasPendingBindings is true only between these two
            // calls.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
