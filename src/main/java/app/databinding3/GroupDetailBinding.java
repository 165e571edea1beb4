/*
 * Holds the views of a group detail screen inside a CoordinatorLayout and a NestedScrollView.
 * These include barriers, a member Group, a member RecyclerView and two included layouts exposed
 * as their own bindings, along with three nullable variables. Title and group detail are written
 * through abstract setters that a subclass implements and are read back through plain getters. The
 * user profile has neither, so only a subclass or this package can use it. The constructor only
 * assigns fields and binds nothing.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.flow.group.model.GroupDetailModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class GroupDetailBinding extends ViewDataBinding {
  public final ImageView overlayImage7;

  public final NestedScrollView scrollContainer;

  public final ImageView overlayImage1;

  /**
   * An included layout exposed as a binding of another class; its own views and variables are
   * reached through it, and groupSummary works the same way.
   */
  public final AmbassadorProfileBinding3 groupActions;

  public final TextView countText;

  public final ImageView overlayImage2;

  public final LinearLayout memberRow;

  public final ImageView overlayImage12;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView overlayImage5;

  public final Barrier barrierBottom;

  public final Barrier barrierStart;

  public final Barrier barrierEnd;

  /**
   * As a ConstraintLayout Group it sets the visibility of every view it references, so toggle the
   * group rather than the member views one by one.
   */
  public final Group memberGroup;

  public final TextView descriptionText;

  public final ImageView overlayImage10;

  public final ImageView avatarImage;

  public final ImageView overlayImage9;

  public final RecyclerView memberList;

  public final ConstraintLayout footerLayout;

  public final ImageView overlayImage6;

  public final ImageView overlayImage3;

  public final Barrier barrierTop;

  public final TextView statusText;

  public final ConstraintLayout headerLayout;

  public final ImageView overlayImage11;

  public final ImageView overlayImage4;

  public final ConstraintLayout bodyLayout;

  public final ImageView overlayImage8;

  public final ClubLocationBinding groupSummary;

  public final LinearLayout actionsLayout;

  public final TextView nameText;

  @Nullable
  protected UserProfileModel userProfile;

  @Nullable
  protected GroupDetailModel groupDetail;

  @Nullable
  protected String title;

  /**
   * Arguments come in a different order from the field declarations. Twelve overlay ImageViews run
   * in sequence next to the avatar, alongside four barriers and several TextViews and
   * ConstraintLayouts of the same type. A swapped argument compiles and binds the wrong view, so
   * match each one by parameter name.
   */
  protected GroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatarImage, Barrier barrierTop, Barrier barrierBottom,
      Barrier barrierStart, Barrier barrierEnd, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, CoordinatorLayout coordinatorLayout,
      ConstraintLayout footerLayout, LinearLayout actionsLayout, ImageView overlayImage1,
      ImageView overlayImage2, ImageView overlayImage3, ImageView overlayImage4,
      ImageView overlayImage5, ImageView overlayImage6, ImageView overlayImage7,
      ImageView overlayImage8, ImageView overlayImage9, ImageView overlayImage10,
      ImageView overlayImage11, ImageView overlayImage12, ClubLocationBinding groupSummary,
      AmbassadorProfileBinding3 groupActions, Group memberGroup, LinearLayout memberRow,
      RecyclerView memberList, NestedScrollView scrollContainer, TextView descriptionText,
      TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.footerLayout = footerLayout;
    this.actionsLayout = actionsLayout;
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
    this.overlayImage12 = overlayImage12;
    this.groupSummary = groupSummary;
    this.groupActions = groupActions;
    this.memberGroup = memberGroup;
    this.memberRow = memberRow;
    this.memberList = memberList;
    this.scrollContainer = scrollContainer;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public abstract void setGroupDetail(@Nullable GroupDetailModel groupDetail);

  public abstract void setTitle(@Nullable String title);

  /**
   * Reads the protected field directly and may return null; it reflects whatever the subclass's
   * setGroupDetail stored, and no binding pass is run or awaited.
   */
  public GroupDetailModel getGroupDetail() {
    return groupDetail;
  }

  /**
   * Like getGroupDetail, it returns the raw field, which is null until a title has been stored.
   */
  public String getTitle() {
    return title;
  }
}
