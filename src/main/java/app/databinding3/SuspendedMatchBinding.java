/*
 * Abstract binding for a suspended-match screen with a coordinator root, two nested
 * ConstraintLayouts, a close button, background and status images, a user avatar view and four
 * text views. Callers pass the user profile through the abstract setter; the recommendation field
 * has no setter here. The static inflate methods build the layout through the data binding
 * library, and the one-argument form supplies the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class SuspendedMatchBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final CoordinatorLayout rootLayout;
    public final AppCompatImageView closeButton;
    public final ImageView statusIcon;
    public final ImageView backgroundImage;
    public final UserImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView actionText;
    protected RecommendationsModel recommendation;
    protected UserProfileModel userProfile;

    /**
     * The parameter background is stored as backgroundImage. Arguments are positional, and
     * cardLayout and innerLayout share a type, as do background and statusIcon and the four
     * TextViews, so swaps compile but bind the wrong views.
     */
    protected SuspendedMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CoordinatorLayout rootLayout, ConstraintLayout cardLayout,
                                    ConstraintLayout innerLayout, AppCompatImageView closeButton,
                                    ImageView background, ImageView statusIcon,
                                    UserImageView avatarImage, TextView titleText,
                                    TextView subtitleText, TextView bodyText,
                                    TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.innerLayout = innerLayout;

        this.closeButton = closeButton;
        this.backgroundImage = background;
        this.statusIcon = statusIcon;
        this.avatarImage = avatarImage;
        this.titleText = titleText;

        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    public abstract void setUserProfile(UserProfileModel userProfileModel);

    /**
     * Inflate item view
     *
     * @param inflater - provides full layout
     * @return- current binding
     */
    public static SuspendedMatchBinding inflate(LayoutInflater inflater) {
        // Behaves the same as the two-argument form called with the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item view with component
     *
     * @param inflater   - provides full layout
     * @param _component - binding component
     * @return - current binding
     */
    @Deprecated
    public static SuspendedMatchBinding inflate(LayoutInflater inflater, Object _component) {
        // With a null parent and a false attach flag, the returned view is detached, and its root
        // layout_ attributes take effect only once the caller adds it to a parent.
        return ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.layout_block_suspended_match_bs, null, false, _component);
    }
}
