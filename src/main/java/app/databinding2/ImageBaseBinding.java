/*
 * Exposes an icon, a relative-layout container and a label from one row layout, and adds two
 * getters that return the container and the label under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RelativeLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.icon = icon;
                    this.container = container;
                    this.label = label;
                }


    /** layout_info_message under the names the chat screen uses: the note and its text. */
    public RelativeLayout getRelInfoMessageNote() { return container; }
    /**
     * Returns the same TextView as the label field.
     */
    public TextView getTvInfoMessage() { return label; }
}
