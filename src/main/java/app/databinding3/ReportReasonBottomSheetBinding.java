/*
 * Abstract Data Binding base for a report form in a bottom sheet: a LinearLayout holds detail and
 * email inputs, with a title, a subtitle and a submit button. Its reason, details and email
 * variables are written by a subclass through the abstract setters and read back by the getters.
 * The inflate methods build it from the dialog_report_reason_bottom_sheet layout, and the short
 * form forwards the default component.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReportReasonBottomSheetBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText detailsEdit;
    public final android.widget.LinearLayout form;
    public final android.widget.EditText emailEdit;
    public final android.widget.Button submit;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    // variables
    protected java.lang.String details;
    /**
     * The getters return the stored fields, which are separate from the live text in detailsEdit
     * and emailEdit.
     */
    public java.lang.String getDetails() {
        return details;
    }
    protected java.lang.String email;
    public java.lang.String getEmail() {
        return email;
    }
    protected java.lang.String reason;
    public java.lang.String getReason() {
        return reason;
    }

    protected ReportReasonBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submit
        , android.widget.LinearLayout form
        , android.widget.EditText detailsEdit
        , android.widget.EditText emailEdit
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        // The parameter order is submit, form, details, email, title, subtitle. The two EditText
        // and two TextView parameters can be swapped without a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsEdit = detailsEdit;
        this.form = form;
        this.emailEdit = emailEdit;
        this.submit = submit;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setDetails(java.lang.String details);
    public abstract void setEmail(java.lang.String email);
    public abstract void setReason(java.lang.String reason);

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent().
     */
    public static ReportReasonBottomSheetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportReasonBottomSheetBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ReportReasonBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.dialog_report_reason_bottom_sheet, null, false, component);
    }
}
