/*
 * Binds a profile screen layout. It holds final references to its views and to the bindings of
 * included layouts, plus a set of bindable values that the layout expressions read. The static
 * inflate methods inflate R.layout.fragment_other_user_details with no parent and return the
 * binding as this abstract type. Values go in through abstract setters that a concrete subclass
 * implements. Most of them have a getter here that returns the stored field unchanged, so a getter
 * reflects whatever its field currently holds.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO;
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.appdata.dto.response.remind.UserBriefModel;
import com.miretra.android.flow.common.lw_recycler_view.LWRecyclerView;
import com.miretra.android.flow.other_user_profile.OtherUserDetailsViewModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView;
import com.miretra.android.view.ReadMoreTextView;
import com.miretra.android.view.widgets.ClubHorizontalListView;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.profilebackground.LWProfileBgView;

public abstract class FragmentOtherUserDetailsBinding extends ViewDataBinding {
  /**
   * ambassador is the only bindable value declared before the view fields, and its setter and
   * getter come first below. getAmbassador returns the field as is, so a caller sees null until a
   * value has been stored.
   */
  @Bindable
  protected AmbassadorModel ambassador;

  /**
   * ambassadorCta is typed as the binding of an included layout, not as a View, so its own views
   * are reached through its fields. It is separate from the bindable popUpCta value declared
   * further down.
   */
  @NonNull
  public final AmbassadorPopUpBinding ambassadorCta;

  /**
   * A Barrier places itself at the outer edge of the views it references. Resizing or hiding those
   * views therefore moves anything constrained to the barrier.
   */
  @NonNull
  public final Barrier followBarrier;

  @NonNull
  public final Barrier followersBarrier;

  @NonNull
  public final Barrier statsBarrier;

  @NonNull
  public final Barrier actionsBarrier;

  @NonNull
  public final HapticButton hapticButton;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ClubHorizontalListView clubList;

  @NonNull
  public final FloatingActionButton fabBackButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RelativeLayout frmFollowBottom;

  @NonNull
  public final FrameLayout frmFollowTop;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to every view the Group references,
   * so each Group field shows or hides a whole set of views in one call. A visibility set directly
   * on a member view can be overridden by its Group on the next layout pass.
   */
  @NonNull
  public final Group grpViewsToHideWhenBlocked;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final InterestWidget interestWidget;

  @NonNull
  public final ImageView ivDmDisabledIcon;

  @NonNull
  public final ImageView ivDmIconActive;

  @NonNull
  public final ImageView ivDmNonActiveIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * statsBar, locationCta and emptyState are also bindings of included layouts rather than views.
   */
  @NonNull
  public final ButtonImageTextBinding statsBar;

  @NonNull
  public final LinearLayout linBlockedMsg;

  @NonNull
  public final LocationBinding locationCta;

  @NonNull
  public final BannerBindingBase emptyState;

  /**
   * NestedScrollView passes scroll deltas to and from nested-scrolling children such as
   * RecyclerView, so the lists inside it scroll together with the page.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ReadMoreTextView readMoreText;

  @NonNull
  public final ProgressBar progressTop;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final RecyclerView feedRecycler;

  /**
   * lwRecycler has its own list type, while feedRecycler and recyclerTopPosts are plain
   * RecyclerView fields.
   */
  @NonNull
  public final LWRecyclerView lwRecycler;

  @NonNull
  public final RecyclerView recyclerTopPosts;

  @NonNull
  public final RelativeLayout relativeFooter;

  @NonNull
  public final ConstraintLayout snackbarContainer;

  @NonNull
  public final SpecialNoteView specialNoteView;

  /**
   * refreshLayout adds a pull-to-refresh gesture around its content. Its spinner stays visible
   * until setRefreshing(false) is called on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A Guideline draws nothing and only serves as a fixed line that other views constrain to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView txtPostTitle;

  @NonNull
  public final TextView txtTopPostsTitle;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final View viewDividerPrivate;

  @NonNull
  public final LWProfileBgView backgroundView;

  @NonNull
  public final ImageView shadowImage;

  /**
   * viewModel has an abstract setter but, unlike most values here, no getter in this class.
   */
  @Bindable
  protected OtherUserDetailsViewModel viewModel;

  @Bindable
  protected UserLocationModel location;

  @Bindable
  protected Boolean isVerified;

  @Bindable
  protected Boolean isPrivate;

  /**
   * userBrief and streak have neither a setter nor a getter in this class, so only subclass or
   * package code can read or write them.
   */
  @Bindable
  protected UserBriefModel userBrief;

  @Bindable
  protected LoveMatchBannerModel loveMatchBanner;

  @Bindable
  protected AmbassadorModel.PopUp.Cta popUpCta;

  @Bindable
  protected FollowersReponseDTO followers;

  @Bindable
  protected UserProfileModel userProfile;

  @Bindable
  protected ProfileStreak streak;

  @Bindable
  protected Cta cta;

  @Bindable
  protected OtherUserDetailsModel.Result.Data.User.ShortBio shortBio;

  @Bindable
  protected PostViewMoreListener viewMoreListener;

  /**
   * Every argument is assigned to the field of the same name. Because many parameters share a
   * type, swapping two TextView arguments such as followersText and followingText would still
   * compile and bind the wrong views. A null passed in is stored without a check.
   */
  protected FragmentOtherUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmbassadorPopUpBinding ambassadorCta, Barrier followBarrier, Barrier followersBarrier,
      Barrier statsBarrier, Barrier actionsBarrier, HapticButton hapticButton, Button messageButton,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ClubHorizontalListView clubList,
      FloatingActionButton fabBackButton, ConstraintLayout footerLayout, RelativeLayout frmFollowBottom,
      FrameLayout frmFollowTop, FrameLayout rightFrame, Group grpViewsToHideWhenBlocked, Group groupTwo, Group groupThree,
      InterestWidget interestWidget, ImageView ivDmDisabledIcon, ImageView ivDmIconActive, ImageView ivDmNonActiveIcon,
      ImageView iconImage, ImageView arrowImage, ButtonImageTextBinding statsBar,
      LinearLayout linBlockedMsg, LocationBinding locationCta, BannerBindingBase emptyState,
      NestedScrollView scrollView, ReadMoreTextView readMoreText, ProgressBar progressTop,
      ProgressBar progressBottom, RecyclerView feedRecycler, LWRecyclerView lwRecycler,
      RecyclerView recyclerTopPosts, RelativeLayout relativeFooter, ConstraintLayout snackbarContainer,
      SpecialNoteView specialNoteView, SwipeRefreshLayout refreshLayout, Guideline guideline,
      TextView tvInterest, TextView usernameText, TextView locationText, TextView followersText,
      TextView followingText, TextView bioText, TextView txtPostTitle, TextView txtTopPostsTitle,
      TextView countText, Barrier endBarrier, View viewDividerPrivate, LWProfileBgView backgroundView,
      ImageView shadowImage) {
    // The superclass call has to come first. It records the root view, the optional binding
    // component and the number of observed local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ambassadorCta = ambassadorCta;
    this.followBarrier = followBarrier;
    this.followersBarrier = followersBarrier;
    this.statsBarrier = statsBarrier;
    this.actionsBarrier = actionsBarrier;
    this.hapticButton = hapticButton;
    this.messageButton = messageButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.clubList = clubList;
    this.fabBackButton = fabBackButton;
    this.footerLayout = footerLayout;
    this.frmFollowBottom = frmFollowBottom;
    this.frmFollowTop = frmFollowTop;
    this.rightFrame = rightFrame;
    this.grpViewsToHideWhenBlocked = grpViewsToHideWhenBlocked;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.interestWidget = interestWidget;
    this.ivDmDisabledIcon = ivDmDisabledIcon;
    this.ivDmIconActive = ivDmIconActive;
    this.ivDmNonActiveIcon = ivDmNonActiveIcon;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.statsBar = statsBar;
    this.linBlockedMsg = linBlockedMsg;
    this.locationCta = locationCta;
    this.emptyState = emptyState;
    this.scrollView = scrollView;
    this.readMoreText = readMoreText;
    this.progressTop = progressTop;
    this.progressBottom = progressBottom;
    this.feedRecycler = feedRecycler;
    this.lwRecycler = lwRecycler;
    this.recyclerTopPosts = recyclerTopPosts;
    this.relativeFooter = relativeFooter;
    this.snackbarContainer = snackbarContainer;
    this.specialNoteView = specialNoteView;
    this.refreshLayout = refreshLayout;
    this.guideline = guideline;
    this.tvInterest = tvInterest;
    this.usernameText = usernameText;
    this.locationText = locationText;
    this.followersText = followersText;
    this.followingText = followingText;
    this.bioText = bioText;
    this.txtPostTitle = txtPostTitle;
    this.txtTopPostsTitle = txtTopPostsTitle;
    this.countText = countText;
    this.endBarrier = endBarrier;
    this.viewDividerPrivate = viewDividerPrivate;
    this.backgroundView = backgroundView;
    this.shadowImage = shadowImage;
  }

  /**
   * Each abstract setter is implemented by the concrete subclass. Each getter in this class reads
   * its protected field back directly, without copying or defaulting it.
   */
  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  @Nullable
  public AmbassadorModel getAmbassador() {
    return ambassador;
  }

  public abstract void setViewModel(@Nullable OtherUserDetailsViewModel viewModel);

  public abstract void setLocation(@Nullable UserLocationModel location);

  @Nullable
  public UserLocationModel getLocation() {
    return location;
  }

  public abstract void setIsVerified(@Nullable Boolean isVerified);

  @Nullable
  public Boolean getIsVerified() {
    return isVerified;
  }

  public abstract void setIsPrivate(@Nullable Boolean isPrivate);

  @Nullable
  public Boolean getIsPrivate() {
    return isPrivate;
  }

  public abstract void setLoveMatchBanner(@Nullable LoveMatchBannerModel loveMatchBanner);

  @Nullable
  public LoveMatchBannerModel getLoveMatchBanner() {
    return loveMatchBanner;
  }

  public abstract void setPopUpCta(@Nullable AmbassadorModel.PopUp.Cta popUpCta);

  @Nullable
  public AmbassadorModel.PopUp.Cta getPopUpCta() {
    return popUpCta;
  }

  public abstract void setFollowers(@Nullable FollowersReponseDTO followers);

  @Nullable
  public FollowersReponseDTO getFollowers() {
    return followers;
  }

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  @Nullable
  public UserProfileModel getUserProfile() {
    return userProfile;
  }

  public abstract void setCta(@Nullable Cta cta);

  @Nullable
  public Cta getCta() {
    return cta;
  }

  public abstract void setShortBio(@Nullable OtherUserDetailsModel.Result.Data.User.ShortBio shortBio);

  @Nullable
  public OtherUserDetailsModel.Result.Data.User.ShortBio getShortBio() {
    return shortBio;
  }

  public abstract void setViewMoreListener(@Nullable PostViewMoreListener viewMoreListener);

  @Nullable
  public PostViewMoreListener getViewMoreListener() {
    return viewMoreListener;
  }

  @NonNull
  public static FragmentOtherUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The component comes from DataBindingUtil.getDefaultComponent(), which returns whatever was
    // registered with DataBindingUtil.setDefaultComponent, or null if nothing was.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attachToRoot false, so the root comes back
    // detached. Its root tag's layout_ attributes have no parent to build LayoutParams from and
    // are not applied. The container the root is later added to supplies its layout params
    // instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other_user_details, null, false, component);
  }
}
