/*
 * Binds a feed made of a RecyclerView and a SwipeRefreshLayout, with a ClubHeader as its variable.
 * The one-argument inflate passes the default component to the deprecated two-argument form, which
 * inflates joined_club_day_feed_fragment.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader;

public abstract class JoinedClubFeedBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  public final SwipeRefreshLayout refreshLayout;

  protected ClubHeader clubHeader;

  protected JoinedClubFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  public static JoinedClubFeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinedClubFeedBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated detached from any parent, so getRoot() can be handed to a host such as a fragment's
    // onCreateView result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.joined_club_day_feed_fragment, null,
        false, component);
  }
}
