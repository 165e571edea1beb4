/*
 * Abstract binding for a friend-search result block: a nested profile-row binding, a result
 * layout, a progress bar, an empty-state layout and four texts, aligned by two Barriers. The views
 * are fixed at construction. Four protected variables hold the searched-user header model, the
 * query, the hint and a click-event object, with no setters declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;
import analytics4.UserProfileClickedEvent;

public abstract class FriendSearchBinding2 extends ViewDataBinding {
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  /**
   * Nested binding for the user row; its views live on AmbassadorProfileBinding4, whose abstract
   * setters take that row's models.
   */
  public final AmbassadorProfileBinding4 userRow;

  public final LinearLayout resultLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout emptyLayout;

  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView actionText;

  public final TextView statusText;

  /**
   * The type is generic over SearchedUserData and SearchHeaderModel, so a header built for any
   * other item type will not fit this field.
   */
  protected HeaderModel<SearchedUserData, SearchHeaderModel> searchedUserModel;

  protected String searchQuery;

  protected String searchHint;

  protected UserProfileClickedEvent searchHeader;

  protected FriendSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, AmbassadorProfileBinding4 userRow,
      LinearLayout resultLayout, ProgressBar progressBar, ConstraintLayout emptyLayout,
      TextView nameText, TextView subtitleText, TextView actionText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.userRow = userRow;
    this.resultLayout = resultLayout;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.statusText = statusText;
  }
}
