package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Two TextViews and no bindable variables.
 */
public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Both arguments are TextView, so swapping them compiles but exchanges the views.
   */
  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  // The texts under their ids' names (tv_tab, tv_badge, as TabBadgeBinding maps them), the names
  // the conversation tab views use.
  public TextView getTvTab() {
    return secondaryText;
  }

  public TextView getTvBadge() {
    return primaryText;
  }
}
