/*
 * Abstract binding for a recommendation card. The constructor stores fifteen references in final
 * public fields, one of them footerInclude of type SettingsToggleBinding, and two
 * RecommendationsModel slots are left for a subclass to fill. No setters or getters are declared
 * here, so all data flow happens in subclasses.
 */
package app.databinding3;

import androidx.databinding.Bindable;

import com.miretra.android.appdata.dto.response.RecommendationsModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecommendationCardBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView verifyIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tagsLayout;
    @NonNull
    public final com.miretra.android.view.widgets.LocationFeedTag locationTag;
    /**
     * Not a View type; the footer's views are reached through this object's own members.
     */
    @NonNull
    public final app.databinding3.SettingsToggleBinding footerInclude;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @NonNull
    public final android.widget.RelativeLayout rootRelative;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.miretra.android.view.widgets.follow.FollowButtonViewProgress followButton;
    @NonNull
    public final android.widget.TextView countText;
    // variables
    @Nullable
    protected com.miretra.android.appdata.dto.response.RecommendationsModel recommendations;

    @Bindable
    protected RecommendationsModel recommendation;

    /**
     * Arguments map one-to-one, in order, to the same-named final fields; swapping two of the same
     * type, such as the four ConstraintLayouts or the three AppCompatImageViews, would still
     * compile but wire the wrong views.
     */
    protected RecommendationCardBinding(final Object _bindingComponent, final android.view.View _root, final int _localFieldCount
            , final androidx.constraintlayout.widget.ConstraintLayout cardRoot, final androidx.constraintlayout.widget.ConstraintLayout contentLayout, final androidx.cardview.widget.CardView cardView
            , final androidx.appcompat.widget.AppCompatImageView avatarIcon, final androidx.appcompat.widget.AppCompatImageView verifyIcon, final androidx.appcompat.widget.AppCompatImageView menuIcon
            , final androidx.constraintlayout.widget.ConstraintLayout tagsLayout, final com.miretra.android.view.widgets.LocationFeedTag locationTag, final app.databinding3.SettingsToggleBinding footerInclude
            , final androidx.constraintlayout.widget.ConstraintLayout actionLayout, final android.widget.RelativeLayout rootRelative, final android.widget.TextView nameText
            , final android.widget.TextView subtitleText, final com.miretra.android.view.widgets.follow.FollowButtonViewProgress followButton, final android.widget.TextView countText
    ) {
        // _localFieldCount is passed through to the base class, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.avatarIcon = avatarIcon;
        this.verifyIcon = verifyIcon;
        this.menuIcon = menuIcon;
        this.tagsLayout = tagsLayout;
        this.locationTag = locationTag;
        this.footerInclude = footerInclude;
        this.actionLayout = actionLayout;
        this.rootRelative = rootRelative;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.followButton = followButton;
        this.countText = countText;
    }
}
