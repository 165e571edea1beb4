/*
 * Gives typed access to a list screen: a RecyclerView, an empty-state RelativeLayout, a
 * SwipeRefreshLayout and a count label. The static inflate methods build the view tree from
 * R.layout.fragment_followings with no parent, and the constructor stores the view references.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.R;

public abstract class FollowingsFragmentBinding extends ViewDataBinding {

	public final RecyclerView followingList;

	public final RelativeLayout emptyView;

	/**
	 * The refresh spinner keeps showing until setRefreshing(false) is called on it.
	 */
	public final SwipeRefreshLayout refreshLayout;

	public final TextView countText;

	protected FollowingsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
		RecyclerView followingList, RelativeLayout emptyView, SwipeRefreshLayout refreshLayout,
		TextView countText) {
		super(bindingComponent, root, localFieldCount);
		this.followingList = followingList;
		this.emptyView = emptyView;
		this.refreshLayout = refreshLayout;
		this.countText = countText;
	}

	public static FollowingsFragmentBinding inflate(LayoutInflater inflater) {
		// Uses the default binding component, which may be null.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FollowingsFragmentBinding inflateWithComponent(LayoutInflater inflater,
		Object bindingComponent) {
		// Leaves the root unattached, so a fragment can return it from onCreateView without adding
		// it twice.
		return ViewDataBinding.<FollowingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_followings, null, false, bindingComponent);
	}
}
