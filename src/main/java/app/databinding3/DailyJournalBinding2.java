/*
 * Gives a data binding subclass one typed field for each view of a daily journal card. These
 * include barriers, guidelines and groups that only shape layout, and two included layouts exposed
 * as their own bindings. It also keeps seven nullable variables, such as the filled daily content,
 * the journal response and a follow flag. The constructor only assigns fields and neither tags nor
 * binds views. No variable setters are declared here, so filling views from the variables is left
 * to a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics4.UserProfileClickedEvent;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.view.widgets.follow.FollowViewProgress;

public abstract class DailyJournalBinding2 extends ViewDataBinding {
  public final ImageView overlayImage7;

  /**
   * This is the binding of an included layout rather than a view; its inner views are reached
   * through this object's own fields, and statsView works the same way.
   */
  public final LocationFeedBinding2 streakView;

  public final ImageView overlayImage1;

  public final TextView commentCountText;

  public final ImageView overlayImage8;

  public final LinearLayout footerRow;

  public final FollowViewProgress progressView;

  public final ImageView overlayImage2;

  /**
   * Barriers and guidelines take part only in ConstraintLayout positioning and draw nothing, so
   * changing them moves every view constrained against them.
   */
  public final Barrier startBarrier;

  public final LinearLayout actionRow;

  public final ImageView avatarImage;

  public final Barrier topBarrier;

  public final ImageView overlayImage9;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a member's own
   * visibility can be overwritten by the group's; contentGroup and groupHeader behave the same
   * way.
   */
  public final Group emptyGroup;

  public final RecyclerView feedList;

  public final Barrier bottomBarrier;

  public final TextView timestampText;

  public final TextView captionText;

  public final ImageView overlayImage5;

  public final ConstraintLayout contentLayout;

  public final ImageView overlayImage10;

  public final Group contentGroup;

  public final ImageView overlayImage6;

  public final ImageView overlayImage3;

  public final View dividerView;

  public final View bottomDivider;

  public final TextView statusText;

  public final ConstraintLayout headerLayout;

  public final ImageView overlayImage11;

  public final ImageView overlayImage4;

  public final Barrier endBarrier;

  public final ConstraintLayout bodyLayout;

  public final TextView likeCountText;

  public final TextView shareCountText;

  public final Guideline endGuide;

  public final Guideline startGuide;

  public final Group groupHeader;

  public final ProfileStreakBinding7 statsView;

  public final View topDivider;

  /**
   * The field's type is FilledContentModel with exactly BlankGeneralModel as its type argument, so
   * a model parameterised with any other type, even a subtype, cannot be stored here without a
   * cast.
   */
  @Nullable
  protected FilledContentModel<BlankGeneralModel> dailyContent;

  @Nullable
  protected String journalId;

  @Nullable
  protected JournalAddResponseModel journalResponse;

  /**
   * Boxed, so null means the follow state is unknown, separate from true or false; unboxing a null
   * value throws.
   */
  @Nullable
  protected Boolean isFollowing;

  @Nullable
  protected ProfileStreak streak;

  @Nullable
  protected PostViewMoreListener moreListener;

  @Nullable
  protected UserProfileClickedEvent profileModel;

  /**
   * Views arrive in a different order from the field declarations, with many neighbours of the
   * same type: eleven overlay images in sequence, four barriers and six TextViews. A positional
   * mismatch compiles silently and wires the wrong view, so match each argument by its parameter
   * name.
   */
  protected DailyJournalBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, Barrier startBarrier, Barrier endBarrier,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, LinearLayout actionRow,
      ImageView avatarImage, Group groupHeader, Guideline startGuide, Guideline endGuide,
      ImageView overlayImage1, ImageView overlayImage2, ImageView overlayImage3,
      ImageView overlayImage4, ImageView overlayImage5, ImageView overlayImage6,
      ImageView overlayImage7, ImageView overlayImage8, ImageView overlayImage9,
      ImageView overlayImage10, ImageView overlayImage11, LocationFeedBinding2 streakView,
      ProfileStreakBinding7 statsView, LinearLayout footerRow, ConstraintLayout contentLayout,
      Group contentGroup, RecyclerView feedList, TextView captionText, View dividerView,
      TextView likeCountText, TextView commentCountText, TextView shareCountText,
      TextView timestampText, FollowViewProgress progressView, TextView statusText,
      Group emptyGroup, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.actionRow = actionRow;
    this.avatarImage = avatarImage;
    this.groupHeader = groupHeader;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.overlayImage1 = overlayImage1;
    this.overlayImage2 = overlayImage2;
    this.overlayImage3 = overlayImage3;
    this.overlayImage4 = overlayImage4;
    this.overlayImage5 = overlayImage5;
    this.overlayImage6 = overlayImage6;
    this.overlayImage7 = overlayImage7;
    this.overlayImage8 = overlayImage8;
    this.overlayImage9 = overlayImage9;
    this.overlayImage10 = overlayImage10;
    this.overlayImage11 = overlayImage11;
    this.streakView = streakView;
    this.statsView = statsView;
    this.footerRow = footerRow;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.feedList = feedList;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.timestampText = timestampText;
    this.progressView = progressView;
    this.statusText = statusText;
    this.emptyGroup = emptyGroup;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /* The journal holders read these views under their layout ids (journal_filled_featured_expert_view). */
  public ConstraintLayout getSetProfileLayout() { return bodyLayout; }
  public ImageView getEtAddComment() { return avatarImage; }
  public TextView getTvContent() { return commentCountText; }
}
