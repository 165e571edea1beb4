/*
 * Binds a single body TextView to a PostCommentModel and a CommentActionListener. Subclasses
 * implement the two setters, and the getters return whatever those setters stored, which is null
 * before any call.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comments.CommentActionListener;

import com.miretra.android.appdata.dto.comments.PostCommentModel;

public abstract class PostCommentBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @Bindable
  protected PostCommentModel mComment;

  /**
   * Although it is named as a view model, its type is CommentActionListener, so any implementation
   * of that interface can be bound here.
   */
  @Bindable
  protected CommentActionListener mViewModel;

  protected PostCommentBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
  }

  public abstract void setViewModel(@Nullable CommentActionListener viewModel);

  public abstract void setComment(@Nullable PostCommentModel comment);

  @Nullable
  public PostCommentModel getComment() {
    return mComment;
  }

  @Nullable
  public CommentActionListener getViewModel() {
    return mViewModel;
  }
}
