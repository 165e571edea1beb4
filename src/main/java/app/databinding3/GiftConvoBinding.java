/*
 * Exposes a gift conversation card's views (card, message text, icon, amount text) as final
 * fields, alongside one bindable gift DTO that a subclass reads when it binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.GiftConvoDto;

public abstract class GiftConvoBinding extends ViewDataBinding {
  /**
   * No setter is declared here; the field stays null until a subclass or this package assigns it.
   */
  @Bindable
  protected GiftConvoDto giftConvo;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView amountText;

  protected GiftConvoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView messageText, ImageView iconImage, TextView amountText) {
    // The superclass keeps the component and the root; then the four views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.amountText = amountText;
  }
}
