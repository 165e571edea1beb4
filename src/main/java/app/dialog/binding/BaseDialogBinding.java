/*
 * Base holder for a dialog layout of two images, a title, an action button and two texts. The
 * constructor stores each view once in a final field and passes the observed-field count on to
 * ViewDataBinding. mModel is left for a subclass to assign and read; nothing here sets it.
 */
package app.dialog.binding;

import android.view.View;

public abstract class BaseDialogBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.miretra.android.lwcommonui.model.CommonDialogModel mModel;
    // views
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final android.widget.ImageView secondImage;
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    protected BaseDialogBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.ImageView secondImage
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
    ) {
        // localFieldCount sizes the base class's table of observed fields; the views themselves
        // need no registration.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
