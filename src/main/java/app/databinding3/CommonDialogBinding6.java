/*
 * Keeps final references to the views of a common dialog layout: the coordinator and root layout,
 * then the icon, title, message, and positive and negative text views. It also holds a
 * CommonDialogModel field. No setter is declared for the model, so getDialog returns null until a
 * subclass assigns it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding6 extends ViewDataBinding {

    public final CoordinatorLayout coordinator;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView positiveText;
    public final TextView negativeText;

    protected CommonDialogModel dialog;

    /**
     * Passes the binding component, root view and local field count straight to ViewDataBinding,
     * then stores each view reference unchanged.
     */
    protected CommonDialogBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinator,
            ConstraintLayout rootLayout,
            ImageView iconImage,
            TextView titleText,
            TextView messageText,
            TextView positiveText,
            TextView negativeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public CommonDialogModel getDialog() {
        return this.dialog;
    }
}
