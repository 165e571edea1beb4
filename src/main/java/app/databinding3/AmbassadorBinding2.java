/*
 * Abstract binding base that holds the avatar, name and icon views of its layout, plus the model
 * values a concrete subclass binds into them. Subclasses implement the label, profile and image
 * URL setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView iconImage;

    public abstract void setLabel(String value);

    public abstract void setProfile(UserProfileModel value);

    public abstract void setImageUrl(String value);

    /**
     * The views arrive already located and are stored as given, and localFieldCount goes to
     * ViewDataBinding to size its observed-field tracking.
     */
    protected AmbassadorBinding2(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, TextView nameText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.iconImage = iconImage;
    }

    /**
     * No setter is declared here for this field or for subtitle, so only subclasses and
     * same-package code can reach them.
     */
    protected AmbassadorModel ambassador;

    protected String labelText;

    protected UserProfileModel profile;

    protected String subtitle;

    protected String imageUrl;
}
