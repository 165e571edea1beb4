/*
 * Abstract data-binding base for an ambassador profile layout. A subclass's constructor receives
 * four inflated views and exposes them as final public fields. Callers push the ambassador, user
 * profile, title and subtitle into the subclass through the four abstract setters. The protected
 * model fields have no setters here, so only subclasses or code in this package can write them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorProfileBinding10 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView titleText;

    // Entity classes for specific binding methods
    protected UserProfileModel userProfile;
    protected AmbassadorModel ambassador;
    protected String ambassadorTitle;
    protected String ambassadorSubtitle;
    protected String badgeTitle;
    protected ProfileStreak profileStreak;

    protected analytics4.UserProfileClickedEvent viewModel;

    /**
     * Arguments are positional and do not follow field order: titleText comes before badgeImage.
     * avatarImage and badgeImage are both ImageView, so swapping them still compiles but binds
     * each field to the wrong view.
     */
    protected AmbassadorProfileBinding10(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, android.widget.ImageView avatarImage,
                                         android.widget.TextView titleText, ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
    }

    public abstract void setAmbassador(AmbassadorModel ambassador);

    public abstract void setTitle(String title);

    public abstract void setUserProfile(UserProfileModel userProfile);

    public abstract void setSubtitle(String subtitle);
}
