/*
 * Abstract Data Binding base for a discovery item with an icon and a label, plus a protected item
 * slot for the DiscoveryItemData that a subclass binds onto them.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DiscoveryItemBinding2 extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.widget.TextView label;
    // variables
    protected com.miretra.android.flow.clubs.model.DiscoveryItemData item;

    protected DiscoveryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
