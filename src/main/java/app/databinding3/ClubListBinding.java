/*
 * Abstract data binding base for a club list screen that only holds typed references to its views:
 * an app bar, two layouts, a horizontal club list, a fragment container, a divider, a frame, a
 * swipe-refresh wrapper and a title. A subclass locates the views and passes them to the protected
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each view in a final field, so the references cannot change after
 * construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.miretra.android.view.OnlyVerticalSwipeRefreshLayout;
import com.miretra.android.view.widgets.NewClubHorizontalListView;

public abstract class ClubListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ConstraintLayout container;
    public final CoordinatorLayout coordinator;
    public final NewClubHorizontalListView listView;
    public final FragmentContainerView fragmentContainer;
    public final View divider;
    public final FrameLayout frame;
    public final OnlyVerticalSwipeRefreshLayout swipeRefresh;
    public final TextView titleView;

    /**
     * Each argument is stored as given without checks; the caller decides which view goes into
     * each slot.
     */
    protected ClubListBinding(Object _bindingComponent, View _root, int _localFieldCount,AppBarLayout appBar,ConstraintLayout container,CoordinatorLayout coordinator,NewClubHorizontalListView listView,FragmentContainerView fragmentContainer,View divider,FrameLayout frame,OnlyVerticalSwipeRefreshLayout swipeRefresh,TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.coordinator = coordinator;
        this.listView = listView;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        this.frame = frame;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
    }

}
