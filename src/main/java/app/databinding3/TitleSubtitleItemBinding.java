/*
 * Connects a ConstraintLayout holding a title text and a subtitle text to the fields of
 * MireTraCardBinding, and accepts a MireTraEntity under variable id 98. The entity is only stored:
 * no dirty bit is set, and executeBindings just clears the flags, so the texts are not filled from
 * it here. The constructor maps three slots, untags the root and requests a first bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.home.MireTraEntity;

public class TitleSubtitleItemBinding extends MireTraCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TitleSubtitleItemBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_title, 1);
        TitleSubtitleItemBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_subtitle, 2);
    }

    public TitleSubtitleItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, TitleSubtitleItemBinding.sIncludes, TitleSubtitleItemBinding.sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // The value is cast to MireTraEntity, so a value of another type throws
        // ClassCastException. Ids other than 98 return false.
        if (98 == n) {
            this.setEntity((MireTraEntity) o);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Assigns the field without touching the flags, so setting an entity requests no rebind.
     */
    public void setEntity(final MireTraEntity entity) {
        this.mEntity = entity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. requestRebind schedules executeBindings, which clears
            // it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private TitleSubtitleItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 2, mapped from tv_subtitle, comes before slot 1, mapped from tv_title, in the
        // argument list.
        super(bindingComponent, view, 0, (ConstraintLayout) array[0], (TextView) array[2], (TextView) array[1]);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Runs after the root is untagged and the binding is attached, so the first pass sees a
        // fully built binding.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
