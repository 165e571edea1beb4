/*
 * Exposes the progress indicator, icon, title and subtitle views of a progress item and inflates
 * that layout through data binding. The three-argument inflate supplies the default binding
 * component and forwards to the four-argument form, which calls inflateInternal with the item
 * layout id and casts the resulting binding.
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

public abstract class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    protected ProgressItemBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator
            , ImageView icon
            , TextView title
            , TextView subtitle
    ) {
        // The views are assigned once here and never change, so callers may keep references to
        // them.
        super(bindingComponent, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses CommonIds.progressItemLayout. The cast throws ClassCastException if that layout's
        // binding is not a ProgressItemBinding.
        return (ProgressItemBinding) inflateInternal(inflater, com.miretra.android.lwcommonui.CommonIds.progressItemLayout, root, attachToRoot, component);
    }

}
