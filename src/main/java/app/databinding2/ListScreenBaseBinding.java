/*
 * Gives typed access to the views of the users list screen: a header with title, subtitle and
 * footer texts, a search view, a recycler view, an empty-state layout with a button and text, and
 * an included toolbar binding. A DmUsersListViewModel is stored in viewModel through setViewModel,
 * which the subclass implements to refresh the bound views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;
import dm.requests.DmUsersListViewModel;

public abstract class ListScreenBaseBinding extends ViewDataBinding {

    public final Button button;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final Group group;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyText;
    /**
     * An included layout's binding rather than a view, so its rebinds and lifecycle owner are
     * driven by the containing binding.
     */
    public final StateBaseBinding toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    /**
     * When this is null, ListScreenBinding clears the texts, sets the button and subtitle
     * visibility from absent data and removes the button's click listener.
     */
    protected DmUsersListViewModel viewModel;

    protected ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ConstraintLayout container
        , ImageView icon
        , Group group
        , ConstraintLayout headerLayout
        , RecyclerView recyclerView
        , SearchView searchView
        , ConstraintLayout emptyLayout
        , TextView emptyText
        , StateBaseBinding toolbar
        , TextView titleView
        , TextView subtitleView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.button = button;
                    this.container = container;
                    this.icon = icon;
                    this.group = group;
                    this.headerLayout = headerLayout;
                    this.recyclerView = recyclerView;
                    this.searchView = searchView;
                    this.emptyLayout = emptyLayout;
                    this.emptyText = emptyText;
                    this.toolbar = toolbar;
                    this.titleView = titleView;
                    this.subtitleView = subtitleView;
                    this.footerView = footerView;
                }

    public abstract void setViewModel(DmUsersListViewModel viewModel);

}
