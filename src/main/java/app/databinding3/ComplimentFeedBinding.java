/*
 * Exposes the views of a compliment feed card and two bindable inputs, a title string and a group
 * feed model; this class declares no setters or getters for them. Two included layouts arrive as
 * nested bindings, userCard and shareBar, and their inner views are reached through those
 * bindings. The constructor takes ten view arguments and stores each one unchanged.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel;

public abstract class ComplimentFeedBinding extends ViewDataBinding {
  @Bindable
  protected String mFeedTitle;

  @Bindable
  protected ComplimentGroupFeedModel mFeedModel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The field name and the binding type differ: userCard holds an EmojiReactionsBinding.
   */
  @NonNull
  public final EmojiReactionsBinding userCard;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final UserProfileHeaderBinding shareBar;

  /**
   * Typed as a plain View, since a divider carries no content to set.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  protected ComplimentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout content, ConstraintLayout contentLayout,
      EmojiReactionsBinding userCard, ImageView iconView, UserProfileHeaderBinding shareBar,
      View divider, RecyclerView list, TextView titleView, TextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.content = content;
    this.contentLayout = contentLayout;
    this.userCard = userCard;
    this.iconView = iconView;
    this.shareBar = shareBar;
    this.divider = divider;
    this.list = list;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }
}
