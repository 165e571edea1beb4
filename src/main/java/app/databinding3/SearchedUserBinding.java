/*
 * Binding for one searched user row: three barriers, a progress bar, the root, name, status,
 * follower, following and friend texts, an avatar and two dividers. It keeps a HeaderModel pairing
 * SearchedUserData with SearchHeaderModel, and a separate searchText string.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public abstract class SearchedUserBinding extends ViewDataBinding {
  public final Barrier topBarrier;

  public final Barrier middleBarrier;

  public final Barrier bottomBarrier;

  public final ProgressBar loadingBar;

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  public final ImageView avatarImage;

  public final TextView statusText;

  public final TextView followerText;

  public final TextView followingText;

  public final TextView friendText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Generic over SearchedUserData and SearchHeaderModel; a subclass can assign only a HeaderModel
   * with exactly these type arguments.
   */
  protected HeaderModel<SearchedUserData, SearchHeaderModel> headerModel;

  protected String searchText;

  /**
   * Takes thirteen views in declaration order. The three Barrier, five TextView and two View
   * parameters each share a type, so a misordered call still compiles and binds the wrong view.
   */
  protected SearchedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier middleBarrier, Barrier bottomBarrier, ProgressBar loadingBar,
      ConstraintLayout rootLayout, TextView nameText, ImageView avatarImage, TextView statusText,
      TextView followerText, TextView followingText, TextView friendText, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.followerText = followerText;
    this.followingText = followingText;
    this.friendText = friendText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
