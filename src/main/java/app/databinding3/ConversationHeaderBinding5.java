/*
 * Abstract conversation-header binding with an avatar and a badge image, holding the header model
 * type in two separate fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.ConversationGeneralHeader;

public abstract class ConversationHeaderBinding5 extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  protected ConversationGeneralHeader conversationHeader;


  @Bindable

  protected ConversationGeneralHeader header;

  protected ConversationHeaderBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }
}
