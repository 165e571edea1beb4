/*
 * Abstract binding for a feed layout. The constructor stores thirteen views: content and empty
 * ConstraintLayouts, a constraint Group, a RecyclerView, a SwipeRefreshLayout, two ImageViews,
 * four TextViews and two plain Views. A nullable title string is its only layout variable, with no
 * setter declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeFeedBinding extends ViewDataBinding {

  protected SwipeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout, View headerView,
      Group footerGroup, RecyclerView feedList, SwipeRefreshLayout refreshLayout,
      ImageView avatarImage, ImageView bannerImage, TextView nameText, TextView subtitleText,
      TextView timeText, TextView actionText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.headerView = headerView;
    this.footerGroup = footerGroup;
    this.feedList = feedList;
    this.refreshLayout = refreshLayout;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final View headerView;

  /**
   * footerGroup is a ConstraintLayout Group, which applies its visibility and elevation to the
   * views it references rather than laying them out itself.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final RecyclerView feedList;

  /**
   * refreshLayout is a SwipeRefreshLayout; this class sets neither a refresh listener nor the
   * refreshing state on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View bottomDivider;

  @Nullable
  protected String mTitle;
}
