/*
 * Row binding for a conversation user: two constraint barriers, the root, an avatar, and three
 * texts for name, last-seen and unread state. It also holds a ConUser and an online flag as
 * variables for the binding expressions.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ConUser;

public abstract class ConversationUserBinding2 extends ViewDataBinding {
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final TextView lastSeenText;

  public final TextView unreadText;

  protected ConUser conUser;

  /**
   * Boxed Boolean, so it can be null as well as true or false; null is a third state distinct from
   * false, and any expression reading it must handle null before unboxing.
   */
  protected Boolean online;

  protected ConversationUserBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, ConstraintLayout rootLayout,
      ImageView avatarImage, TextView nameText, TextView lastSeenText, TextView unreadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.lastSeenText = lastSeenText;
    this.unreadText = unreadText;
  }
}
