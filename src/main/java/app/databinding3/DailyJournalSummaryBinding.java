/*
 * Holds references to a summary layout's group, action button, two texts and the location and
 * profile members, plus the same three data fields as the journal binding; the constructor only
 * stores the views after calling ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class DailyJournalSummaryBinding extends ViewDataBinding {
  protected FilledContentModel<BlankGeneralModel> mFilledContent;

  protected JournalAddResponseModel mJournalAddResponse;

  protected String mDateLabel;

  public final Group contentGroup;

  public final Button actionButton;

  public final ClubLocationBinding location;

  public final AmbassadorProfileBinding5 profile;

  public final TextView titleText;

  public final TextView subtitleText;


  @Bindable

  protected String title;

  protected DailyJournalSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, Button actionButton, ClubLocationBinding location,
      AmbassadorProfileBinding5 profile, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.actionButton = actionButton;
    this.location = location;
    this.profile = profile;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
