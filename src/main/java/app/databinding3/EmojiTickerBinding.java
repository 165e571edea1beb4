/*
 * Stores an emojis layout, a LinearLayout and a TickerView for a row showing emojis next to a
 * ticker. It carries no model field, so content is set on the views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.view.widgets.EmojisLayout;
import com.robinhood.ticker.TickerView;

public abstract class EmojiTickerBinding extends ViewDataBinding {
  @NonNull
  public final EmojisLayout emojisLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TickerView tickerView;

  protected EmojiTickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojisLayout emojisLayout, LinearLayout contentLayout, TickerView tickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojisLayout = emojisLayout;
    this.contentLayout = contentLayout;
    this.tickerView = tickerView;
  }
}
