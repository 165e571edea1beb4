/*
 * Exposes the views of a daily content card as final fields and declares ten bindable variables (a
 * filled content model, a journal, a streak, a listener, a presenter, strings and three Boolean
 * flags) that a concrete subclass reads when it binds them into those views. Only the content
 * variable has a setter declared here. Three of the fields are bindings of included layouts, whose
 * inner views are reached through those objects. A group of getters at the end returns some of the
 * same views under other names, so callers written against those names work against this layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.view.widgets.HapticImageView;
import com.miretra.android.view.widgets.HapticTextView;
import com.miretra.android.view.widgets.follow.FollowViewProgress;

import analytics4.UserProfileClickedEvent;

public abstract class DailyContentBinding extends ViewDataBinding {
  /**
   * Generic over BlankGeneralModel; this is the one variable with a declared setter below.
   */
  @Bindable
  protected FilledContentModel<BlankGeneralModel> content;

  @Bindable
  protected String title;

  @Bindable
  protected JournalAddResponseModel journal;

  /**
   * Boxed Boolean, so along with true and false it can be null until set; the same holds for
   * isFollowing and isEnabled.
   */
  @Bindable
  protected Boolean isAnswered;

  @Bindable
  protected ProfileStreak streak;

  /**
   * Listener and presenter are held like data variables, so the layout's bindings can route clicks
   * to them.
   */
  @Bindable
  protected PostViewMoreListener viewMoreListener;

  @Bindable
  protected UserProfileClickedEvent presenter;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean isFollowing;

  @Bindable
  protected Boolean isEnabled;

  /**
   * The six barriers and two guidelines only position other views and are never drawn.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier midBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final HapticImageView closeIcon;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the grouped
   * views are shown or hidden together; infoGroup and buttonGroup work the same way.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final HapticImageView shareIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final HapticImageView commentIcon;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final HapticImageView moreIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Binding of an included layout; getLayoutNameTime returns this same object.
   */
  @NonNull
  public final LocationFeedBinding2 menuView;

  /**
   * Also a binding of an included layout, as is footerView; their inner views live on those
   * bindings.
   */
  @NonNull
  public final AmbassadorProfileBinding8 headerView;

  @NonNull
  public final UserProfileHeaderBinding2 footerView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final LinearLayoutCompat listRow;

  @NonNull
  public final Group infoGroup;

  /**
   * The RecyclerView has no adapter set in this class; getRecyclerViewComments returns it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final HapticTextView captionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final HapticTextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FollowViewProgress progressView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Group buttonGroup;

  /**
   * Four plain View fields; lineOne is also returned by getViewClickCatcher.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineFour;

  protected DailyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier midBarrier, Barrier bottomBarrier, Barrier startBarrier,
      Barrier endBarrier, Barrier labelBarrier, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, HapticImageView closeIcon,
      Group contentGroup, Guideline startGuide, Guideline endGuide, HapticImageView shareIcon,
      ImageView likeIcon, HapticImageView commentIcon, ImageView bookmarkIcon,
      HapticImageView moreIcon, ImageView avatarImage, ImageView badgeImage,
      ShapeableImageView coverImage, ImageView thumbImage, ImageView iconImage, LocationFeedBinding2 menuView,
      AmbassadorProfileBinding8 headerView, UserProfileHeaderBinding2 footerView, LinearLayout actionRow,
      LinearLayout statsRow, LinearLayoutCompat listRow, Group infoGroup, RecyclerView itemList,
      HapticTextView captionText, TextView nameText, View divider, TextView dateText,
      TextView timeText, HapticTextView actionText, TextView countText,
      FollowViewProgress progressView, TextView labelText, Group buttonGroup, View lineOne,
      View lineTwo, View lineThree, View lineFour) {
    // Every view field below is final and assigned once here, in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.midBarrier = midBarrier;
    this.bottomBarrier = bottomBarrier;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.labelBarrier = labelBarrier;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.contentGroup = contentGroup;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.moreIcon = moreIcon;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.menuView = menuView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.actionRow = actionRow;
    this.statsRow = statsRow;
    this.listRow = listRow;
    this.infoGroup = infoGroup;
    this.itemList = itemList;
    this.captionText = captionText;
    this.nameText = nameText;
    this.divider = divider;
    this.dateText = dateText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.countText = countText;
    this.progressView = progressView;
    this.labelText = labelText;
    this.buttonGroup = buttonGroup;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.lineFour = lineFour;
  }

  /**
   * The only setter declared in this class; the other nine variables have none here.
   */
  public abstract void setContent(@Nullable FilledContentModel<BlankGeneralModel> content);

  /* The journal holders read these views under their layout ids (journal_filled_view). */
  public ConstraintLayout getSetProfileLayout() { return footerLayout; }
  /**
   * Returns closeIcon, the same HapticImageView object held in that field.
   */
  public HapticImageView getEtAddComment() { return closeIcon; }
  /**
   * Returns timeText, so text set through either name appears in the same view.
   */
  public TextView getTvContent() { return timeText; }
  /**
   * Returns the lineOne view.
   */
  public View getViewClickCatcher() { return lineOne; }
  /**
   * Returns itemList, the same RecyclerView, so an adapter set through either name is shared.
   */
  public RecyclerView getRecyclerViewComments() { return itemList; }
  /**
   * Returns the included menuView binding, not a plain view.
   */
  public LocationFeedBinding2 getLayoutNameTime() { return menuView; }
}
