/*
 * Abstract Data Binding base for a card with title, body and footer texts, plus a protected
 * welcomeCard slot for the WelcomeCardResponse a subclass binds onto them.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeCardBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView body;
    public final android.widget.TextView footer;
    public final android.widget.TextView title;
    // variables
    protected com.miretra.android.flow.conversations.model.WelcomeCardResponse welcomeCard;

    protected WelcomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView body
        , android.widget.TextView footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All three are TextViews passed as title, body, footer, so the parameter order is the
        // only guard against a swap.
        this.body = body;
        this.footer = footer;
        this.title = title;
    }

}
