/*
 * Holds the icon and label views of one report option row, together with the option it shows, and
 * inflates that row. mReportOption keeps the last value passed to setReportOption, which a
 * concrete subclass implements to store the value and rebind the views. The inflate methods create
 * the binding for the reportOption layout without a parent.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.longwalksdm.domain.model.ReportOption;

public abstract class ReportOptionBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    /**
     * Null until setReportOption is called, and it may be set to null again.
     */
    protected ReportOption mReportOption;
    protected ReportOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView, android.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setReportOption(@Nullable ReportOption reportOption);
    @NonNull
    public static ReportOptionBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportOptionBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReportOptionBaseBinding>inflateInternal(inflater, resources.LayoutIds.reportOption,
                null, false, component);
    }
}
