/*
 * Abstract Data Binding base for a feed screen: a root constraint layout contains a RecyclerView
 * and three included layouts, kept as nested bindings for the header, ambassador and placeholder.
 * A protected slot holds the FeedData list a subclass binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedListBinding extends ViewDataBinding {
    // views
    public final AmbassadorBinding2 ambassador;
    public final ClubLocationBinding header;
    public final FooterBinding2 placeholder;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    protected java.util.List<com.miretra.android.lwcore.model.FeedData> feedItems;

    protected FeedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , ClubLocationBinding header
        , AmbassadorBinding2 ambassador
        , androidx.recyclerview.widget.RecyclerView recycler
        , FooterBinding2 placeholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Nested bindings are stored as passed, and the parameters come in the order root, header,
        // ambassador, recycler, placeholder.
        this.ambassador = ambassador;
        this.header = header;
        this.placeholder = placeholder;
        this.recycler = recycler;
        this.root = root;
    }

}
