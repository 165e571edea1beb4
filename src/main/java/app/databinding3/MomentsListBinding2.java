/*
 * Binds a nullable MomentsListModel to a list layout by writing its card title into the emptyText
 * view; the close icon and friends list are only located by id. setMoments stores the model, sets
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 from the constructor, so the first
 * executeBindings always runs. executeBindings snapshots and clears the bits under the lock before
 * it reads the model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.MomentsListModel;

public class MomentsListBinding2 extends MomentsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Indices 2 and 3 of the mapped array; the root is index 0 and emptyText index 1.
        viewsWithIds.put(R.id.iv_close, 2);
        viewsWithIds.put(R.id.rv_friends, 3);
    }

    // pending binding bits
    private long dirtyFlags = -1;

    public MomentsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private MomentsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 sets the model; any other id returns false.
        if (98 == variableId) {
            setMoments((MomentsListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoments(@Nullable MomentsListModel Moments) {
        this.mMoments = Moments;
        synchronized(this) {
            // Set under the lock so it cannot be lost to a pass that is clearing the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and clearing in one step lets a later setMoments mark the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.daily.MomentsListModel moments = this.mMoments;
        String momentsCardTitle = null;
        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // A null model binds null text, which clears any earlier title.
                if (moments != null) {
                    // read moments.cardTitle
                    momentsCardTitle = moments.getCardTitle();
                }
        }
        // Mask 0x3 covers both a new model and a full rebind.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, momentsCardTitle);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own satisfies the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
            return false;
    }
}
