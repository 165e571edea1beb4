/*
 * Holds the views of a comment layout and three bindable values. The views include an avatar,
 * author, time and body texts, like and menu icons, and reply and edit texts. The layout also has
 * a replies RecyclerView, a nested input binding, guidelines, barriers and a spacer. The
 * constructor stores each located view after the superclass records the root. None of the bindable
 * values has a setter here, so only subclass or package code can assign them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.comments.PostCommentModel;

import app.comments.CommentActionListener;

public abstract class PostCommentBinding7 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The four Guideline fields are fixed lines that draw nothing. Views constrain to them, so
   * moving a guideline shifts every view tied to it.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final RecyclerView repliesList;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCount;

  /**
   * actionBarrier follows the outer edge of the views it references. A like count or reply text
   * that grows or hides moves anything constrained to it.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView editText;

  /**
   * inputView is typed as another binding, not a View. Its views are reached through that
   * binding's fields, and its root is what sits inside this layout.
   */
  @NonNull
  public final PostCommentBinding12 inputView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View spacerView;

  /**
   * comment, commentActions and isExpanded are all null until assigned. isExpanded is a boxed
   * Boolean, so code that unboxes it before it is set throws a NullPointerException.
   */
  @Bindable
  protected PostCommentModel comment;

  @Bindable
  protected CommentActionListener commentActions;

  @Bindable
  protected Boolean isExpanded;

  /**
   * Many parameters share a type, with five TextViews, four Guidelines and four Barriers. Their
   * order is the only thing tying each argument to its field, so reordering them still compiles
   * but binds the wrong views.
   */
  protected PostCommentBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Barrier startBarrier, Barrier topBarrier, ImageView avatarImage,
      Guideline startGuide, Barrier bottomBarrier, Guideline topGuide, Guideline endGuide,
      Guideline bottomGuide, ConstraintLayout bodyLayout, RecyclerView repliesList,
      ImageView likeIcon, TextView likeCount, Barrier actionBarrier, TextView timeText,
      TextView authorText, ImageView menuIcon, TextView bodyText, TextView replyText,
      TextView editText, PostCommentBinding12 inputView, TextView footerText, View spacerView) {
    // The superclass call runs first, recording the root and the observed field count before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startBarrier = startBarrier;
    this.topBarrier = topBarrier;
    this.avatarImage = avatarImage;
    this.startGuide = startGuide;
    this.bottomBarrier = bottomBarrier;
    this.topGuide = topGuide;
    this.endGuide = endGuide;
    this.bottomGuide = bottomGuide;
    this.bodyLayout = bodyLayout;
    this.repliesList = repliesList;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.actionBarrier = actionBarrier;
    this.timeText = timeText;
    this.authorText = authorText;
    this.menuIcon = menuIcon;
    this.bodyText = bodyText;
    this.replyText = replyText;
    this.editText = editText;
    this.inputView = inputView;
    this.footerText = footerText;
    this.spacerView = spacerView;
  }
}
