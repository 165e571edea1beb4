/*
 * Holds every view of a recommendation card, twenty-five in all. They are two ConstraintLayout
 * barriers, two divider views, header, content, footer, actions, meta and user layouts, a
 * CardView, the avatar and four action icons, a location tag, a follow button with progress, and
 * TextViews for time, user name, body, the three counts and a tag. All view fields are final and
 * are set once in the constructor. Five model fields have no setters in this class, so the
 * concrete subclass decides how they reach the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.view.widgets.LocationFeedTag;
import com.miretra.android.view.widgets.follow.FollowButtonViewProgress;

public abstract class RecommendationCardBinding3 extends ViewDataBinding {
  /**
   * A Barrier draws nothing; it places itself at the edge of the views it references, so views
   * constrained to it shift when those views change size.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * Declared as a plain View, so only View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * AppCompatImageView rather than ImageView, so AppCompat's tint support is available on these
   * four icons.
   */
  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final LocationFeedTag locationTag;

  @NonNull
  public final ConstraintLayout metaLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final FollowButtonViewProgress followButton;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View bottomDivider;

  protected RecommendationsModel recommendation;

  /**
   * Boxed Integer, so null is possible, and unboxing it to int would throw NullPointerException.
   */
  protected Integer position;

  protected String title;

  protected String subtitle;

  protected JournalAddResponseModel journalResponse;

  /**
   * Takes twenty-five positional view arguments, many sharing a type. Each maps by position to the
   * field of the same name, so inserting or reordering a parameter must be mirrored at every call
   * site.
   */
  protected RecommendationCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, View topDivider, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, CardView cardView,
      ImageView avatarImage, AppCompatImageView likeIcon, AppCompatImageView commentIcon,
      AppCompatImageView shareIcon, AppCompatImageView bookmarkIcon, ConstraintLayout actionsLayout,
      LocationFeedTag locationTag, ConstraintLayout metaLayout, TextView timeText,
      ConstraintLayout userLayout, TextView userNameText, TextView bodyText, TextView likeCountText,
      TextView commentCountText, TextView shareCountText, FollowButtonViewProgress followButton,
      TextView tagText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.topDivider = topDivider;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.actionsLayout = actionsLayout;
    this.locationTag = locationTag;
    this.metaLayout = metaLayout;
    this.timeText = timeText;
    this.userLayout = userLayout;
    this.userNameText = userNameText;
    this.bodyText = bodyText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.followButton = followButton;
    this.tagText = tagText;
    this.bottomDivider = bottomDivider;
  }
}
