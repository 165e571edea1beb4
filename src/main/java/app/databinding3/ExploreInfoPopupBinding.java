/*
 * Fills a popup's four text views from one ExploreInfoPopupModel: a button label from its call to
 * action, the title and description as link text, and the bottom text. setExploreInfo stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings reads the model and writes all four
 * views when that bit or the full-rebind bit 0x2 is set. A null model, or a model without a call
 * to action, sets the matching texts to null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.response.onboarding.ExploreInfoPopupModel;

public class ExploreInfoPopupBinding extends ExploreFirstTimeBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is filled by view id. The root coordinator is slot 0 and the bound text views
        // take slots 1 to 4.
        sViewsWithIds.put(com.miretra.android.R.id.clt_container, 5);
    }

    // Bit 0x1: exploreInfo changed; bit 0x2: full rebind requested.
    private long mDirtyFlags = -1L;

    public ExploreInfoPopupBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExploreInfoPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no watched local fields, so only the setter and invalidateAll make this binding
        // dirty.
        super(bindingComponent, root, 0
            , (com.miretra.android.view.widgets.HapticButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only id 98 is accepted. The value must be an ExploreInfoPopupModel or null, or the cast
        // fails.
        if (98 == variableId) {
            setExploreInfo((com.miretra.android.appdata.dto.response.onboarding.ExploreInfoPopupModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExploreInfo(@Nullable com.miretra.android.appdata.dto.response.onboarding.ExploreInfoPopupModel ExploreInfo) {
        this.mExploreInfo = ExploreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the snapshot and clears the flags under the lock, so a model set during this
            // pass gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExploreInfoPopupModel exploreInfo = this.mExploreInfo;
        long exploreInfoDirty = dirtyFlags & 0x3L;
        // Starts as null, so a null model or a missing call to action leaves the button label
        // null.
        java.lang.String exploreInfoCtaLabel = null;
        java.lang.String exploreInfoBottomText;
        java.lang.String exploreInfoTitle;
        java.lang.String exploreInfoDescription;

        if (exploreInfoDirty != 0) {
                Cta exploreInfoCta;
                if (exploreInfo != null) {
                    exploreInfoBottomText = exploreInfo.getBottomText();
                    exploreInfoTitle = exploreInfo.getTitle();
                    exploreInfoDescription = exploreInfo.getDescription();
                    exploreInfoCta = exploreInfo.getCta();
                }
                else {
                    exploreInfoBottomText = null;
                    exploreInfoTitle = null;
                    exploreInfoCta = null;
                    exploreInfoDescription = null;
                }
                if (exploreInfoCta != null) {
                    exploreInfoCtaLabel = exploreInfoCta.getLabel();
                }
        }
        else {
            exploreInfoBottomText = null;
            exploreInfoTitle = null;
            exploreInfoDescription = null;
        }
        if (exploreInfoDirty != 0) {
            // The button label uses plain setText, titleText and bodyText go through setLinkText,
            // and actionText again uses plain setText.
            TextViewBindingAdapter.setText(this.closeButton, exploreInfoCtaLabel);
            AppBindingKt.setLinkText(this.titleText, exploreInfoTitle);
            AppBindingKt.setLinkText(this.bodyText, exploreInfoDescription);
            TextViewBindingAdapter.setText(this.actionText, exploreInfoBottomText);
        }
    }
}
