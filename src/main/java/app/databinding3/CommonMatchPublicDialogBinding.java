/*
 * Abstract binding base for the match dialog layout: it exposes every view of that layout as a
 * public final field and holds the models a concrete subclass binds into them. inflate builds the
 * view tree from the layout resource through ViewDataBinding.inflateInternal and returns the
 * binding the data binding component produces for it, cast to this type. Values reach the subclass
 * through six abstract setters whose names match protected fields below. The other protected
 * fields have no setter declared here.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO;
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcommonui.widgets.timernudge.TimerNudge;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.LocationFeedTag;

public abstract class CommonMatchPublicDialogBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final HapticButton primaryButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final InterestWidget interestWidget;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final UserImageView primaryUserImage;
    @NonNull
    public final UserImageView secondaryUserImage;
    @NonNull
    public final LocationFeedTag primaryLocationTag;
    @NonNull
    public final LocationFeedTag secondaryLocationTag;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @Nullable
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final TimerNudge timerNudge;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView ctaText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final View dividerView;

    @Bindable
    protected UserLocationModel otherLocation;

    @Bindable
    protected UserLocationModel location;

    /**
     * Each abstract setter is implemented by the concrete subclass, which decides how the value is
     * kept and which views rebind.
     */
    public abstract void setPublicMatch(Boolean value);

    public abstract void setLoveMatchBanner(LoveMatchBannerModel value);

    public abstract void setProfile(UserProfileModel value);

    public abstract void setOtherProfile(UserProfileModel value);

    /**
     * The short bio type is nested inside the other-user details response model.
     */
    public abstract void setShortBio(OtherUserDetailsModel.Result.Data.User.ShortBio value);

    public abstract void setViewMoreListener(PostViewMoreListener value);

    /**
     * Each view is assigned exactly as passed, with no checks. Callers must keep this parameter
     * order, because many arguments share a type and a swap would still compile while binding the
     * wrong view.
     */
    protected CommonMatchPublicDialogBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrierTop, Barrier barrierBottom, HapticButton primaryButton, Button cancelButton, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout bodyLayout, FrameLayout frameLayout, Guideline guideline, ImageView closeImage, InterestWidget interestWidget, AppCompatImageView iconImage, ImageView avatarImage, ImageView badgeImage, ImageView statusImage, UserImageView primaryUserImage, UserImageView secondaryUserImage, LocationFeedTag primaryLocationTag, LocationFeedTag secondaryLocationTag, NestedScrollView scrollView, TextView titleText, ProgressBar progressBar, ConstraintLayout summaryLayout, RecyclerView recyclerView, ConstraintLayout listLayout, TimerNudge timerNudge, TextView subtitleText, TextView bodyText, TextView captionText, TextView ctaText, TextView priceText, TextView ratingText, TextView dateText, TextView locationText, TextView nameText, TextView ageText, TextView distanceText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.primaryButton = primaryButton;
        this.cancelButton = cancelButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.frameLayout = frameLayout;
        this.guideline = guideline;
        this.closeImage = closeImage;
        this.interestWidget = interestWidget;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusImage = statusImage;
        this.primaryUserImage = primaryUserImage;
        this.secondaryUserImage = secondaryUserImage;
        this.primaryLocationTag = primaryLocationTag;
        this.secondaryLocationTag = secondaryLocationTag;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.summaryLayout = summaryLayout;
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
        this.timerNudge = timerNudge;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.ctaText = ctaText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.ageText = ageText;
        this.distanceText = distanceText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CommonMatchPublicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToParent false returns a detached root, so root layout attributes
     * that depend on a parent take effect only once the caller adds the view to a container.
     */
    @NonNull
    @Deprecated
    public static CommonMatchPublicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast assumes the layout resource is bound by a subclass of this class; if it is not,
        // a ClassCastException is thrown here.
        return ((CommonMatchPublicDialogBinding) ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.layout_common_match_public_dialog, null, false, component));
    }

    /**
     * Model fields with no setter declared in this class, which only subclasses and same-package
     * code can reach.
     */
    protected RecommendationsModel recommendations;

    protected UserProfileModel profile;

    protected UserProfileModel otherProfile;

    protected UserLocationModel userLocation;

    protected UserLocationModel otherUserLocation;

    protected Cta cta;

    protected FollowersReponseDTO followers;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and whatever reads it
     * must handle null.
     */
    protected Boolean publicMatch;

    protected LoveMatchBannerModel loveMatchBanner;

    @Nullable
    protected PostViewMoreListener viewMoreListener;

    @Nullable
    protected OtherUserDetailsModel.Result.Data.User.ShortBio shortBio;
}
