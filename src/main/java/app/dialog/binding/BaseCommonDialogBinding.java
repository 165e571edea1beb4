/*
 * Base holder for a four-view dialog: the constructor stores the title, action button, message and
 * cancel views once in final fields, and mModel keeps the CommonDialogModel that a subclass's
 * setModel assigns and its executeBindings reads. CommonDialogBinding3 fills these views from its
 * mapBindings slots 4, 3, 2 and 1.
 */
package app.dialog.binding;

import android.view.View;

public abstract class BaseCommonDialogBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.miretra.android.lwcommonui.model.CommonDialogModel mModel;
    // views
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.TextView messageText;
    public final android.widget.TextView cancelText;

    protected BaseCommonDialogBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView messageText
        , android.widget.TextView cancelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.cancelText = cancelText;
    }

}
