/*
 * Exposes a layout's left image, right image and label text as final fields. Nothing is bound, so
 * images and text are set on these views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView labelText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftImage,
            ImageView rightImage,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }
}
