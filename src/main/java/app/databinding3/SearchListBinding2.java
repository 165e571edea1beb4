/*
 * Binding for a search screen: a SearchView, a progress bar, an EndlessRecyclerView for results
 * and an included BaseButtonImageBinding named footer. It has no variables, so it only gives typed
 * access to these views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.view.widgets.EndlessRecyclerView;

public abstract class SearchListBinding2 extends ViewDataBinding {
  public final SearchView searchView;

  public final ProgressBar loadingBar;

  public final EndlessRecyclerView resultList;

  /**
   * Included binding from another package, passed in already built.
   */
  public final BaseButtonImageBinding footer;

  protected SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, ProgressBar loadingBar, EndlessRecyclerView resultList,
      BaseButtonImageBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.loadingBar = loadingBar;
    this.resultList = resultList;
    this.footer = footer;
  }
}
