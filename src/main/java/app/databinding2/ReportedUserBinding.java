/*
 * Fills the report-user dialog from one response object: title, description, button label, avatar
 * image, content visibility and a formatted name line. setReportUser stores the object, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock. When that
 * bit or the invalidate bit 0x2 is set, it reads the object graph with a null check at each step.
 * All outputs share the single mask 0x3, so every view is rewritten together. A null response
 * yields null texts, a null image URL and false for the visibility flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class ReportedUserBinding extends ReportUserDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two dividers and the icon are found by id, as slots 7 to 9. Slots 1 to 6 carry
        // binding tags in the layout, and slot 0 is the root.
        sViewsWithIds.put(resources.ViewIds.topDivider, 7);
        sViewsWithIds.put(resources.ViewIds.bottomDivider, 8);
        sViewsWithIds.put(resources.ViewIds.iconView, 9);
    }

    /**
     * Bits: 0x1 reportUser, 0x2 full invalidation.
     */
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReportedUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 10 slots: the root, six tagged views and three id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ReportedUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The constructor order differs from slot order: for example, reportButton is slot 6,
        // avatarView is slot 1 and subtitleView is slot 5.
        super(bindingComponent, view, 0, (android.widget.Button) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.view.View) bindings[7], (android.view.View) bindings[8], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]);
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.reportButton.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so one invalidation refreshes every output.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the reportUser id is accepted; any other id returns false.
        boolean variableSet = true;
        if (resources.BR.reportUser == variableId) {
            setReportUser((com.miretra.android.longwalksdm.data.dto.ReportUserResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportUser(@Nullable com.miretra.android.longwalksdm.data.dto.ReportUserResponseData ReportUser) {
        this.mReportUser = ReportUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BR.reportUser);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock hands any bit set during this pass to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.longwalksdm.data.dto.ReportUserResponseData reportUser = mReportUser;
        // Every intermediate starts at false or null, so a null at any link in the chain below
        // leaves the outputs that depend on it at those defaults.
        boolean androidxDatabindingViewDataBindingSafeUnboxmReportUserBlockUserEnabled = false;
        com.miretra.android.longwalksdm.data.dto.CTAData androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCta = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabel = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetDescription = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetImageUrl = null;
        com.miretra.android.longwalksdm.data.dto.ReportedUserInfo androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUser = null;
        com.miretra.android.longwalksdm.data.dto.ReportedUserProfile androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfile = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabelJavaLangStringToUpperCaseAndroidViewViewSubtitleViewAndroidContentResString21 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfileGetFirstName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfileGetLastName = null;
        java.lang.String androidViewViewSubtitleViewAndroidContentResString2 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null reportUser skips every read: title, description, image URL, reported user and
            // CTA stay null, and blockUserEnabled stays false.
            if (reportUser != null) {
                // read reportUser.blockUserEnabled
                androidxDatabindingViewDataBindingSafeUnboxmReportUserBlockUserEnabled = reportUser.isBlockUserEnabled();
                // read reportUser.getImageUrl()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetImageUrl = reportUser.getImageUrl();
                // read reportUser.getReportedUser()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUser = reportUser.getReportedUser();
                // read reportUser.getTitle()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetTitle = reportUser.getTitle();
                // read reportUser.getDescription()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetDescription = reportUser.getDescription();
                // read reportUser.getCta()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCta = reportUser.getCta();
            }


            // The profile is read only when a reported user is present.
            if (androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUser != null) {
                // read reportUser.getReportedUser().getProfile()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfile = androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUser.getProfile();
            }


            // The button label is read only when a CTA object is present.
            if (androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCta != null) {
                // read reportUser.getCta().getLabel()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabel = androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCta.getLabel();
            }
        }
        // Derives the two display strings. The CTA label is upper-cased with the no-argument
        // String.toUpperCase(), which follows the device's default locale. The name line is
        // formatted from the reportedUserName string resource, with the first and last name as
        // arguments. A profile whose last name is null still goes through the format call, with
        // null as that argument.
        if ((dirtyFlags & 0x3L) != 0) {

                // A missing profile leaves both names null, and the format call is then skipped so
                // the subtitle stays blank.
                if (androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfile != null) {
                    // read reportUser.getReportedUser().getProfile().getFirstName()
                    androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfileGetFirstName = androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfile.getFirstName();
                    // read reportUser.getReportedUser().getProfile().getLastName()
                    androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfileGetLastName = androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfile.getLastName();
                }
                // read reportUser.getCta().getLabel().toUpperCase()
                androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabelJavaLangStringToUpperCaseAndroidViewViewSubtitleViewAndroidContentResString21 = (androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabel) != null ? androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabel.toUpperCase() : null;
                // format the reported user's first and last name
                androidViewViewSubtitleViewAndroidContentResString2 = (androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfile) != null ? subtitleView.getResources().getString(resources.StringRes.reportedUserName, androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfileGetFirstName, androidxDatabindingViewDataBindingSafeUnboxmReportUserGetReportedUserGetProfileGetLastName) : null;
        }
        // Applies every output together. The placeholder drawable is resolved from the avatar's
        // own context on each pass and handed to loadImageWithPlaceholder with the URL, which is
        // null when no response is set. contentLayout receives the blockUserEnabled flag through
        // setVisible.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportButton, androidxDatabindingViewDataBindingSafeUnboxmReportUserGetCtaGetLabelJavaLangStringToUpperCaseAndroidViewViewSubtitleViewAndroidContentResString21);
            com.miretra.android.lwcommonui.CommonViewUtils.setVisible(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxmReportUserBlockUserEnabled);
            com.miretra.android.lwcommonui.CommonViewUtils.loadImageWithPlaceholder(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxmReportUserGetImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), resources.DrawableIds.avatarPlaceholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, androidxDatabindingViewDataBindingSafeUnboxmReportUserGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxmReportUserGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidViewViewSubtitleViewAndroidContentResString2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
