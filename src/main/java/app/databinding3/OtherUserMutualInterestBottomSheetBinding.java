/*
 * Wraps the mutual-interest bottom sheet layout. The static inflate methods build it from
 * R.layout.other_user_mutual_interest_bottom_sheet, and twenty-three final fields expose every
 * view the constructor receives. Three abstract setters hand a love-match banner, a user profile
 * and a partner profile to a subclass. Both profiles share the UserProfileModel type, so which is
 * which depends only on the setter called.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.LocationFeedTag;

public abstract class OtherUserMutualInterestBottomSheetBinding extends ViewDataBinding {

    /**
     * Banner model for the sheet. Its setter is abstract, so this class only holds whatever value
     * a subclass stores here.
     */
    protected LoveMatchBannerModel loveMatchBanner;

    public final Barrier barrier;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final Guideline guideline;
    public final InterestWidget interestWidget;
    public final AppCompatImageView ivClose;
    public final ImageView ownerAvatar;
    public final UserImageView leftAvatar;
    public final UserImageView rightAvatar;
    public final View divider;
    public final LinearLayoutCompat tagContainer;
    public final LocationFeedTag leftLocationTag;
    public final LocationFeedTag rightLocationTag;
    public final CoordinatorLayout coordinator;
    public final TextView tvDesc;
    public final TextView subtitleText;
    public final TextView leftNameText;
    public final TextView rightNameText;
    public final TextView bodyText;
    public final TextView ctaText;
    public final TextView footerText;

    /**
     * Shares the UserProfileModel type with userProfile below. Only the setter used decides which
     * field a profile lands in, so the compiler cannot catch a swap.
     */
    protected UserProfileModel partnerProfile;

    protected UserProfileModel userProfile;

    /**
     * Takes the view references in declaration order after the three ViewDataBinding arguments.
     * Many share a type (seven TextViews, four ConstraintLayouts, two UserImageViews, two
     * LocationFeedTags), so a misordered call still compiles.
     */
    protected OtherUserMutualInterestBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier,
            ConstraintLayout topLayout,
            ConstraintLayout middleLayout,
            ConstraintLayout bottomLayout,
            ConstraintLayout footerLayout,
            Guideline guideline,
            InterestWidget interestWidget,
            AppCompatImageView ivClose,
            ImageView ownerAvatar,
            UserImageView leftAvatar,
            UserImageView rightAvatar,
            View divider,
            LinearLayoutCompat tagContainer,
            LocationFeedTag leftLocationTag,
            LocationFeedTag rightLocationTag,
            CoordinatorLayout coordinator,
            TextView tvDesc,
            TextView subtitleText,
            TextView leftNameText,
            TextView rightNameText,
            TextView bodyText,
            TextView ctaText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.guideline = guideline;
        this.interestWidget = interestWidget;
        this.ivClose = ivClose;
        this.ownerAvatar = ownerAvatar;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.divider = divider;
        this.tagContainer = tagContainer;
        this.leftLocationTag = leftLocationTag;
        this.rightLocationTag = rightLocationTag;
        this.coordinator = coordinator;
        this.tvDesc = tvDesc;
        this.subtitleText = subtitleText;
        this.leftNameText = leftNameText;
        this.rightNameText = rightNameText;
        this.bodyText = bodyText;
        this.ctaText = ctaText;
        this.footerText = footerText;
    }

    /**
     * Inflates using DataBindingUtil's default component, which is null unless the app has set
     * one.
     */
    public static OtherUserMutualInterestBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the bottom sheet layout with a null parent and attachToParent false. The root comes
     * back unattached, the caller must host it, and no parent-dependent layout parameters are
     * created during inflation.
     */
    @Deprecated
    public static OtherUserMutualInterestBottomSheetBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.other_user_mutual_interest_bottom_sheet, null,
                false, component);
    }

    /**
     * Each of the three setters is abstract and independent of the others; this class imposes no
     * order between them.
     */
    public abstract void setLoveMatchBanner(LoveMatchBannerModel loveMatchBanner);

    public abstract void setUserProfile(UserProfileModel userProfile);

    public abstract void setPartnerProfile(UserProfileModel partnerProfile);
}
