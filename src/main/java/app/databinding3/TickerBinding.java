/*
 * Holds the views of a ticker row, with no bindable values. The views are an icon, two
 * LinearLayouts, a TickerView and a label. The constructor stores each view after the superclass
 * records the root.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * TickerView is its own View type, not a TextView, so it and labelText are updated through
   * different methods.
   */
  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final TextView labelText;

  protected TickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout leftLayout, LinearLayout rightLayout,
      TickerView tickerView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.tickerView = tickerView;
    this.labelText = labelText;
  }
}
