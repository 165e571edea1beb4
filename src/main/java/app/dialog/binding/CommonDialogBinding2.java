/*
 * Holds direct references to four text views of a dialog layout and a slot for a
 * CommonDialogModel, and passes the binding component, root view and observed field count straight
 * to ViewDataBinding. Subclasses supply the views and set the model; this class has no setter,
 * inflate method or binding logic of its own.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding2 extends ViewDataBinding {
    /**
     * Never assigned in this class; being protected, only subclasses or code in this package can
     * set it.
     */
    protected CommonDialogModel dialogModel;
    public final TextView titleText;

    public final TextView messageText;
    public final TextView detailText;
    public final TextView negativeText;
    /**
     * Views are stored in parameter order, so a subclass must pass them as title, message, detail,
     * negative.
     */
    protected CommonDialogBinding2(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    TextView titleText,
                                    TextView messageText,
                                    TextView detailText,
                                    TextView negativeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.negativeText = negativeText;
    }
}
