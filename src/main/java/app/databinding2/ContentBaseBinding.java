/*
 * Holds typed references to the views of a list layout with a toolbar, a recycler view and an
 * empty-state text, plus a DMRequestsViewModel variable that concrete subclasses bind through
 * setListState. The constructor only stores the views passed in and hands the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;
import app.chat.viewmodel.DMRequestsViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public final CardBaseBinding toolbar;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout layout;
    public final StateBaseBinding toolbarInclude;
    public final TextView emptyText;

    /**
     * Holds the variable that subclasses store through setListState.
     */
    protected DMRequestsViewModel listState;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardBaseBinding toolbar
        , ConstraintLayout container
        , RecyclerView recyclerView
        , ConstraintLayout layout
        , StateBaseBinding toolbarInclude
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.toolbar = toolbar;
                    this.container = container;
                    this.recyclerView = recyclerView;
                    this.layout = layout;
                    this.toolbarInclude = toolbarInclude;
                    this.emptyText = emptyText;
                }

    public abstract void setListState(DMRequestsViewModel listState);


}
