/*
 * Abstract binding for a question card in a group feed. It has header and body ConstraintLayouts,
 * two included bindings, a divider, separate RecyclerViews for answers and comments, and question,
 * author, time and count texts. All views are fixed at construction. The title and the
 * QuestionGroupFeedModel are protected variables with no setter declared here, and the Barrier
 * keeps views constrained to it clear of the edge of the views it references.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel;

public abstract class QuestionFeedBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final EmojiReactionsBinding questionHeader;

  public final UserProfileHeaderBinding answerList;

  public final View dividerView;

  /**
   * answersRecycler and commentsRecycler are independent lists, so each needs its own adapter and
   * layout manager before it shows any items.
   */
  public final RecyclerView answersRecycler;

  public final RecyclerView commentsRecycler;

  public final TextView questionText;

  public final TextView authorText;

  public final TextView timeText;

  public final TextView countText;

  protected String questionTitle;

  protected QuestionGroupFeedModel questionFeedModel;

  protected QuestionFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      EmojiReactionsBinding questionHeader, UserProfileHeaderBinding answerList, View dividerView,
      RecyclerView answersRecycler, RecyclerView commentsRecycler, TextView questionText,
      TextView authorText, TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.questionHeader = questionHeader;
    this.answerList = answerList;
    this.dividerView = dividerView;
    this.answersRecycler = answersRecycler;
    this.commentsRecycler = commentsRecycler;
    this.questionText = questionText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.countText = countText;
  }
}
