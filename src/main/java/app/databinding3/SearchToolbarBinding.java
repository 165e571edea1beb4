/*
 * Holds the app bar, toolbar, search view and its container for a search screen, together with two
 * RecyclerViews (results and suggestions) and a TextView. It binds no variables, and one accessor
 * exposes an existing view under a second name.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  public final LinearLayout searchContainer;

  public final Toolbar toolbar;

  public final AppBarLayout appBar;

  public final SearchView searchView;

  public final TextView emptyText;

  public final RecyclerView resultList;

  public final RecyclerView suggestionList;

  /**
   * The two RecyclerViews are adjacent arguments of the same type, so passing them in the wrong
   * order compiles and swaps the result list with the suggestion list.
   */
  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout searchContainer, SearchView searchView, Toolbar toolbar,
      RecyclerView resultList, RecyclerView suggestionList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.resultList = resultList;
    this.suggestionList = suggestionList;
    this.emptyText = emptyText;
  }

  /** The send_button view (as GroupSearchBinding maps it) under the name the contact pickers use. */
  public TextView getSendButton() {
    return emptyText;
  }
}
