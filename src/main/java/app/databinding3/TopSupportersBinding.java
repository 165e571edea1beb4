/*
 * Binding for a top-supporters screen: three ProfileEmojiTopperLayout slots, a Group for their
 * header, a Barrier, a RecyclerView inside a SwipeRefreshLayout, an included header binding and a
 * title. Callers create it with the static inflate pair. The one-argument form supplies the
 * default binding component, and the result is not attached to any parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.R;
import com.miretra.android.view.widgets.ProfileEmojiTopperLayout;
import app.dialog.binding.BaseButtonImageBinding;

public abstract class TopSupportersBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ProfileEmojiTopperLayout topLayout;

  /**
   * Toggling this Group's visibility shows or hides every view it references at once, so the
   * topper header can be switched as one unit.
   */
  public final Group groupTopperHeader;

  public final RecyclerView supportersList;

  public final ProfileEmojiTopperLayout middleLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final ProfileEmojiTopperLayout bottomLayout;

  public final BaseButtonImageBinding headerView;

  public final TextView titleText;

  protected TopSupportersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ProfileEmojiTopperLayout topLayout, Group groupTopperHeader,
      RecyclerView supportersList, ProfileEmojiTopperLayout middleLayout,
      SwipeRefreshLayout refreshLayout, ProfileEmojiTopperLayout bottomLayout,
      BaseButtonImageBinding headerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.topLayout = topLayout;
    this.groupTopperHeader = groupTopperHeader;
    this.supportersList = supportersList;
    this.middleLayout = middleLayout;
    this.refreshLayout = refreshLayout;
    this.bottomLayout = bottomLayout;
    this.headerView = headerView;
    this.titleText = titleText;
  }

  public static TopSupportersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopSupportersBinding inflate(LayoutInflater inflater, Object component) {
    // This two-argument overload is marked deprecated, so new callers should go through
    // inflate(inflater), which supplies the default component.
    return (TopSupportersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_supporters, null, false, component);
  }
}
