/*
 * Abstract binding holder for a row with an icon and a text inside a RelativeLayout, with the
 * three views kept in public final fields. In the constructor, the name root means the View
 * parameter passed to ViewDataBinding, while the field of the same name receives rootLayout.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageRowBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    protected TextImageRowBinding(
            final Object bindingComponent,
            final View root,
            final int bindingId,
            @NonNull final RelativeLayout rootLayout,
            @NonNull final ImageView iconImage,
            @NonNull final TextView infoText
    ) {
        super(bindingComponent, root, bindingId);
        this.root = rootLayout;
        this.icon = iconImage;
        this.text = infoText;
    }
}
