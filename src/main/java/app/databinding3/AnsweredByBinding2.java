/*
 * Abstract binding for a question with its answers. It keeps the answer RecyclerView and question
 * TextView passed to its constructor, and holds the question string and answer list as nullable
 * layout variables whose abstract setters a subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public abstract class AnsweredByBinding2 extends ViewDataBinding {

  protected AnsweredByBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerList, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerList = answerList;
    this.questionText = questionText;
  }

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final TextView questionText;

  @Nullable
  protected String mQuestion;

  @Nullable
  protected List<AnsweredBy> mAnswers;

  /**
   * Both setters accept null, matching the nullable fields they back.
   */
  public abstract void setQuestion(@Nullable String question);

  public abstract void setAnswers(@Nullable List<AnsweredBy> answers);
}
