/*
 * Abstract no-data binding: a RelativeLayout holding a title text and a subtitle text, supplied by
 * a subclass and kept as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * NoDataLayoutBinding passes the view from slot 0 here.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  protected NoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout contentLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }
}
