/*
 * Shows three texts from a CreateWithOverlay model. setOverlay stores the model in the inherited
 * field mCreate, sets dirty bit 1 and schedules a rebind. executeBindings copies the display
 * button text, the display string and the week-day name onto the views first, second and third.
 * Bit 2 marks a full invalidation, and mask 3 reacts to either bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.user.CreateWithOverlay;

public class OverlayBinding extends CreateOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    /**
     * The root layout, kept here since the base class receives only the three text views.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public OverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private OverlayBinding(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // No observable local fields are declared, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) binding[3], (TextView) binding[2], (TextView) binding[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) binding[0];
        this.mRootLayout.setTag(null);
        this.first.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation and replaces the constructor's -1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 98 is the id that routes to setOverlay; any other id returns false.
        if (98 == variableId) {
            setOverlay((CreateWithOverlay) variable);
            return true;
        }
        return false;
    }

    public void setOverlay(@Nullable CreateWithOverlay Overlay) {
        this.mCreate = Overlay;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock keeps a concurrent setOverlay
            // from being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CreateWithOverlay Overlay = this.mCreate;
        String weekDayName = null;
        String displayBtn = null;
        String displayStr = null;
        // With a null model all three strings stay null, and the block below passes null for all
        // three texts.
        if ((dirtyFlags & 3L) != 0) {
            if (Overlay != null) {
                weekDayName = Overlay.getWeekDayName();
                displayBtn = Overlay.getDisplayBtn();
                displayStr = Overlay.getDisplayStr();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.first, displayBtn);
            TextViewBindingAdapter.setText(this.second, displayStr);
            TextViewBindingAdapter.setText(this.third, weekDayName);
        }
    }
}
