/*
 * Holds typed references to one list item's views: an icon and text views for the title, subtitle,
 * time and count. The constructor stores them and passes the rest to ViewDataBinding; no bound
 * variables are declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView countText;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView titleText
        , TextView subtitleText
        , TextView timeText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.icon = icon;
                    this.titleText = titleText;
                    this.subtitleText = subtitleText;
                    this.timeText = timeText;
                    this.countText = countText;
                }


}
