/*
 * Exposes the views of a conversation header layout as final fields and declares bindable
 * variables for a header response, a group feed model and several strings, which a concrete
 * subclass reads when it binds. No setters or getters are declared here, so the variables can only
 * be written by subclasses or classes in this package. The nested header is held as the binding of
 * an included layout rather than as a plain view, and the feed list is a RecyclerView whose
 * adapter is set elsewhere.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel;
import com.miretra.android.lwcore.model.ConversationHeaderResponse;

public abstract class ConversationHeaderBinding extends ViewDataBinding {
  /**
   * Protected and bindable, so a subclass can read it in its bindings; it stays null until
   * something assigns it.
   */
  @Bindable
  protected ConversationHeaderResponse header;

  @Bindable
  protected String title;

  @Bindable
  protected ConversationGroupFeedModel feed;

  /**
   * The barriers and the three constraint layouts only position other views; they draw nothing of
   * their own.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout feedLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  /**
   * Binding of an included layout; its inner views are reached through this object's fields, not
   * through this class.
   */
  @NonNull
  public final HeaderListBinding headerView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView actionText;

  /**
   * Same type as feed but a separate variable, so assigning one leaves the other unchanged.
   */
  @Bindable
  protected ConversationGroupFeedModel feedModel;

  @Bindable
  protected String shareText;

  protected ConversationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, ConstraintLayout contentLayout,
      ConstraintLayout feedLayout, ConstraintLayout footerLayout, CardView cardView,
      ImageView avatarImage, ImageView coverImage, HeaderListBinding headerView, View divider,
      LinearLayout actionRow, RecyclerView feedList, TextView nameText, TextView descText,
      TextView memberText, TextView actionText) {
    // The superclass must run first; every view field below is final and is assigned exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.feedLayout = feedLayout;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.headerView = headerView;
    this.divider = divider;
    this.actionRow = actionRow;
    this.feedList = feedList;
    this.nameText = nameText;
    this.descText = descText;
    this.memberText = memberText;
    this.actionText = actionText;
  }
}
