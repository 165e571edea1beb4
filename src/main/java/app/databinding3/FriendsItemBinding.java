/*
 * Binding for one friend row inside a RelativeLayout: a progress bar, name, status and action
 * texts, an avatar, and the FriendsItem it shows.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.FriendsItem;

public abstract class FriendsItemBinding extends ViewDataBinding {
  public final ProgressBar loadingBar;

  public final RelativeLayout rowLayout;

  public final TextView nameText;

  public final ImageView avatarImage;

  public final TextView statusText;

  public final TextView actionText;

  protected FriendsItem friend;

  /**
   * The TextView parameters are not adjacent (nameText, then avatarImage, then statusText and
   * actionText), so the subclass must follow this order exactly.
   */
  protected FriendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, RelativeLayout rowLayout, TextView nameText, ImageView avatarImage,
      TextView statusText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.rowLayout = rowLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.actionText = actionText;
  }
}
