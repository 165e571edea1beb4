/*
 * Binds a toggle-style row from three nullable inputs: a count shown in the label, an enabled flag
 * that picks the container background, and a selected flag that swaps which of two icons is
 * visible. Each setter stores its value, sets one dirty bit (count 0x1, enabled 0x2, selected 0x4)
 * and requests a rebind. invalidateAll sets 0x8, which is part of every mask in executeBindings.
 * No field is observed, so onFieldChange always returns false.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import com.miretra.android.R;

public class ItemStatusBindingImpl extends SettingsToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets only 0x8.
     */
    private long dirtyFlags = -1L;

    public ItemStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, and all are found by binding tag because viewsWithIds is null:
        // slot 0 is the LinearLayoutCompat root, 1 an AppCompatImageView, 2 an ImageView and 3 a
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (AppCompatImageView) bindings[1], (LinearLayoutCompat) bindings[0], (TextView) bindings[3]);
        this.icon.setTag(null);
        this.checkIcon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 94, 124 and 72 go to the count, selected and enabled setters; any other id returns
        // false.
        switch (variableId) {
            case 94: {
                setCount((Integer) variable);
                return true;
            }
            case 124: {
                setSelected((Boolean) variable);
                return true;
            }
            case 72: {
                setEnabled((Boolean) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selectedFlag = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a setter running during the pass
        // leaves its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.count;
        Boolean enabledFlag = this.enabledFlag;
        Boolean selectedFlag = this.selectedFlag;
        Drawable gRoundedOrangeShape85dp = null;
        int rowLayoutCount = 0;
        int rowLayoutCount1 = 0;
        // 0xa is enabled plus full invalidation. safeUnbox turns null into false, so a null or
        // false flag clears the background, and true loads rounded_orange_shape_85dp from the
        // container's context.
        if ((dirtyFlags & 0xaL) != 0) {
            // read enabledFlag
            boolean enabledFlagBoolean = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0xaL) != 0) {
                if (enabledFlagBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read enabledFlag ? @drawable/rounded_orange_shape_85dp : null
            gRoundedOrangeShape85dp = enabledFlagBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), R.drawable.rounded_orange_shape_85dp) : null;
        }
        // 0xc is selected plus full invalidation. For example, setSelected(true) alone gives flags
        // 0x4, so icon becomes VISIBLE and checkIcon GONE, while the background (0xa) and the
        // label (0x9) are left untouched. A null or false selected gives the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            // read selectedFlag
            boolean selectedFlagBoolean = ViewDataBinding.safeUnbox(selectedFlag);
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedFlagBoolean) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read selectedFlag ? View.VISIBLE : View.GONE
            rowLayoutCount = selectedFlagBoolean ? View.VISIBLE : View.GONE;
            // read selectedFlag ? View.GONE : View.VISIBLE
            rowLayoutCount1 = selectedFlagBoolean ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(rowLayoutCount);
            this.checkIcon.setVisibility(rowLayoutCount1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, gRoundedOrangeShape85dp);
        }
        // 0x9 is count plus full invalidation; the boxed count, which may be null, goes straight
        // to setMatchPercent.
        if ((dirtyFlags & 0x9L) != 0) {
            AppBindingKt.setMatchPercent(this.label, count);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
