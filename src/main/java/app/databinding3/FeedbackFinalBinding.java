/*
 * Holds four texts for the final feedback screen and two variables, a submitted flag and a
 * FeedbackFinalModel, neither of which has an accessor here.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel;

public abstract class FeedbackFinalBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * A boxed Boolean that is null until written, so it can be neither true nor false.
   */
  protected Boolean mIsFeedbackSubmitted;

  protected FeedbackFinalModel mFeedbackModel;

  protected FeedbackFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
