/*
 * Holds the thirty-one views of a user profile layout (photos, bio, interests, clubs, tags,
 * location and footer) as final fields, plus nine bindable values. Four of those values have
 * abstract setters that subclasses implement. The other five have no accessor here, so only
 * subclasses read or write them. Every bindable value starts out null until it is assigned.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.ShortBio;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.view.widgets.ClubHorizontalListView;
import com.miretra.android.view.widgets.LocationFeedTag;

public abstract class UserProfileBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView bioText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ClubHorizontalListView clubList;

  /**
   * A ConstraintLayout Group sets the visibility and elevation of the views it references all at
   * once. Hiding it hides all of them, even though the Group is not their parent.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final RecyclerView photoList;

  /**
   * A second Group, independent of detailGroup. Changing one group's visibility does not affect
   * the views referenced only by the other.
   */
  @NonNull
  public final Group photoGroup;

  @NonNull
  public final ConstraintLayout bioLayout;

  @NonNull
  public final BannerBindingBase summaryView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final InterestWidget interestWidget;

  @NonNull
  public final ConstraintLayout interestsLayout;

  @NonNull
  public final TextView lastSeenText;

  @NonNull
  public final LocationFeedTag locationTag;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout photosLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final TextView ageText;

  @Bindable
  protected RecommendationsModel mRecommendations;

  /**
   * This is a boxed Integer, so it can hold null. Any code that unboxes it to an int must check
   * for null first, or it throws a NullPointerException.
   */
  @Bindable
  protected Integer mBadgeCount;

  @Bindable
  protected String mNameValue;

  @Bindable
  protected String mBioValue;

  @Bindable
  protected ShortBio mShortBio;

  @Bindable
  protected LoveMatchBannerModel mBannerModel;

  @Bindable
  protected PostViewMoreListener mViewMoreListener;

  /**
   * blockDescription and title lack the m prefix that the other bindable fields use, and there is
   * no setter for them in this class.
   */
  @Bindable
  protected String blockDescription;

  @Bindable
  protected String title;

  /**
   * Thirty-one views follow the three base arguments, grouped roughly by type rather than in field
   * order; dividerView comes last even though it is declared midway through the fields. The six
   * ConstraintLayout and seven TextView arguments can be swapped among themselves without a
   * compile error. The AppCompatTextView arguments would also fit the TextView parameters, because
   * AppCompatTextView extends TextView.
   */
  protected UserProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button actionButton, CardView photoCard, ConstraintLayout bioLayout,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout,
      ConstraintLayout interestsLayout, ConstraintLayout photosLayout,
      ConstraintLayout tagsLayout, ClubHorizontalListView clubList, Group detailGroup,
      Group photoGroup, InterestWidget interestWidget, AppCompatImageView avatarImage,
      LocationFeedTag locationTag, BannerBindingBase summaryView, TextView distanceText,
      ProgressBar progressBar, RelativeLayout overlayLayout, RecyclerView photoList,
      ScrollView scrollView, TextView footerText, TextView heightText, TextView lastSeenText,
      AppCompatTextView bioText, AppCompatTextView summaryText, TextView nameText,
      TextView statusText, AppCompatTextView tagText, TextView ageText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bioText = bioText;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.distanceText = distanceText;
    this.photoCard = photoCard;
    this.clubList = clubList;
    this.detailGroup = detailGroup;
    this.photoList = photoList;
    this.photoGroup = photoGroup;
    this.bioLayout = bioLayout;
    this.summaryView = summaryView;
    this.dividerView = dividerView;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.heightText = heightText;
    this.scrollView = scrollView;
    this.interestWidget = interestWidget;
    this.interestsLayout = interestsLayout;
    this.lastSeenText = lastSeenText;
    this.locationTag = locationTag;
    this.nameText = nameText;
    this.overlayLayout = overlayLayout;
    this.progressBar = progressBar;
    this.photosLayout = photosLayout;
    this.statusText = statusText;
    this.tagText = tagText;
    this.tagsLayout = tagsLayout;
    this.ageText = ageText;
  }

  /**
   * Only these four of the nine bindable values can be set from outside. mBadgeCount, mNameValue,
   * mBioValue, blockDescription and title have no setter declared here.
   */
  public abstract void setRecommendations(@Nullable RecommendationsModel recommendations);

  public abstract void setShortBio(@Nullable ShortBio shortBio);

  public abstract void setBannerModel(@Nullable LoveMatchBannerModel bannerModel);

  public abstract void setViewMoreListener(@Nullable PostViewMoreListener viewMoreListener);
}
