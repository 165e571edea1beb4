/*
 * Holds six views of a stats tile as final fields set once by the constructor: title, icon, value,
 * label, sub text and footer. It declares no data variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsGridBinding extends ViewDataBinding {
    public final android.widget.TextView footerText;
    public final android.widget.ImageView icon;
    public final android.widget.TextView labelText;
    public final android.widget.TextView subText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    /**
     * Arguments must come in this signature's order, which differs from the field declarations.
     */
    protected StatsGridBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, android.widget.ImageView icon, android.widget.TextView valueText, android.widget.TextView labelText, android.widget.TextView subText, android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subText = subText;
        this.footerText = footerText;
    }
}
