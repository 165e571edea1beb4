/*
 * Holds the seven views of a dialog layout: a coordinator root, a content container, an icon,
 * title and message texts, and two action buttons. It also has a protected model slot that a
 * concrete binding fills. A subclass finds the views and passes them to the constructor in the
 * declared order.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonDialogBinding17 extends ViewDataBinding  {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView positiveButton;
    @NonNull
    public final android.widget.TextView negativeButton;

    /**
     * This class declares the field but has no setter for it, so only a subclass assigns it.
     */
    protected com.miretra.android.lwcommonui.model.CommonDialogModel mModel;

    /**
     * This constructor need views to access the Views with IDs, passed as the bindings[] variable
     * into the super class constructor and the instance variables that hold the Views.
     */
    protected CommonDialogBinding17(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView iconView
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , android.widget.TextView positiveButton
        , android.widget.TextView negativeButton
        ) {
        // The super call records the root view and the number of observable fields the subclass
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
