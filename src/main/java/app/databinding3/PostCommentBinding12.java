/*
 * Holds the views of a post comment row: a root ConstraintLayout, an actions LinearLayout, a
 * LottieAnimationView and a HapticTextView. Two inputs arrive through abstract setters: the
 * comment model, and a CommentActionListener kept in the field named author. The concrete subclass
 * decides how each of them reaches the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.comments.CommentActionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.view.widgets.HapticTextView;

public abstract class PostCommentBinding12 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final HapticTextView commentText;

  protected PostCommentModel comment;

  /**
   * Written through setAuthor, whose annotation allows null.
   */
  protected CommentActionListener author;

  protected PostCommentBinding12(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout actionsLayout, LottieAnimationView animationView,
      HapticTextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionsLayout = actionsLayout;
    this.animationView = animationView;
    this.commentText = commentText;
  }

  /**
   * Both setters accept null; what a null comment or listener does to the views is left to the
   * implementing subclass.
   */
  public abstract void setComment(@Nullable PostCommentModel comment);

  public abstract void setAuthor(@Nullable CommentActionListener author);
}
