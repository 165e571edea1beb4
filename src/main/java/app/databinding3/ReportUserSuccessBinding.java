/*
 * Binding for the report-success dialog layout: a confirm button, two dividers, two icons, and
 * title, message and action texts in a ConstraintLayout. It is built by the static inflate pair.
 * The response data arrives through the abstract setReportUserResponse, which a concrete subclass
 * implements.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponseData;

public abstract class ReportUserSuccessBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final View bottomDivider;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView actionText;

  protected ReportUserResponseData reportUserResponse;

  protected ReportUserSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout contentLayout, View divider, View bottomDivider,
      ImageView startIcon, ImageView endIcon, TextView titleText, TextView messageText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  /**
   * Abstract, so the concrete subclass decides how the response fields reach the texts. Call it
   * after inflate returns, since there is no binding to set before that.
   */
  public abstract void setReportUserResponse(ReportUserResponseData reportUserResponse);

  public static ReportUserSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportUserSuccessBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false means the returned root is not attached, so the
    // caller must attach it, for example as a dialog's content view.
    return (ReportUserSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_report_success, null, false, component);
  }
}
