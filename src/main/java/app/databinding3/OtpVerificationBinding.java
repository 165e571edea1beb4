/*
 * Ties an inflated view tree to the view fields of ClubDetailBinding. The public constructor has
 * the data binding library gather the root and nine id-tagged views into a ten-slot array. The
 * private constructor casts slots 1 to 9 to one constraint layout, an image, a linear layout and
 * six text views, and passes them up in that order. A dirty flag, guarded by this object's lock,
 * records whether a rebind is due, and the rebind only clears that flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the verify_otp_fragment layout, over the fields and setters of ClubDetailBinding. The
 * layout's variables are stored for the code that reads them; its views are found by id.
 */
public class OtpVerificationBinding extends ClubDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the ids map to slots 1 through 9.
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.logo, 2);
        sViewsWithIds.put(com.miretra.android.R.id.stats, 3);
        sViewsWithIds.put(com.miretra.android.R.id.name, 4);
        sViewsWithIds.put(com.miretra.android.R.id.description, 5);
        sViewsWithIds.put(com.miretra.android.R.id.member_count, 6);
        sViewsWithIds.put(com.miretra.android.R.id.location, 7);
        sViewsWithIds.put(com.miretra.android.R.id.category, 8);
        sViewsWithIds.put(com.miretra.android.R.id.updated_at, 9);
    }

    private long mDirtyFlags = -1L;

    public OtpVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag has been cleared, and stores this binding on the root so it
        // can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is recognised, so the call returns false whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
