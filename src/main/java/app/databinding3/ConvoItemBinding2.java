/*
 * Holds the views of a conversation list item: a root row, two cards, a content container, avatar
 * and status images and three text views, plus one bindable ConvoItem. Nothing here inflates the
 * layout or sets the item, so both come from a subclass or from code in this package.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.group.model.ConvoResponse;

public abstract class ConvoItemBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView avatarCard;

  /**
   * statusCard and avatarCard are both CardViews, so only the constructor's argument order decides
   * which card is which.
   */
  @NonNull
  public final CardView statusCard;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  /**
   * Holds a single ConvoItem, the nested type inside ConvoResponse, not the whole response.
   */
  @Bindable
  protected ConvoResponse.ConvoItem convoItem;

  protected ConvoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CardView avatarCard, CardView statusCard,
      RelativeLayout contentLayout, ImageView avatarImage, TextView nameText,
      ImageView statusIcon, TextView timeText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarCard = avatarCard;
    this.statusCard = statusCard;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.messageText = messageText;
  }
}
