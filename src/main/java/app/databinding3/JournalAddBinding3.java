/*
 * Holds the submit Button, two ConstraintLayouts, and the title and message TextViews of a
 * journal-add layout, together with four model fields. Only journal is marked @Bindable.
 * journalResponse has the same type but is a separate field, so writing one leaves the other
 * untouched.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class JournalAddBinding3 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  protected JournalAddResponseModel journalResponse;

  protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;

  protected String subtitle;


  /**
   * The blank lines do not matter; the annotation still applies to the journal field below.
   */
  @Bindable

  protected JournalAddResponseModel journal;

  /**
   * The two ConstraintLayout parameters and the two TextView parameters can each be swapped
   * without a compile error, so keep the order root, content, title, message.
   */
  protected JournalAddBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
