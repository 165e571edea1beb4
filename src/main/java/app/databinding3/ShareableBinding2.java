/*
 * Binds a share sheet whose only expression wires a checkbox's checked-change listener to a
 * ShareableViewModel, plus one included toolbar. setViewModel marks bit 2 and schedules a rebind.
 * executeBindings then attaches a reused listener object that points at the current view model, or
 * clears the listener when the model is null. The toolbar include is given the lifecycle owner and
 * takes part in invalidation, pending checks and execution.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.R;
import com.miretra.android.flow.shareable.vm.ShareableViewModel;
import com.miretra.android.lwcommonui.view.BottomOnlyFadeScrollView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ShareableBinding2 extends ShareableSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A cached listener reused across passes, so that only its target view model changes.
     */
    private OnCheckedChangeListenerImpl mOldVmCallback;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2}, new int[]{R.layout.common_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sv_shareable_img, 3);
        sViewsWithIds.put(R.id.cl_share_scroll_view, 4);
        sViewsWithIds.put(R.id.tv_share_subtitle, 5);
        sViewsWithIds.put(R.id.view_container, 6);
        sViewsWithIds.put(R.id.backdrop, 7);
        sViewsWithIds.put(R.id.rv_selector, 8);
        sViewsWithIds.put(R.id.ib_share, 9);
    }

    public ShareableBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }


    /**
     * Bit 2, together with the invalidate bit 4, makes up mask 6, which executeBindings checks.
     */
    public void setViewModel(ShareableViewModel shareableViewModel) {
        this.shareViewModel = shareableViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }


    /**
     * Forwards checkbox changes to the view model's onDoNotAskAgainCheckChange.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private ShareableViewModel value;

        /**
         * Returns null for a null model, so the caller hands no listener to the checkbox.
         * Otherwise it returns this same instance.
         */
        public OnCheckedChangeListenerImpl setValue(ShareableViewModel viewModel) {
            this.value = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // Relies on value being non-null; executeBindings installs this object only when
            // setValue returned it.
            this.value.onDoNotAskAgainCheckChange(compoundButton, z);
        }
    }

    /**
     * Marks bit 1 for change id 0 on the object observed under field id 0; any other change id
     * returns false.
     */
    private boolean onChangeDoNotAskAgain(BaseButtonImageBinding binding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeDoNotAskAgain((BaseButtonImageBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 151 is known here and it routes to setViewModel; every other id returns
     * false.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (151 == i) {
            setViewModel((ShareableViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnCheckedChangeListenerImpl listener;
        // Bits are read and cleared under the lock, so a setter that runs concurrently schedules a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareableViewModel viewModel = this.shareViewModel;
        // Mask 6 is bit 2 (view model) | bit 4 (invalidate). With a non-null model, the cached
        // listener is created once and then retargeted on later passes.
        if ((dirtyFlags & 6) != 0 && viewModel != null) {
            OnCheckedChangeListenerImpl callback = this.mOldVmCallback;
            if (callback == null) {
                callback = new OnCheckedChangeListenerImpl();
                this.mOldVmCallback = callback;
            }
            listener = callback.setValue(viewModel);
        } else {
            listener = null;
        }
        // Same mask, so a null model pushes a null listener and clears any earlier one.
        if ((dirtyFlags & 6) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, listener, null);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bit set, the result falls back to the toolbar's pending state.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies mask 6 and forces the listener block on the next pass.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    private ShareableBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One observable field slot; the checkbox is in slot 1 and the toolbar include in slot 2.
        super(dataBindingComponent, view, 1, (View) bindings[7], (CheckBox) bindings[1], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (Button) bindings[9], (DiscreteScrollView) bindings[8], (BottomOnlyFadeScrollView) bindings[3], (BaseButtonImageBinding) bindings[2], (TextView) bindings[5], (FrameLayout) bindings[6]);
        this.selectCheckBox.setTag(null);
        this.bottomLayout.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        invalidateAll();
    }
}
