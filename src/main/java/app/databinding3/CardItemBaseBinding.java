/*
 * Abstract data-binding base for a card item layout: it exposes three text views and one image
 * view as public final fields and keeps two string variables for concrete subclasses to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final TextView labelView;
    public final ImageView imageView;
    public final TextView captionText;
    public final TextView footerView;
    // variables
    protected String PrimaryText;
    protected String SecondaryText;

    /**
     * Passes the binding component, root view and observable-field count to ViewDataBinding, then
     * stores the views already located by the subclass.
     */
    protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , ImageView imageView
        , TextView captionText
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.imageView = imageView;
        this.captionText = captionText;
        this.footerView = footerView;
    }

}
