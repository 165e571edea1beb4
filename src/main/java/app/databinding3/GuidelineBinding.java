/*
 * Abstract Data Binding base for a row laid out against a ConstraintLayout Guideline; the
 * guideline, an icon and a label are final fields assigned in the constructor, and there are no
 * bound variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView icon;
    public final android.widget.TextView label;

    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView icon
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.icon = icon;
        this.label = label;
    }

}
