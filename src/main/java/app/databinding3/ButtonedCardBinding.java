/*
 * Abstract Data Binding base for a card with a title, a subtitle, a button and a nested
 * StringLabelBinding footer, with protected card and text slots holding the values a subclass
 * binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonedCardBinding extends ViewDataBinding {
    // views
    public final android.widget.Button button;
    public final StringLabelBinding footer;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView title;
    // variables
    protected com.miretra.android.appdata.dto.response.activity.ButtonedCard card;
    protected java.lang.String text;

    protected ButtonedCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , StringLabelBinding footer
        , android.widget.TextView title
        , android.widget.TextView subtitleText
    ) {
        // Views arrive in the order button, footer, title, subtitle, and each is stored once in a
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.footer = footer;
        this.title = title;
        this.subtitleText = subtitleText;
    }

}
