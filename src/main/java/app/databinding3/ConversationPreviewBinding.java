/*
 * Binding for one conversation preview row: an avatar image, the row layout, name and message
 * texts, and the ConversationPreviewModel.Preview variable they show.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.ConversationPreviewModel;

public abstract class ConversationPreviewBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ConstraintLayout rowLayout;

  public final TextView nameText;

  public final TextView messageText;

  protected ConversationPreviewModel.Preview preview;

  /**
   * Stores the four views the subclass found in the inflated row; the preview variable stays null
   * until a subclass sets it.
   */
  protected ConversationPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ConstraintLayout rowLayout,
      TextView nameText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rowLayout = rowLayout;
    this.nameText = nameText;
    this.messageText = messageText;
  }
}
