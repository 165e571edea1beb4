/*
 * Abstract base for a banner binding. It holds the banner image view and text view, which a
 * subclass passes in once through the constructor. It also has a protected banner model field that
 * subclasses can fill.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;

/**
 * This binding is used to bind the {@link LoveMatchBannerModel} object to the banner.
 */
public abstract class BannerBindingBase extends ViewDataBinding {

    protected LoveMatchBannerModel banner;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    protected BannerBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView imageView
        , @NonNull TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Subclasses implement this and can keep the value in the protected banner field; the
     * annotation allows null.
     */
    public abstract void setBanner(@Nullable LoveMatchBannerModel banner);
}
