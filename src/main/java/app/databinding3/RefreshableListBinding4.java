package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.binding.StateBaseBinding;

/**
 * List screen with pull-to-refresh, an empty state and a loading state.
 */
public abstract class RefreshableListBinding4 extends ViewDataBinding {

	public final RecyclerView list;

	public final FrameLayout emptyContainer;

	/**
	 * This is the included layout's own binding, so its views and variables are reached through it
	 * rather than through fields here. The include is layout_club_joined_bottom_note.
	 */
	public final LayoutClubJoinedBottomNoteBinding emptyState;

	public final SwipeRefreshLayout refreshLayout;

	public final StateBaseBinding loadingIndicator;

	/**
	 * This variable has no setter on this type.
	 */
	protected String emptyMessage;

	@Bindable
	protected String searchText;

	protected RefreshableListBinding4(Object bindingComponent, View root, int localFieldCount, RecyclerView list,
		FrameLayout emptyContainer, LayoutClubJoinedBottomNoteBinding emptyState, SwipeRefreshLayout refreshLayout,
		StateBaseBinding loadingIndicator) {
		super(bindingComponent, root, localFieldCount);
		this.list = list;
		this.emptyContainer = emptyContainer;
		this.emptyState = emptyState;
		this.refreshLayout = refreshLayout;
		this.loadingIndicator = loadingIndicator;
	}

	// JoinedDiscoveryFragment's name for the joined-club note include.
	public LayoutClubJoinedBottomNoteBinding getLLayout() {
		return emptyState;
	}
}
