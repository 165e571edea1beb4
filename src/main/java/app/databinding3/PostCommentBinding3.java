/*
 * Holds the author image and comment text views of a comment row and declares setters for the
 * comment, its author and a comment listener; a subclass supplies the setters, and the protected
 * fields give it a place to hold the values.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.comments.CommentActionListener;

public abstract class PostCommentBinding3 extends ViewDataBinding {
  protected PostCommentModel mComment;

  protected UserProfileModel mCommentAuthor;

  protected CommentActionListener mCommentState;

  public final ImageView authorImage;

  public final TextView commentText;


  @Bindable

  protected CommentActionListener presenter;

  protected PostCommentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authorImage, TextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImage = authorImage;
    this.commentText = commentText;
  }

  public abstract void setComment(PostCommentModel comment);

  public abstract void setCommentAuthor(UserProfileModel commentAuthor);

  public abstract void setCommentState(CommentActionListener commentState);
}
