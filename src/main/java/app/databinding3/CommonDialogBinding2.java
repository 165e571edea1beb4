/*
 * Abstract Data Binding base for a dialog: a coordinator layout wraps a constraint layout holding
 * an icon, a title, a message and two text views used as primary and secondary buttons. A subclass
 * fills them from the protected dialogModel slot.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommonDialogBinding2 extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.ImageView icon;
    public final android.widget.TextView message;
    public final android.widget.TextView primaryButton;
    public final android.widget.TextView secondaryButton;
    public final android.widget.TextView title;
    // variables
    protected com.miretra.android.lwcommonui.model.CommonDialogModel dialogModel;

    protected CommonDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.constraintlayout.widget.ConstraintLayout constraint
        , android.widget.ImageView icon
        , android.widget.TextView message
        , android.widget.TextView primaryButton
        , android.widget.TextView secondaryButton
        , android.widget.TextView title
    ) {
        // The super call sets aside _localFieldCount slots for observed objects before the views
        // are stored. The view parameters come in a different order from the fields, so callers
        // must follow the parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.coordinator = coordinator;
        this.icon = icon;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

}
