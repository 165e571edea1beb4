/*
 * Declares the views of the conversation detail layout and the inflate methods that build a
 * binding for it from the layout id in CommonIds. Both inflate paths end in
 * ViewDataBinding.inflateInternal, whose result is returned as this type, so that id must belong
 * to a layout bound to this class. A subclass receives each view through the constructor and holds
 * the bound DMConversationModel in mConversation, which its setConversation fills.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonIds;
import com.miretra.android.lwcommonui.model.DMConversationModel;
import com.miretra.android.lwcommonui.util.ReadMoreTextViewUtils;
import com.miretra.android.lwcommonui.view.UserImageView;

public abstract class ConversationDetailBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final ImageView avatarImage;

  public final TextView countText;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout container;

  public final ReadMoreTextViewUtils messageText;

  public final AppCompatTextView nameText;

  public final RelativeLayout actionLayout;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public final UserImageView userImage;

  /**
   * Written by setConversation and read once per pass in executeBindings, which shows only its
   * firstMessage.
   */
  protected DMConversationModel mConversation;

  /**
   * Parameter order differs from field order, so the subclass's casts must follow this parameter
   * list, not the field list.
   */
  protected ConversationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, CoordinatorLayout container,
      ConstraintLayout contentLayout, ImageView avatarImage, UserImageView userImage,
      RelativeLayout actionLayout, TextView titleText, TextView subtitleText,
      ReadMoreTextViewUtils messageText, AppCompatTextView nameText, TextView timeText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.userImage = userImage;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
  }

  /**
   * The implementation stores the model, registers it for change callbacks, marks it dirty and
   * requests a rebind; null is accepted and leaves the message text null.
   */
  public abstract void setConversation(DMConversationModel conversation);

  /**
   * Uses the default component from DataBindingUtil and no parent view.
   */
  public static ConversationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // a parent and the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, CommonIds.conversationDetailLayout, null, false, component);
  }
}
