/*
 * Holds the avatar, name, subtitle and action text views of a person row, together with a nullable
 * FollowPeopleDTO that a subclass binds. The constructor only stores the four views, in the order
 * avatar, name, subtitle, action.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.FollowPeopleDTO;

public abstract class FollowPersonBinding extends ViewDataBinding {
  public final TextView actionText;

  public final ImageView avatarImage;

  public final TextView subtitleText;

  public final TextView nameText;

  @Nullable
  protected FollowPeopleDTO person;

  protected FollowPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
