/*
 * Abstract binding base for a profile layout. It keeps the profile image and root layout passed by
 * a subclass, plus protected fields for a first name, its initial, a profile and an image URL. Its
 * four abstract setters are implemented by subclasses to fill those fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
    public final ImageView profileImage;
    public final ConstraintLayout rootLayout;
    protected String mFirstName;
    protected String mFirstNameInitial;
    protected UserProfileModel mProfile;

    @Bindable
    protected String profileImageUrl;

    protected UserProfileBaseBinding(final Object o, final View view, final int n, final ImageView profileImage, final ConstraintLayout rootLayout) {
        super(o, view, n);
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses decide how each of these values reaches the views.
     */
    public abstract void setFirstName(@Nullable final String p0);

    public abstract void setProfile(@Nullable final UserProfileModel p0);

    public abstract void setFirstNameInitial(@Nullable final String p0);

    public abstract void setProfileImageUrl(@Nullable final String p0);
}
