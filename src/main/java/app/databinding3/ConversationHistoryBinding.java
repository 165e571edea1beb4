/*
 * Holds the eight views of a conversation history screen, including text, images and a
 * RecyclerView with a text view beside it. It also keeps three nullable variables (an ownership
 * flag, an id and a PastConversationModel) for a subclass to bind; no setters are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.flow.conversations.model.PastConversationModel;

public abstract class ConversationHistoryBinding extends ViewDataBinding {
  public final RecyclerView messageList;

  public final TextView emptyText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView avatarImage;

  public final TextView timeText;

  public final ImageView badgeImage;

  public final TextView countText;

  /**
   * A boxed Boolean, so null is a third state distinct from true and false; unboxing it without a
   * null check throws.
   */
  @Nullable
  protected Boolean isOwn;

  @Nullable
  protected String conversationId;

  @Nullable
  protected PastConversationModel conversation;

  protected ConversationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView avatarImage, ImageView badgeImage,
      TextView timeText, TextView countText, RecyclerView messageList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.timeText = timeText;
    this.countText = countText;
    this.messageList = messageList;
    this.emptyText = emptyText;
  }
}
