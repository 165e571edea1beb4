/*
 * Declares the binding for a dialog with positive and negative actions as an abstract
 * ViewDataBinding. It holds the seven views plus a PositiveNegativeActionDialog and its Builder as
 * binding variables, which subclasses set through setHandler and setDialog. The inflate helpers
 * inflate the layout named by CommonIds.positiveNegativeDialog with no parent, so the caller must
 * place the resulting root view itself.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonIds;
import com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog;

public abstract class PositiveNegativeDialogBinding extends ViewDataBinding {
    /**
     * The Builder given to setHandler, kept for subclass bindings to read.
     */
    protected PositiveNegativeActionDialog.Builder handler;
    /**
     * The dialog instance given to setDialog.
     */
    protected PositiveNegativeActionDialog dialog;
    public final TextView messageView;
    public final AppCompatButton positiveButton;
    public final ImageView iconView;
    public final ImageView closeIcon;
    public final TextView titleView;
    public final TextView negativeText;
    public final TextView positiveText;

    protected PositiveNegativeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView messageView, AppCompatButton positiveButton,
                                            ImageView iconView, ImageView closeIcon, TextView titleView,
                                            TextView negativeText, TextView positiveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    public abstract void setHandler(PositiveNegativeActionDialog.Builder handler);

    public abstract void setDialog(PositiveNegativeActionDialog dialog);

    public static PositiveNegativeDialogBinding inflate(LayoutInflater inflater) {
        // Passes the library's default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PositiveNegativeDialogBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        // With a null parent and attach set to false, the root gets no layout params from a
        // parent; the cast throws ClassCastException if the binding for this layout is not of this
        // type.
        return (PositiveNegativeDialogBinding) ViewDataBinding.inflateInternal(inflater,
                CommonIds.positiveNegativeDialog, null, false, component);
    }
}
