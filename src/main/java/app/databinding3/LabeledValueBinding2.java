/*
 * Holds two ConstraintLayout Groups, an included StateBaseBinding header, and title, subtitle,
 * hint, counter and error texts. Label and value strings are set through abstract setters. No
 * getters exist, so the two strings can be read back only from subclasses or package code.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

public abstract class LabeledValueBinding2 extends ViewDataBinding {
    /**
     * A Group only applies visibility and elevation to the views it references; it lays out
     * nothing itself.
     */
    public final Group primaryGroup;

    public final Group secondaryGroup;

    public final StateBaseBinding headerInclude;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView counterText;

    public final TextView errorText;

    protected String mLabel;

    protected String mValue;

    protected LabeledValueBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Group primaryGroup, Group secondaryGroup, StateBaseBinding headerInclude,
            TextView titleText, TextView subtitleText, TextView hintText, TextView counterText,
            TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorText = errorText;
    }

    public abstract void setLabel(String label);

    public abstract void setValue(String value);
}
