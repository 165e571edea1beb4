/*
 * Binding for a post comment: avatar and like icon images, two guidelines and a barrier for
 * alignment, content and footer layouts, author, body and time texts, and a nested
 * PostCommentBinding12 named footerBinding. It holds the PostCommentModel being shown and a
 * CommentActionListener.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.comments.CommentActionListener;

import com.miretra.android.appdata.dto.comments.PostCommentModel;

public abstract class PostCommentBinding10 extends ViewDataBinding {
  public final ImageView avatarImage;

  public final Guideline startGuide;

  public final Guideline endGuide;

  public final ImageView likeIcon;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final Barrier barrier;

  public final TextView authorText;

  public final TextView bodyText;

  public final TextView timeText;

  /**
   * An included binding, built before this constructor runs and passed in; its views are reached
   * through it.
   */
  public final PostCommentBinding12 footerBinding;

  protected PostCommentModel comment;

  /**
   * Stays null unless a subclass assigns it.
   */
  protected CommentActionListener commentActions;

  /**
   * Takes eleven views in declaration order. startGuide and endGuide, and contentLayout and
   * footerLayout, each share a type, so a swap compiles silently.
   */
  protected PostCommentBinding10(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, Guideline startGuide,
      Guideline endGuide, ImageView likeIcon,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      Barrier barrier, TextView authorText, TextView bodyText,
      TextView timeText, PostCommentBinding12 footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.likeIcon = likeIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.barrier = barrier;
    this.authorText = authorText;
    this.bodyText = bodyText;
    this.timeText = timeText;
    this.footerBinding = footerBinding;
  }
}
