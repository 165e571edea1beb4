/*
 * Holds the views of a searchable list screen as final fields: a search view, a recycler view, a
 * text view, a progress bar and a relative layout. A subclass constructor sets each one once, and
 * no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {

  public final TextView emptyText;

  public final ProgressBar progressBar;

  public final RelativeLayout searchLayout;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ProgressBar progressBar, RelativeLayout searchLayout,
      RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
