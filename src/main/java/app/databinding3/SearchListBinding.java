/*
 * Abstract Data Binding base for a search screen: a root constraint layout holds a SearchView, a
 * RecyclerView, an image and a text view, and there are no bound variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.SearchView searchView;
    public final android.widget.TextView emptyText;

    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.SearchView searchView
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        // The root parameter is stored as rootLayout; it comes first in the parameter list even
        // though it is declared third among the fields.
        this.rootLayout = root;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

}
