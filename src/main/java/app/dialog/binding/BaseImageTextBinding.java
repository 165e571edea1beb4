/*
 * Base holder for a layout of two images and three texts, each view stored once in a final field
 * by the constructor, with no binding variables. ImageTextBinding fills these fields and takes
 * thirdText from the view whose id is IdRes.title.
 */
package app.dialog.binding;

import android.view.View;

public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;

    protected BaseImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
