/*
 * Exposes the image and label views of an image-and-text item and inflates that layout through
 * data binding. Both inflate overloads end in inflateInternal with the same layout id; the
 * three-argument form supplies the default binding component.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;

    protected ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.label = label;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds for the process.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout named by CommonIds.imageTextItemLayout and casts the result. The
        // cast throws ClassCastException if that layout produces a different binding type.
        return (ImageTextItemBinding) inflateInternal(inflater, com.miretra.android.lwcommonui.CommonIds.imageTextItemLayout, root, attachToRoot, component);
    }

}
