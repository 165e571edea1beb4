/*
 * Binds eight state variables to a ConstraintLayout item with a background image, start and end
 * icons, a title and a label. The setters store a value, OR in their own dirty bit and request a
 * rebind. executeBindings takes and clears the flags, works out visibility and placeholder
 * drawables for the parts whose bits are set, and writes only those views. Bit 0x100 means full
 * invalidation and is in every mask, so the first pass after construction writes every bound view.
 */
package app.dialog.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcommonui.DrawableRes;

public class StateBinding extends StateBaseBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // No id map is used; all six views are located by mapBindings without id entries.
        viewsWithIds = null;
    }

    /**
     * Bits are 0x2 title, 0x4 start icon, 0x8 enabled, 0x10 subtitle, 0x20 end icon, 0x40
     * background icon, 0x80 label and 0x100 full invalidation.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public StateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private StateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor is background 1, end icon 4, start icon 5, title 3
        // and label 2, with slot 0 as the root; no variable is observable, so the local field
        // count is zero.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (ImageView) bindings[4], (ImageView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        backgroundView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        endIconView.setTag(null);
        startIconView.setTag(null);
        titleView.setTag(null);
        labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1 also contains 0x100, so hasPendingBindings is already true before this line
            // replaces it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id goes to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast; unknown ids return false.
        if (BindingIds.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BindingIds.title == variableId) {
            setTitle((String) variable);
        } else if (BindingIds.startIcon == variableId) {
            setStartIcon((Drawable) variable);
        } else if (BindingIds.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingIds.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BindingIds.endIcon == variableId) {
            setEndIcon((Drawable) variable);
        } else if (BindingIds.backgroundIcon == variableId) {
            setBackgroundIcon((Drawable) variable);
        } else if (BindingIds.label == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The subtitle is never shown as text; executeBindings hands it to setBackgroundColorHex
        // for the root layout under mask 0x110.
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Only the enabled state of titleView depends on this value, through mask 0x108.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setLabel(String label) {
        // Bit 0x80, together with 0x100, makes mask 0x180, which drives both the label's
        // visibility and its text.
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.label);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setBackgroundIcon(Drawable backgroundIcon) {
        // Bit 0x40 makes mask 0x140, which covers the placeholder fallback and the background
        // drawable.
        this.backgroundIcon = backgroundIcon;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.backgroundIcon);
        super.requestRebind();
    }

    @Override
    public void setEndIcon(Drawable endIcon) {
        this.endIcon = endIcon;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.endIcon);
        super.requestRebind();
    }

    @Override
    public void setStartIcon(Drawable startIcon) {
        this.startIcon = startIcon;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.startIcon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock makes a setter that runs during the pass raise bits for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the rest of the pass works on one consistent
        // set of values.
        String title = this.title;
        Drawable startIcon = this.startIcon;
        Boolean enabled = this.enabled;
        String subtitle = this.subtitle;
        Drawable endIcon = this.endIcon;
        Drawable backgroundIcon = this.backgroundIcon;
        String label = this.label;
        // The title counts as visible only when its bit is set and the title is not null. Example:
        // "Hi" with 0x2 set gives visible and text "Hi"; null gives hidden and null text.
        boolean titleVisible = (dirtyFlags & 0x102L) != 0 && title != null;
        boolean startIconVisible = false;
        if ((dirtyFlags & 0x104L) != 0) {
            startIconVisible = startIcon != null;
            if (startIconVisible) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // safeUnbox turns a null enabled into false, so an unset value disables the title view.
        boolean titleEnabled = (dirtyFlags & 0x108L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        boolean endIconVisible = false;
        if ((dirtyFlags & 0x120L) != 0) {
            endIconVisible = endIcon != null;
            if (endIconVisible) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        boolean backgroundIconNull = false;
        if ((dirtyFlags & 0x140L) != 0) {
            // Example: a null background with 0x40 set gives backgroundIconNull = true, so the
            // placeholder is loaded below.
            backgroundIconNull = backgroundIcon == null;
            if (backgroundIconNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        boolean labelVisible = (dirtyFlags & 0x180L) != 0 && label != null;

        // missing icons fall back to the placeholder drawable
        if ((dirtyFlags & 0x140L) != 0) {
            if (backgroundIconNull) {
                // AppCompatResources resolves the placeholder from the view's own context, which
                // also handles vector drawables on older platforms.
                backgroundIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundView.getContext(), DrawableRes.iconPlaceholder);
            }
        } else {
            // With the background bit clear the local becomes null, but the background view is not
            // written in that case, so it keeps its drawable.
            backgroundIcon = null;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            if (!startIconVisible) {
                // Example: a null start icon with 0x4 set gives setVisible false while the view
                // still receives the placeholder drawable.
                startIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.startIconView.getContext(), DrawableRes.iconPlaceholder);
            }
        } else {
            startIcon = null;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if (!endIconVisible) {
                endIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.endIconView.getContext(), DrawableRes.iconPlaceholder);
            }
        } else {
            endIcon = null;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backgroundView, backgroundIcon);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The subtitle string is used only as the root layout's background colour value.
            CommonViewUtils.setBackgroundColorHex(this.rootLayout, subtitle);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            CommonViewUtils.setVisible(this.endIconView, endIconVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.endIconView, endIcon);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Visibility is set before the drawable, and both happen only when 0x104 is set.
            CommonViewUtils.setVisible(this.startIconView, startIconVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.startIconView, startIcon);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            CommonViewUtils.setVisible(this.titleView, titleVisible);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Applied under 0x108 only, apart from the title text bits, so changing the text never
            // resets the enabled state.
            this.titleView.setEnabled(titleEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            CommonViewUtils.setVisible(this.labelView, labelVisible);
            // The label text is set even when it is null, along with a false visibility flag.
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
