/*
 * Holds two value-and-label pairs of a stats row as final fields set once by the constructor, and
 * declares no data variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView firstValue;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView secondValue;

    /**
     * Each value comes before its label in the signature, the reverse of the field order.
     */
    protected StatsRowBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView firstValue, android.widget.TextView firstLabel, android.widget.TextView secondValue, android.widget.TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstValue = firstValue;
        this.firstLabel = firstLabel;
        this.secondValue = secondValue;
        this.secondLabel = secondLabel;
    }
}
