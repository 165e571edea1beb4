/*
 * Stats item binding without layout variables: it forwards component, root and local field count
 * to ViewDataBinding and stores a thumbnail plus three TextViews for value, label and sub-label.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {

  /**
   * The three TextViews share a type, so the compiler does not check their order in the call.
   */
  protected ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView valueText, TextView labelText, TextView subLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
  }

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;
}
