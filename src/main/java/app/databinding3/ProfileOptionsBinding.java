/*
 * Holds references to a profile-background options layout without binding any data to it: two
 * ImageViews, a CardView and three TextViews under a ConstraintLayout root. All six child views
 * are found by id into slots 1 to 6, and slot 0 is the root. The dirty-flag protocol stays in
 * place: invalidateAll sets bit 0x1 and requests a rebind, executeBindings only clears the bits,
 * and hasPendingBindings reports whether any remain.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class ProfileOptionsBinding extends ItemUpdateBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgvw_profile_bg, 1);
        sViewsWithIds.put(R.id.txtvw_bg_no, 2);
        sViewsWithIds.put(R.id.imgvw_options, 3);
        sViewsWithIds.put(R.id.crdvw_placeholder_options, 4);
        sViewsWithIds.put(R.id.txtvw_update_profile_bg, 5);
        sViewsWithIds.put(R.id.txtvw_remove_profile_bg, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ProfileOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all. The order of the super call's arguments, not the slot order, decides
        // which field each view lands in; for example, slot 4 is passed first as the CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileOptionsBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Only the root tag is cleared, since every other view was found by id rather than by tag.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write, so clearing the bits is all that turns
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
