/*
 * Fills a pop-up layout from one data object: its title, description and the labels of its primary
 * and secondary calls to action. setPopUpData sets bit 0x1 and requests a rebind. On that bit or
 * the full-refresh bit 0x2, executeBindings reads every field null-safely and writes all four
 * TextViews together. Nothing is observed, so later changes inside the data object appear only
 * after a later setPopUpData or invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RcPopUpBinding extends PopUpDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rl_icon, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_settings, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RcPopUpBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 come from binding tags, and 5 and 6, the icon container and the
        // settings image, come from the id map.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RcPopUpBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Zero observed slots; the data object is read but never registered for change callbacks.
        super(_bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the views found by tag; setRootTag then tags the root with
        // this binding.
        this.primaryButton.setTag(null);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.bodyText.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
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
        // Id 98 is the only accepted variable; any other id returns false.
        if (98 == variableId) {
            setPopUpData((com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setPopUpData(@Nullable com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel.Data popUpData) {
        this.popUpData = popUpData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popUpDataPrimaryCTALabel = null;
        java.lang.String popUpDataDescription = null;
        com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel.Data popUpData = this.popUpData;
        java.lang.String popUpDataSecondaryCTALabel = null;
        java.lang.String popUpDataPrimaryCTALabel1 = null;
        com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel.PrimaryCTA popUpDataPrimaryCTA = null;
        com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel.SecondaryCTA popUpDataSecondaryCTA = null;
        java.lang.String popUpDataTitle = null;
        java.lang.String popUpDataSecondaryCTALabel1 = null;
        java.lang.String popUpDataDescription1 = null;

        // 0x3 means new data or a full refresh; both bits share one branch because everything
        // shown comes from the same object.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local stays null and all four views are cleared.
                if (popUpData != null) {
                    // read popUpData.title
                    popUpDataTitle = popUpData.getTitle();
                    // read popUpData.primaryCTA
                    popUpDataPrimaryCTA = popUpData.getPrimaryCTA();
                    // read popUpData.secondaryCTA
                    popUpDataSecondaryCTA = popUpData.getSecondaryCTA();
                    // read popUpData.description
                    popUpDataDescription1 = popUpData.getDescription();
                }


                // A missing primaryCTA leaves only primaryButton empty; the other texts still come
                // from the data.
                if (popUpDataPrimaryCTA != null) {
                    // read popUpData.primaryCTA.label
                    popUpDataPrimaryCTALabel1 = popUpDataPrimaryCTA.getLabel();
                }
                // read popUpDataPrimaryCTALabel
                popUpDataPrimaryCTALabel = popUpDataPrimaryCTALabel1;


                // read popUpData.description
                popUpDataDescription = popUpDataDescription1;


                // Example: data whose secondaryCTA is null gives secondaryButton null text, while
                // titleText still shows the title.
                if (popUpDataSecondaryCTA != null) {
                    // read popUpData.secondaryCTA.label
                    popUpDataSecondaryCTALabel1 = popUpDataSecondaryCTA.getLabel();
                }
                // read popUpDataSecondaryCTALabel
                popUpDataSecondaryCTALabel = popUpDataSecondaryCTALabel1;


                // read popUpData.title
                popUpDataSecondaryCTALabel1 = popUpDataTitle;
        }
        // Same mask as the reads, so views are written only when their locals were just filled.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, popUpDataPrimaryCTALabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, popUpDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, popUpDataSecondaryCTALabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, popUpDataSecondaryCTALabel1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): popUpData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
