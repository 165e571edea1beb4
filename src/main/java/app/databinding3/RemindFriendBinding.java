/*
 * Abstract binding for a friend row in a remind list: avatar, status and action images, and name,
 * description and time texts inside a ConstraintLayout. The row's entry, typed as the nested
 * Result.Data class, and a message string are protected variables with no setter declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind;

public abstract class RemindFriendBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ConstraintLayout contentLayout;

  public final ImageView statusImage;

  public final ImageView actionImage;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView timeText;

  /**
   * The nested type path ties this field to the response class, so moving Data out of Result means
   * changing this declaration too.
   */
  protected FriendListApplicableToRemind.Result.Data remindFriend;

  protected String remindMessage;

  protected RemindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ConstraintLayout contentLayout, ImageView statusImage,
      ImageView actionImage, TextView nameText, TextView descriptionText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.statusImage = statusImage;
    this.actionImage = actionImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
  }
}
