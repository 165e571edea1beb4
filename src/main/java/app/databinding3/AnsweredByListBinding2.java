/*
 * Exposes a RecyclerView and an empty-state TextView from one layout, plus three bindable values.
 * The setters for the answer list and the heading are left abstract for a concrete subclass to
 * implement.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public abstract class AnsweredByListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final TextView emptyText;

  /**
   * answerCount has no abstract setter here, unlike answers and heading, so only subclass or
   * package code can assign it. Until then it is null.
   */
  @Bindable
  protected Integer answerCount;

  @Bindable
  protected List<AnsweredBy> answers;

  @Bindable
  protected String heading;

  protected AnsweredByListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answersList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersList = answersList;
    this.emptyText = emptyText;
  }

  public abstract void setAnswers(@Nullable List<AnsweredBy> answers);

  public abstract void setHeading(@Nullable String heading);
}
