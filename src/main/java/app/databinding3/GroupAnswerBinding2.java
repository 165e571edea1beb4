/*
 * Abstract binding for a group answer item. It stores a barrier, an included
 * EmojiReactionsBinding, an answer container and list, and question and count TextViews. The
 * answer response and a CommentActionListener are declared as nullable layout variables, with no
 * setters for them in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.flow.group.model.GroupAnswerResponse;

import app.comments.CommentActionListener;

public abstract class GroupAnswerBinding2 extends ViewDataBinding {

  protected GroupAnswerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, EmojiReactionsBinding emojiReactions, LinearLayout answerContainer,
      RecyclerView answerList, TextView questionText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.emojiReactions = emojiReactions;
    this.answerContainer = answerContainer;
    this.answerList = answerList;
    this.questionText = questionText;
    this.countText = countText;
  }

  @NonNull
  public final Barrier topBarrier;

  /**
   * emojiReactions is the EmojiReactionsBinding defined in this package, so its views and its
   * setLabel and setEmojis setters are reached through this field.
   */
  @NonNull
  public final EmojiReactionsBinding emojiReactions;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView countText;

  @Nullable
  protected GroupAnswerResponse mAnswer;

  @Nullable
  protected CommentActionListener mViewModel;
}
