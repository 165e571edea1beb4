/*
 * Declares a state item binding as an abstract ViewDataBinding with three image views and two text
 * views. It keeps eight binding variables as fields and an abstract setter for each. Subclasses
 * decide which dirty bit each setter raises and how executeBindings turns the stored values into
 * view state.
 */
package app.dialog.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StateBaseBinding extends ViewDataBinding {
    /**
     * Variables use nullable String, Drawable and boxed Boolean types, so null stands for a value
     * that is not set.
     */
    protected String label;
    protected String title;
    protected Drawable backgroundIcon;
    protected Boolean selected;
    protected String subtitle;
    protected Boolean enabled;
    protected Drawable endIcon;
    protected Drawable startIcon;
    /**
     * View references are final and assigned once, in the constructor.
     */
    public final ImageView backgroundView;
    public final ImageView endIconView;
    public final ImageView startIconView;
    public final TextView titleView;
    public final TextView labelView;

    protected StateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView backgroundView, ImageView endIconView, ImageView startIconView,
                               TextView titleView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.endIconView = endIconView;
        this.startIconView = startIconView;
        this.titleView = titleView;
        this.labelView = labelView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setSelected(Boolean selected);

    public abstract void setLabel(String label);

    public abstract void setTitle(String title);

    public abstract void setEndIcon(Drawable endIcon);

    public abstract void setStartIcon(Drawable startIcon);

    public abstract void setBackgroundIcon(Drawable backgroundIcon);

}
