/*
 * Abstract Data Binding base for a header in a LinearLayout with title, subtitle and count texts,
 * plus a protected contact slot holding the ConversationSelectContactHeaderModel a subclass binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectContactHeaderBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView count;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    // variables
    protected com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel contact;

    protected SelectContactHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView count
    ) {
        // Three TextView parameters follow the root in the order title, subtitle, count, so a swap
        // compiles unnoticed.
        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

}
