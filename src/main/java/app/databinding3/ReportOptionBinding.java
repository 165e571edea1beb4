/*
 * Binds one report option row of an icon and a label, with a ReportOption variable that the
 * abstract setter writes and getReportOption reads back. The static inflate pair creates the row
 * from item_report_option without attaching it to a parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption;

public abstract class ReportOptionBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelText;

  protected ReportOption reportOption;

  public ReportOption getReportOption() {

      // Returns the stored field as it is: null before any value is set, and afterwards whatever
      // object was last stored.
      return reportOption;

  }

  protected ReportOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setReportOption(ReportOption reportOption);

  public static ReportOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportOptionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_report_option, null, false,
        component);
  }
}
