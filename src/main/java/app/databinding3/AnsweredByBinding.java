/*
 * Holds typed references to the views of an answer row and declares setters for three bound
 * values: an answered-by model, the answer text and a selected flag. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding and stores each view once.
 * Callers then reach views through the public final fields and push data only through the abstract
 * setters, which a subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class AnsweredByBinding extends ViewDataBinding {
  /**
   * Protected so the subclass implementing setAnsweredBy, setAnswerText and setSelected can keep
   * and read the latest values; this class never assigns them.
   */
  protected CreateWithAnsweredBy<BlankGeneralModel> mAnsweredBy;

  protected String mAnswerText;

  protected Boolean mSelected;

  public final Button answerButton;

  public final ConstraintLayout firstRow;

  public final ConstraintLayout secondRow;

  public final ConstraintLayout thirdRow;

  public final FillPathTextView answerBody;

  public final ImageView avatar;

  public final ImageView icon;

  public final ConstraintLayout footer;

  /**
   * The friends and reminder members are held as objects of their own types, not as plain views,
   * so their inner views are reached through them.
   */
  public final AnsweredByFriendsBinding2 friendsAnsweredView;

  public final RemindedByBinding remindedView;

  public final AnsweredByFriendsBinding friendsAnsweredSummary;

  public final ConstraintLayout bodyRow;

  public final TextView answerLabel;

  public final TextView answerCount;

  protected AnsweredByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button answerButton, ConstraintLayout firstRow, ConstraintLayout secondRow,
      ConstraintLayout thirdRow, FillPathTextView answerBody, ImageView avatar, ImageView icon,
      ConstraintLayout footer, AnsweredByFriendsBinding2 friendsAnsweredView,
      RemindedByBinding remindedView, AnsweredByFriendsBinding friendsAnsweredSummary,
      ConstraintLayout bodyRow, TextView answerLabel, TextView answerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerButton = answerButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.answerBody = answerBody;
    this.avatar = avatar;
    this.icon = icon;
    this.footer = footer;
    this.friendsAnsweredView = friendsAnsweredView;
    this.remindedView = remindedView;
    this.friendsAnsweredSummary = friendsAnsweredSummary;
    this.bodyRow = bodyRow;
    this.answerLabel = answerLabel;
    this.answerCount = answerCount;
  }

  public abstract void setAnsweredBy(CreateWithAnsweredBy<BlankGeneralModel> answeredBy);

  public abstract void setAnswerText(String answerText);

  public abstract void setSelected(Boolean selected);
}
