/*
 * Binds the empty state for a locked day. setModel stores a LockDayEmptyStateModel, sets a dirty
 * bit and requests a rebind. executeBindings copies the model's image URL, title and description
 * into the icon, the title text and the subtitle text. A null model leaves all three values null,
 * and they are still written to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ImageBinding;
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel;

public class LockDayEmptyStateBinding extends LockDayEmptyBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, because every view the constructor takes is reached through its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LockDayEmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root at 0, the icon at 1, the title at 2 and the subtitle
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LockDayEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x2 is the full-rebind bit. executeBindings tests the 0x3 mask, which covers
            // both this bit and the model bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setModel(@Nullable LockDayEmptyStateModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 marks the model as changed. It is or-ed in so that a pending full rebind is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setModel.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other id returns false.
        if (98 == variableId) {
            setModel((LockDayEmptyStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a concurrent setModel schedules
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        java.lang.String modelImageURL = null;
        com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel model = this.model;

        // For example, after setModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // model is read. With a null model the reads are skipped, but the writes below still run.
        if (( (dirtyFlags & 0x3L) != 0) && model != null) {
            modelImageURL = model.getImageURL();
            modelTitle = model.getTitle();
            modelDescription = model.getDescription();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description goes to the subtitle view and the title goes to the title view.
            ImageBinding.setImageOrHide(this.icon, modelImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
}
