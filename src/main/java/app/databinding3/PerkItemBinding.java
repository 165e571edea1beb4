/*
 * Binds a perk row that shows one perk name. setPerkName stores the string, sets bit 0x1 and
 * requests a rebind. executeBindings copies the name into perkText when that bit or the
 * invalidateAll bit 0x2 is pending. Nothing is observed, so onFieldChange always reports no
 * change.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PerkItemBinding extends AmbassadorPerkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image has an id. The root in slot 0 and the text view in slot 1 are found by
        // their binding tags, for 3 slots.
        sViewsWithIds.put(com.miretra.android.R.id.img_perk, 2);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public PerkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PerkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since no variable here is an observable object.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.perkText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (105 == variableId) {
            setPerkName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPerkName(@Nullable String perkName) {
        // Called directly or through setVariable with the matching id. A null name is stored and
        // later passed to the adapter as is.
        this.mPerkName = perkName;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String perkNameString;
        // Copying and clearing under the lock means a setPerkName call that arrives during this
        // pass leaves bit 0x1 set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        perkNameString = this.mPerkName;
        // Mask 3 covers both bits, so either a new name or a full invalidation rewrites the text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.perkText, perkNameString);
        }
    }
}
