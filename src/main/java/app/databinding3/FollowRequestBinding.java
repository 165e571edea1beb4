/*
 * Binding for a follow request row: two barriers, an ActivityRowView, a progress bar, the root,
 * name and status texts, an avatar and a divider, with a FollowRequestItem variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.activity.FollowRequestItem;

public abstract class FollowRequestBinding extends ViewDataBinding {
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  /**
   * ActivityRowView has no import, so it is a class from this same package, passed in like the
   * platform widgets.
   */
  public final ActivityRowView activityRow;

  public final ProgressBar loadingBar;

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  public final TextView statusText;

  public final ImageView avatarImage;

  public final View dividerView;

  protected FollowRequestItem followRequest;

  /**
   * Takes nine views in declaration order. The subclass must pass them in exactly this order,
   * since several parameters share a type and a swap would still compile.
   */
  protected FollowRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, ActivityRowView activityRow,
      ProgressBar loadingBar, ConstraintLayout rootLayout, TextView nameText, TextView statusText,
      ImageView avatarImage, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.activityRow = activityRow;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
  }
}
