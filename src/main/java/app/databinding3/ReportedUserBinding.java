/*
 * Binds a report-user result view from a ReportUserResponseData. An icon is loaded from the
 * response's image URL with a check drawable as placeholder. Two text views get the title and the
 * description, and a confirm button shows the upper-cased call-to-action label. A content
 * section's visibility follows the block-user flag, and a text shows the reported user's full
 * name. setReportUserResponse stores the response, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings walks the nested cta, reportedUser and profile objects
 * with a null guard at each step, and applies all six setters when either bit is set. No fields
 * are observed, so onFieldChange always returns false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import com.miretra.android.R;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class ReportedUserBinding extends ReportUserSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.div_1, 7);
        sViewsWithIds.put(R.id.div_2, 8);
        sViewsWithIds.put(R.id.img_arrow, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ReportedUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one more than the highest index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReportedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and each cast index must match the slot that mapBindings
        // gave that view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Each view with a binding expression, and the root, has its mapping tag cleared.
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        this.startIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit and 0x1 the response bit; executeBindings tests both
            // through the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 116 is the response's variable id; any other id returns false.
        if (116 == variableId) {
            setReportUserResponse((com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportUserResponse(@Nullable com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponseData ReportUserResponse) {
        this.reportUserResponse = ReportUserResponse;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are told about property 116 before the rebind is scheduled.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at null or false, so any value not reached because a link is null keeps
        // that default.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponseData reportUserResponse = this.reportUserResponse;
        java.lang.String reportUserResponseImageUrl = null;
        java.lang.String reportUserResponseTitle = null;
        java.lang.String reportUserResponseTitle2 = null;
        java.lang.String reportedUserProfileFirstName = null;
        java.lang.String reportedUserProfileFirstNameJavaLangStringFullnameReportedUserProfileFirstName = null;
        com.miretra.android.appdata.dto.response.clubs.report.CTAData reportUserResponseCta = null;
        com.miretra.android.appdata.dto.response.clubs.report.ReportedUserProfile reportedUserProfileFirstNameReportedUserProfile = null;
        com.miretra.android.appdata.dto.response.clubs.report.ReportedUserInfo reportUserResponseReportedUser = null;
        java.lang.String reportedUserProfileLastName = null;
        boolean reportUserResponseBlockUserEnabled1 = false;
        java.lang.String reportedUserProfileFirstNameJavaLangStringFullnameReportedUserProfileLastNameReportUserResponseTitle = null;
        java.lang.String ctaLabel = null;
        java.lang.String ctaLabel1 = null;

        // Runs when the response changed or on a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves every string null and the block flag false.
                if (reportUserResponse != null) {
                    // read reportUserResponse.imageUrl
                    reportUserResponseImageUrl = reportUserResponse.getImageUrl();
                    // read reportUserResponse.title
                    reportUserResponseTitle2 = reportUserResponse.getTitle();
                    // read reportUserResponse.blockUserEnabled
                    reportUserResponseBlockUserEnabled1 = reportUserResponse.isBlockUserEnabled();
                    // read reportUserResponse.description
                    reportUserResponseTitle = reportUserResponse.getDescription();
                    // read reportUserResponse.cta
                    reportUserResponseCta = reportUserResponse.getCta();
                    // read reportUserResponse.reportedUser
                    reportUserResponseReportedUser = reportUserResponse.getReportedUser();
                }


                // Any null link from response to reportedUser to profile leaves both the first and
                // last name null.
                if (reportUserResponseReportedUser != null) {
                    // read reportUserResponse.reportedUser.profile
                    reportedUserProfileFirstNameReportedUserProfile = reportUserResponseReportedUser.getProfile();
                }
                if (reportUserResponseCta != null) {
                    // read reportUserResponse.cta.label
                    ctaLabel1 = reportUserResponseCta.getLabel();
                }


                if (reportedUserProfileFirstNameReportedUserProfile != null) {
                    // read reportUserResponse.reportedUser.profile.firstName
                    reportedUserProfileFirstName = reportedUserProfileFirstNameReportedUserProfile.getFirstName();
                    // read reportUserResponse.reportedUser.profile.lastName
                    reportedUserProfileLastName = reportedUserProfileFirstNameReportedUserProfile.getLastName();
                }


                // toUpperCase() follows the default locale, so a label such as "done" becomes
                // "DONE"; a null label stays null.
                if (ctaLabel1 != null) {
                    // read reportUserResponse.cta.label.toUpperCase()
                    ctaLabel = ctaLabel1.toUpperCase();
                }
            // read actionText.getResources().getString(R.string.fullname, firstName, lastName)
            reportedUserProfileFirstNameJavaLangStringFullnameReportedUserProfileFirstName = this.actionText.getResources().getString(R.string.fullname, reportedUserProfileFirstName, reportedUserProfileLastName);

            // The full name is formatted from the fullname string resource with the first and last
            // name, using actionText's resources, and then assigned to the value that actionText
            // receives.
            reportedUserProfileFirstNameJavaLangStringFullnameReportedUserProfileLastNameReportUserResponseTitle = reportedUserProfileFirstNameJavaLangStringFullnameReportedUserProfileFirstName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six setters run together under the 0x3 mask, so every view reflects the same
            // response.
            TextViewBindingAdapter.setText(this.confirmButton, ctaLabel);
            // The block-user flag is passed to setVisibleOrGone for the content layout.
            AppBindingKt.setVisibleOrGone(this.contentLayout, reportUserResponseBlockUserEnabled1);
            // The placeholder drawable is resolved from the icon's own context on each pass and
            // handed to the loader along with the URL.
            CommonViewUtils.loadImageWithPlaceholder(this.startIcon, reportUserResponseImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.startIcon.getContext(), R.drawable.ic_check_img));
            // titleText receives the title and messageText the description. The local variable
            // names do not match their contents.
            TextViewBindingAdapter.setText(this.titleText, reportUserResponseTitle2);
            TextViewBindingAdapter.setText(this.messageText, reportUserResponseTitle);
            // actionText receives exactly the formatted full name.
            TextViewBindingAdapter.setText(this.actionText, reportedUserProfileFirstNameJavaLangStringFullnameReportedUserProfileLastNameReportUserResponseTitle);
        }
    }
}
