/*
 * Keeps references to the views of a conversation detail layout, three text views, a card, an
 * avatar image, a divider and an actions container, and one bindable ConversationDetail. No setter
 * or inflate method is declared, so the model reaches the field only through a subclass or this
 * package.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.ConversationDetail;

public abstract class ConversationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so only View-level calls such as setVisibility apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionsLayout;

  @Bindable
  protected ConversationDetail conversationDetail;

  protected ConversationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView timeText, TextView detailText, CardView card, ImageView avatar,
      View divider, LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.timeText = timeText;
    this.detailText = detailText;
    this.card = card;
    this.avatar = avatar;
    this.divider = divider;
    this.actionsLayout = actionsLayout;
  }
}
