/*
 * Declares the views of the report-user dialog and the response data they display. A subclass maps
 * the inflated layout to the final view fields through the protected constructor, and implements
 * setReportUser to store mReportUser and schedule a rebind. The static inflate methods build the
 * binding for the reportUserDialog layout without attaching it to a parent.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.longwalksdm.data.dto.ReportUserResponseData;

public abstract class ReportUserDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button reportButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * The last report data passed to setReportUser. In ReportedUserBinding, a null value clears
     * every text and passes a null image URL.
     */
    protected ReportUserResponseData mReportUser;
    /**
     * The nine view arguments arrive in the order the subclass pulls them from its slots. Each is
     * kept in a final field for the binding's lifetime.
     */
    protected ReportUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button reportButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , View topDivider, View bottomDivider, android.widget.ImageView avatarView
        , android.widget.ImageView iconView, android.widget.TextView descriptionView
        , android.widget.TextView titleView, android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportButton = reportButton;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setReportUser(@Nullable ReportUserResponseData reportUser);
    @NonNull
    public static ReportUserDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportUserDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReportUserDialogBinding>inflateInternal(inflater, resources.LayoutIds.reportUserDialog,
                null, false, component);
    }
}
