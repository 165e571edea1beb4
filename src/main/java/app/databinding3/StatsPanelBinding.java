/*
 * Abstract data-binding holder for a LinearLayout panel with four text views. It binds no model,
 * and the constructor stores the views in the order it receives them, so a subclass must pass them
 * as first to fourth.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsPanelBinding extends ViewDataBinding {

    public final LinearLayout panel;
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final TextView fourth;

    protected StatsPanelBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout panel, TextView first, TextView second, TextView third, TextView fourth) {
        super(bindingComponent, rootView, localFieldCount);
        this.panel = panel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
