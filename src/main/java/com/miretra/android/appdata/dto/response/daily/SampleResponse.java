/*
 * Holds one response item: a model handed to the base class, who answered, the answers, an id, a
 * type and a list of comments. Every field is fixed at construction except the comment list.
 */
package com.miretra.android.appdata.dto.response.daily;

import com.miretra.android.appdata.dto.response.AnsweredBy;
import com.miretra.android.appdata.dto.response.base.BaseTemplateModel;
import com.miretra.android.data.model.home.Answers;

import java.util.List;

public final class SampleResponse<M> extends BaseTemplateModel<M> {

  private final AnsweredBy answeredBy;

  private final Answers answers;

  /**
   * This is the only field without final, so setComments can replace the comment list after the
   * object is built.
   */
  private List<Comment> comments;

  private final String id;

  private final String type;

  public SampleResponse(M model, AnsweredBy answeredBy,
      Answers answers, String id,
      String type, List<Comment> comments) {
    super(model);
    this.answeredBy = answeredBy;
    this.answers = answers;
    this.id = id;
    this.type = type;
    this.comments = comments;
  }

  public final AnsweredBy getAnsweredBy() {
    return this.answeredBy;
  }

  public final Answers getAnswers() {
    return this.answers;
  }

  public final List<Comment> getComments() {
    return this.comments;
  }

  public final String getId() {
    return this.id;
  }

  public final String getType() {
    return this.type;
  }

  public final void setComments(List<Comment> comments) {
    this.comments = comments;
  }
}
