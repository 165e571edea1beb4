/*
 * Holds the root, message and title views of the report submitted bottom sheet and inflates
 * R.layout.dialog_report_submitted_bottom_sheet through either of two methods. The one-argument
 * form supplies the default binding component. The root is returned without a parent, so the
 * caller must attach it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class ReportSubmittedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * messageText and titleText are both TextView, so passing them swapped compiles and puts each
   * text in the other's view.
   */
  protected ReportSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static ReportSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ReportSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ReportSubmittedBinding>inflateInternal(inflater, R.layout.dialog_report_submitted_bottom_sheet, null, false, bindingComponent);
  }
}
