/*
 * Binding for a sample answer view: a RecyclerView of answers, question and hint texts and a
 * FillPathTextView, with a SampleAnswerModel.Samples variable supplied through setSamples. Its
 * types are written fully qualified, so the file needs no imports for them.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SampleAnswerBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView answerList;

  public final android.widget.TextView questionText;

  public final android.widget.TextView hintText;

  public final com.miretra.android.view.widgets.FillPathTextView fillText;

  protected com.miretra.android.appdata.dto.response.SampleAnswerModel.Samples samples;

  protected SampleAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView answerList, android.widget.TextView questionText,
      android.widget.TextView hintText,
      com.miretra.android.view.widgets.FillPathTextView fillText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerList = answerList;
    this.questionText = questionText;
    this.hintText = hintText;
    this.fillText = fillText;
  }

  /**
   * The subclass implements this; samples is null until it is called.
   */
  public abstract void setSamples(
      com.miretra.android.appdata.dto.response.SampleAnswerModel.Samples samples);
}
