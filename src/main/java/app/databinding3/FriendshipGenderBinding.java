/*
 * Binds one friendship gender option row: setGenderOption stores the model, marks bit 1 dirty and
 * requests a rebind, and invalidateAll marks bit 2. executeBindings then copies the option's name
 * into the label text whenever either bit is set. The row's root layout (slot 0), label (slot 1)
 * and icon (slot 2) are located once in the constructor. The icon is found through the id table
 * and receives no binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.model.userPreference.FriendShipGenderOptionModel;

public class FriendshipGenderBinding extends GenderOptionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;

    public FriendshipGenderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 98 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (98 == variableId) {
            this.setGenderOption((FriendShipGenderOptionModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setGenderOption(FriendShipGenderOptionModel genderOption) {
        this.genderOption = genderOption;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // The property change is announced before the rebind is requested, so observers see the
        // new option even if the rebind is deferred.
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FriendShipGenderOptionModel option = this.genderOption;
        // The mask 3 covers bit 1 (option set) and bit 2 (full invalidate). For example, after
        // setGenderOption the flags are 1, 1 & 3 is non-zero, and the label is rewritten.
        long optionFlags = flags & 3L;
        // A null option gives a null name, so the label text is cleared rather than left stale.
        String name = optionFlags != 0L && option != null ? option.getName() : null;
        if (optionFlags != 0L) {
            TextViewBindingAdapter.setText(this.labelText, name);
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
            // Bit 2 overlaps the mask tested in executeBindings, so a full invalidate rewrites the
            // label even if no option was ever set.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Only the icon is mapped by id. The root and label have no entry here and are located by
        // mapBindings through their binding tags instead.
        VIEW_IDS.put(R.id.optionIcon, 2);
    }

    private FriendshipGenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.itemLayout.setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
