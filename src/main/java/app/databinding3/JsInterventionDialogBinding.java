/*
 * Abstract Data Binding base for a bottom dialog: a coordinator and a constraint layout hold an
 * image and four text views. Five String variables drive it: title, subtitle, message,
 * call-to-action text and dismiss text, which a subclass stores and binds through the abstract
 * setters. The static inflate methods build it from the dialog_bottom_js_intervention layout, and
 * the one-argument form forwards with the default binding component.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class JsInterventionDialogBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.TextView footerText;
    public final android.widget.ImageView image;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView tertiaryText;
    // variables
    protected java.lang.String ctaText;
    protected java.lang.String dismissText;
    protected java.lang.String message;
    protected java.lang.String subTitle;
    protected java.lang.String title;

    protected JsInterventionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.constraintlayout.widget.ConstraintLayout constraint
        , android.widget.ImageView image
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView tertiaryText
        , android.widget.TextView footerText
    ) {
        // The image comes first, then the primary, secondary, tertiary and footer texts. Four
        // TextView parameters in a row mean a swapped argument compiles unnoticed.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.coordinator = coordinator;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
    }
    public abstract void setCtaText(java.lang.String ctaText);
    public abstract void setDismissText(java.lang.String dismissText);
    public abstract void setMessage(java.lang.String message);
    public abstract void setSubTitle(java.lang.String subTitle);
    public abstract void setTitle(java.lang.String title);

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent().
     */
    public static JsInterventionDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JsInterventionDialogBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent and attachToParent false, the root of the returned binding is detached.
        // The cast holds only if that layout is bound to this class.
        return (JsInterventionDialogBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.dialog_bottom_js_intervention, null, false, component);
    }
}
