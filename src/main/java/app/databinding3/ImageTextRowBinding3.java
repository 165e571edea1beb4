/*
 * Abstract Data Binding base for a LinearLayout row with two image views, a label and a caption,
 * and no bound variables, so callers set the views directly.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding3 extends ViewDataBinding {
    // views
    public final android.widget.TextView caption;
    public final android.widget.ImageView image;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView label;
    public final android.widget.LinearLayout row;

    protected ImageTextRowBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView label
        , android.widget.ImageView image
        , android.widget.LinearLayout row
        , android.widget.TextView caption
    ) {
        // The two ImageView and two TextView parameters share types, so a swapped argument
        // compiles; follow the order imageView, label, image, row, caption.
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.image = image;
        this.imageView = imageView;
        this.label = label;
        this.row = row;
    }

}
