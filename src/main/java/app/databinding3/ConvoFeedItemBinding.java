/*
 * Holds the RelativeLayout root and the title, body and time TextViews of a conversation feed row,
 * plus a protected feedItem model with no setter in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.NewConvoFeedItem;

public abstract class ConvoFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView timeText;

  protected NewConvoFeedItem feedItem;

  /**
   * Each view argument is stored unchanged in its final field; the three TextView parameters share
   * a type, so their order is the only thing telling them apart.
   */
  protected ConvoFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, TextView bodyText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
  }
}
