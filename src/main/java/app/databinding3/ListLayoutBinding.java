/*
 * Base binding for a layout with a root ConstraintLayout, a RecyclerView and an included state
 * layout, all handed in by a subclass constructor and kept in public final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

public abstract class ListLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateBaseBinding stateBinding;

    /**
     * Subclasses pass the views in this exact order; the included layout arrives as its own
     * binding object rather than as a view.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , StateBaseBinding stateBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.stateBinding = stateBinding;
    }
}
