/*
 * Binds one post comment row: it exposes its views (barriers and guidelines that lay it out,
 * avatar, name, username, body, date and time texts, like and reply icons and counts, a footer
 * text, a divider and two included-layout bindings) as final fields. Three bindable variables, the
 * comment model, the post id and a comment action listener, are written through abstract setters a
 * subclass implements and read back through plain getters. The row's text view is also offered
 * under another getter name.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.comments.PostCommentModel;

import app.comments.CommentActionListener;

public abstract class PostCommentBinding extends ViewDataBinding {
  /**
   * Set by setComment and returned unchanged by getComment; null until set.
   */
  @Bindable
  protected PostCommentModel comment;

  @Bindable
  protected String postId;

  /**
   * Held as a variable so layout expressions can send clicks to it.
   */
  @Bindable
  protected CommentActionListener callback;

  /**
   * Seven barriers and four guidelines only position other views and draw nothing.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Barrier bodyBarrier;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  /**
   * Binding of an included layout, not a plain view; its inner views live on that object.
   */
  @NonNull
  public final UserProfileBinding8 menuButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final Barrier likeBarrier;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView dateText;

  /**
   * Also a binding of an included layout.
   */
  @NonNull
  public final PostCommentBinding11 mediaView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  protected PostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier avatarBarrier, Barrier headerBarrier, Barrier actionBarrier,
      ImageView avatarImage, Guideline leftGuide, Barrier bodyBarrier, Guideline rightGuide,
      Barrier footerBarrier, Guideline startGuide, Guideline endGuide, UserProfileBinding8 menuButton,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ImageView likeIcon,
      TextView likeCount, Barrier likeBarrier, TextView replyCount, TextView timeText,
      ImageView replyIcon, TextView nameText, TextView usernameText, TextView bodyText,
      TextView dateText, PostCommentBinding11 mediaView, TextView footerText, View divider) {
    // The superclass runs first; then every view field is assigned once, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.avatarBarrier = avatarBarrier;
    this.headerBarrier = headerBarrier;
    this.actionBarrier = actionBarrier;
    this.avatarImage = avatarImage;
    this.leftGuide = leftGuide;
    this.bodyBarrier = bodyBarrier;
    this.rightGuide = rightGuide;
    this.footerBarrier = footerBarrier;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.menuButton = menuButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.likeBarrier = likeBarrier;
    this.replyCount = replyCount;
    this.timeText = timeText;
    this.replyIcon = replyIcon;
    this.nameText = nameText;
    this.usernameText = usernameText;
    this.bodyText = bodyText;
    this.dateText = dateText;
    this.mediaView = mediaView;
    this.footerText = footerText;
    this.divider = divider;
  }

  /**
   * Abstract; the subclass stores the listener. Null is allowed.
   */
  public abstract void setCallback(@Nullable CommentActionListener callback);

  /**
   * Abstract; the post id may be null.
   */
  public abstract void setPostId(@Nullable String postId);

  /**
   * Abstract; the concrete class stores the comment that getComment later returns.
   */
  public abstract void setComment(@Nullable PostCommentModel comment);

  /**
   * Returns the field as it stands, with no copying, so it reflects the last value stored.
   */
  @Nullable
  public PostCommentModel getComment() { return comment; }

  /**
   * Returns the callback field directly; null until set.
   */
  @Nullable
  public CommentActionListener getCallback() { return callback; }

  /**
   * Returns the post id field directly; null until set.
   */
  @Nullable
  public String getPostId() { return postId; }

  /** The comment's text view under the name the comment holders use. */
  public TextView getTvCommentReplyText() { return bodyText; }
}
