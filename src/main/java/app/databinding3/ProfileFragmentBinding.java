/*
 * Abstract binding for the profile screen layout. It exposes more than forty views and nested
 * objects as final public fields, all set once by the subclass constructor, and declares abstract
 * setters for the bio, streak, location, ambassador, call-to-action and flagged variables. Reads
 * come straight from the protected fields, while writes go through the abstract setters, so what a
 * write triggers depends on the concrete subclass. A second set of accessors serves alternate
 * names: some wrap the same fields or setters, and others look views up by id in the root each
 * time they are called.
 */
package app.databinding3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileFragmentBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView headline;
    /**
     * toolbar, followersInclude, streakInclude, statsPanel, actionPanel and bannerInclude are
     * typed with classes from this package rather than View classes, so their views are reached
     * through those objects' own members.
     */
    @NonNull
    public final app.databinding3.AmbassadorPopUpCtaBinding toolbar;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * contentBarrier, infoBarrier and centerGuide are ConstraintLayout helpers that position other
     * views and show no content themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    @NonNull
    public final com.miretra.android.view.ReadMoreTextView bioText;
    @NonNull
    public final app.databinding3.TickerBinding followersInclude;
    @NonNull
    public final app.databinding3.TickerRowBinding streakInclude;
    @NonNull
    public final android.widget.FrameLayout videoContainer;
    @NonNull
    public final android.widget.FrameLayout photoContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.miretra.android.lwcommonui.widgets.filter.InterestWidget interestWidget;
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView editIcon;
    @NonNull
    public final android.widget.ImageView ivUserSetting;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final app.databinding3.LocationBinding statsPanel;
    @NonNull
    public final app.databinding3.ActionCardBinding actionPanel;
    @NonNull
    public final com.miretra.android.view.OnlyVerticalSwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.view.View topSeparator;
    @NonNull
    public final android.view.View bottomSeparator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationLayout;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.TextView profileImageText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout streakLayout;
    @NonNull
    public final android.widget.RelativeLayout tabContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvJoinedClubs;
    @NonNull
    public final app.databinding3.EmojiTickerBinding bannerInclude;
    @NonNull
    public final com.miretra.android.view.CustomTabLayout tabLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuide;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout followLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout messageLayout;
    @NonNull
    public final android.widget.TextView followersText;
    @NonNull
    public final android.widget.TextView followingText;
    @NonNull
    public final android.widget.TextView postsText;
    @NonNull
    public final android.widget.TextView joinedText;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier infoBarrier;
    @NonNull
    public final com.miretra.android.view.widgets.profilebackground.LWProfileBgView backgroundView;
    @NonNull
    public final com.miretra.android.view.widgets.NonSwipeViewPager pager;
    @NonNull
    public final android.widget.ImageView backArrow;
    // variables
    @Nullable
    protected com.miretra.android.appdata.dto.response.ShortBio shortBio;
    /**
     * Variable slots are written by subclasses through the abstract setters below; the getters
     * here return them exactly as stored.
     */
    @Nullable
    protected com.miretra.android.lwcore.model.AmbassadorModel ambassador;
    @Nullable
    protected com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta cta;
    @Nullable
    protected com.miretra.android.lwcore.model.ProfileStreak streak;
    @Nullable
    protected com.miretra.android.lwcommonui.model.UserLocationModel location;
    /**
     * Boxed Boolean, so null is a third state alongside true and false.
     */
    @Nullable
    protected Boolean flagged;

    protected ProfileFragmentBinding(final Object _bindingComponent, final android.view.View _root, final int _localFieldCount
            , final android.widget.TextView headline, final app.databinding3.AmbassadorPopUpCtaBinding toolbar, final com.google.android.material.appbar.AppBarLayout appBar
            , final androidx.constraintlayout.widget.Barrier contentBarrier, final com.miretra.android.view.ReadMoreTextView bioText, final app.databinding3.TickerBinding followersInclude
            , final app.databinding3.TickerRowBinding streakInclude, final android.widget.FrameLayout videoContainer, final android.widget.FrameLayout photoContainer
            , final android.view.View divider, final com.miretra.android.lwcommonui.widgets.filter.InterestWidget interestWidget, final android.widget.ImageView badgeIcon
            , final android.widget.ImageView coverImage, final android.widget.ImageView shareIcon, final android.widget.ImageView editIcon
            , final android.widget.ImageView ivUserSetting, final androidx.constraintlayout.widget.ConstraintLayout headerLayout, final app.databinding3.LocationBinding statsPanel
            , final app.databinding3.ActionCardBinding actionPanel, final com.miretra.android.view.OnlyVerticalSwipeRefreshLayout refreshLayout, final android.widget.TextView name
            , final android.view.View topSeparator, final android.view.View bottomSeparator, final androidx.constraintlayout.widget.ConstraintLayout locationLayout
            , final android.widget.ImageView profileImage, final android.widget.TextView profileImageText, final androidx.constraintlayout.widget.ConstraintLayout streakLayout
            , final android.widget.RelativeLayout tabContainer, final androidx.recyclerview.widget.RecyclerView rvJoinedClubs, final app.databinding3.EmojiTickerBinding bannerInclude
            , final com.miretra.android.view.CustomTabLayout tabLayout, final androidx.constraintlayout.widget.Guideline centerGuide, final androidx.constraintlayout.widget.ConstraintLayout followLayout
            , final androidx.constraintlayout.widget.ConstraintLayout messageLayout, final android.widget.TextView followersText, final android.widget.TextView followingText
            , final android.widget.TextView postsText, final android.widget.TextView joinedText, final android.widget.TextView ageText
            , final androidx.constraintlayout.widget.Barrier infoBarrier, final com.miretra.android.view.widgets.profilebackground.LWProfileBgView backgroundView, final com.miretra.android.view.widgets.NonSwipeViewPager pager
            , final android.widget.ImageView backArrow
    ) {
        // _localFieldCount tells the base class how many observable fields a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.contentBarrier = contentBarrier;
        this.bioText = bioText;
        this.followersInclude = followersInclude;
        this.streakInclude = streakInclude;
        this.videoContainer = videoContainer;
        this.photoContainer = photoContainer;
        this.divider = divider;
        this.interestWidget = interestWidget;
        this.badgeIcon = badgeIcon;
        this.coverImage = coverImage;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.ivUserSetting = ivUserSetting;
        this.headerLayout = headerLayout;
        this.statsPanel = statsPanel;
        this.actionPanel = actionPanel;
        this.refreshLayout = refreshLayout;
        this.name = name;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.locationLayout = locationLayout;
        this.profileImage = profileImage;
        this.profileImageText = profileImageText;
        this.streakLayout = streakLayout;
        this.tabContainer = tabContainer;
        this.rvJoinedClubs = rvJoinedClubs;
        this.bannerInclude = bannerInclude;
        this.tabLayout = tabLayout;
        this.centerGuide = centerGuide;
        this.followLayout = followLayout;
        this.messageLayout = messageLayout;
        this.followersText = followersText;
        this.followingText = followingText;
        this.postsText = postsText;
        this.joinedText = joinedText;
        this.ageText = ageText;
        this.infoBarrier = infoBarrier;
        this.backgroundView = backgroundView;
        this.pager = pager;
        this.backArrow = backArrow;
    }

    /**
     * The setters are abstract, so storing a value, and any rebind that follows, is left to the
     * concrete subclass.
     */
    public abstract void setAmbassador(@Nullable com.miretra.android.lwcore.model.AmbassadorModel Ambassador);

    public abstract void setCta(@Nullable com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta Cta);

    /**
     * Returns the field as stored; after setShortBio it reflects the new value only if the
     * subclass's setBio writes shortBio.
     */
    @Nullable
    public com.miretra.android.appdata.dto.response.ShortBio getShortBio() {
        return shortBio;
    }

    public abstract void setBio(@Nullable com.miretra.android.appdata.dto.response.ShortBio Bio);

    /**
     * setProfileStreak forwards here, so both names reach the same subclass code.
     */
    public abstract void setStreak(@Nullable com.miretra.android.lwcore.model.ProfileStreak Streak);

    public abstract void setLocation(@Nullable com.miretra.android.lwcommonui.model.UserLocationModel Location);

    /**
     * Takes a Boolean rather than a boolean so callers can pass null; how null is shown is decided
     * by the subclass.
     */
    public abstract void setFlagged(@Nullable Boolean Flagged);

    @Nullable
    public com.miretra.android.lwcore.model.ProfileStreak getStreak() {
        return streak;
    }

    // The older Me tab (flow.user.ui.MeFragment) reads this layout under its own names.
    public com.miretra.android.view.widgets.NonSwipeViewPager getMePager() {
        // Returns the same object as the public pager field, under the alternate name.
        return pager;
    }

    public void setShortBio(@Nullable com.miretra.android.appdata.dto.response.ShortBio bio) {
        // Forwards to the abstract setBio, so the effect is the same as setting the bio variable
        // directly.
        setBio(bio);
    }

    @Nullable
    public com.miretra.android.lwcore.model.ProfileStreak getProfileStreak() {
        return streak;
    }

    public void setProfileStreak(@Nullable com.miretra.android.lwcore.model.ProfileStreak profileStreak) {
        // Forwards to setStreak; getProfileStreak then reads the streak field back.
        setStreak(profileStreak);
    }

    public android.widget.ImageView getIvEdit() {
        // These getters search the root hierarchy by id on every call and cache nothing;
        // findViewById returns null when the inflated layout has no view with that id, so callers
        // must handle null.
        return getRoot().findViewById(com.miretra.android.R.id.iv_edit);
    }

    public android.widget.FrameLayout getFrmProfileStreak() {
        return getRoot().findViewById(com.miretra.android.R.id.frm_profile_streak);
    }

    /**
     * Same lookup pattern as the getter above: one tree search per call, and null if
     * txt_ambassador is absent.
     */
    public android.widget.TextView getTxtAmbassador() {
        return getRoot().findViewById(com.miretra.android.R.id.txt_ambassador);
    }

    public android.widget.TextView getBioUnfilled() {
        return getRoot().findViewById(com.miretra.android.R.id.bio_unfilled);
    }

    public android.widget.TextView getTvProfileLink() {
        return getRoot().findViewById(com.miretra.android.R.id.tv_profile_link);
    }

    /**
     * Same lookup pattern: one tree search per call, and null if tv_friends_count is absent.
     */
    public android.widget.TextView getTvFriendsCount() {
        return getRoot().findViewById(com.miretra.android.R.id.tv_friends_count);
    }

    public android.widget.TextView getTvFindFriend() {
        return getRoot().findViewById(com.miretra.android.R.id.tv_find_friend);
    }

    public android.widget.TextView getTvMyFriend() {
        return getRoot().findViewById(com.miretra.android.R.id.tv_my_friend);
    }

    public android.widget.TextView getTvListenerCount() {
        // The generic findViewById result is cast to the declared return type when it is returned,
        // so a view of another class under this id throws ClassCastException.
        return getRoot().findViewById(com.miretra.android.R.id.tv_listener_count);
    }
}
