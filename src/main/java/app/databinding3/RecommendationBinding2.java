/*
 * Binds a recommendation model onto a button and two text views, showing each only when its text
 * is non-empty. setRecommendation or variable id 98 sets bit 0x1, and invalidateAll sets 0x2. Mask
 * 0x3 in executeBindings means either bit recomputes all three views together. The pass reads the
 * primaryCTA label, the secondaryCTA label and the description content with a null check at each
 * level, then sets both text and visibility on each view.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecommendationBinding2 extends RecommendationsBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both maps are null, so the 4-slot array holds only the button, the two text views and
        // the root layout cast in the private constructor.
        sViewsWithIds = null;
    }

    public RecommendationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // A pass run while the model field is null hides all three views, because every label
        // resolves to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setRecommendation((com.miretra.android.appdata.dto.response.RecommendationsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommendation(com.miretra.android.appdata.dto.response.RecommendationsModel recommendation) {
        // Bit 0x1 is OR-ed in under the lock, so repeated sets before the next pass share one
        // rebind.
        this.recommendations = recommendation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendationPrimaryCTALabel = null;
        // Read once into a local, so the whole pass works from one model even if setRecommendation
        // runs on another thread meanwhile.
        com.miretra.android.appdata.dto.response.RecommendationsModel recommendation = this.recommendations;
        java.lang.String recommendationSecondaryCTA = null;
        com.miretra.android.appdata.dto.response.RecommendationsModel.PrimaryCTA recommendationPrimaryCTA = null;
        java.lang.String recommendationDescriptionContent = null;
        com.miretra.android.appdata.dto.response.RecommendationsModel.SecondaryCTA recommendationSecondaryCTA1 = null;
        int recommendationSecondaryCTALabelVISIBLEGONE = 0;
        int recommendationPrimaryCTALabelVISIBLEGONE = 0;
        int recommendationDescriptionContentVISIBLEGONE = 0;
        com.miretra.android.appdata.dto.response.RecommendationsModel.Description recommendationDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Each nested read is guarded on its own, so a model without a primaryCTA
                    // still yields its secondaryCTA label and description content.
                    if (recommendation != null) {
                        // read recommendation.primaryCTA
                        recommendationPrimaryCTA = recommendation.getPrimaryCTA();
                        // read recommendation.secondaryCTA
                        recommendationSecondaryCTA1 = recommendation.getSecondaryCTA();
                        // read recommendation.description
                        recommendationDescription = recommendation.getDescription();
                    }


                    if (recommendationPrimaryCTA != null) {
                        // read recommendation.primaryCTA.label
                        recommendationPrimaryCTALabel = recommendationPrimaryCTA.getLabel();
                    }
                    if (recommendationSecondaryCTA1 != null) {
                        // read recommendation.secondaryCTA.label
                        recommendationSecondaryCTA = recommendationSecondaryCTA1.getLabel();
                    }
                    if (recommendationDescription != null) {
                        // read recommendation.description.content
                        recommendationDescriptionContent = recommendationDescription.getContent();
                    }


                // read !TextUtils.isEmpty(recommendation.primaryCTA.label)
                boolean recommendationPrimaryCTALabelJavaLangStringNull = false;
                // read !android.text.TextUtils.isEmpty(recommendation.primaryCTA.label)
                recommendationPrimaryCTALabelJavaLangStringNull = !android.text.TextUtils.isEmpty(recommendationPrimaryCTALabel);
                // read !TextUtils.isEmpty(recommendation.secondaryCTA.label)
                boolean recommendationSecondaryCTALabelJavaLangStringNull = false;
                // read !android.text.TextUtils.isEmpty(recommendation.secondaryCTA.label)
                recommendationSecondaryCTALabelJavaLangStringNull = !android.text.TextUtils.isEmpty(recommendationSecondaryCTA);
                // read !TextUtils.isEmpty(recommendation.description.content)
                boolean recommendationDescriptionContentJavaLangStringNull = false;
                // read !android.text.TextUtils.isEmpty(recommendation.description.content)
                recommendationDescriptionContentJavaLangStringNull = !android.text.TextUtils.isEmpty(recommendationDescriptionContent);
            // TextUtils.isEmpty is true for null and empty alike, so a missing primaryCTA, a null
            // label and an empty label all end up hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(recommendationPrimaryCTALabelJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(recommendationSecondaryCTALabelJavaLangStringNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(recommendationDescriptionContentJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read !TextUtils.isEmpty(recommendation.primaryCTA.label) ? View.VISIBLE : View.GONE
                recommendationPrimaryCTALabelVISIBLEGONE = ((recommendationPrimaryCTALabelJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(recommendation.secondaryCTA.label) ? View.VISIBLE : View.GONE
                recommendationSecondaryCTALabelVISIBLEGONE = ((recommendationSecondaryCTALabelJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(recommendation.description.content) ? View.VISIBLE : View.GONE
                recommendationDescriptionContentVISIBLEGONE = ((recommendationDescriptionContentJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // The primaryCTA label drives the action button, while the secondaryCTA label goes to
            // titleText; for example a primaryCTA label of Start shows the button, and an empty
            // secondaryCTA label hides titleText.
            TextViewBindingAdapter.setText(this.actionButton, recommendationPrimaryCTALabel);
            this.actionButton.setVisibility(recommendationPrimaryCTALabelVISIBLEGONE);
            TextViewBindingAdapter.setText(this.titleText, recommendationSecondaryCTA);
            this.titleText.setVisibility(recommendationSecondaryCTALabelVISIBLEGONE);
            TextViewBindingAdapter.setText(this.descriptionText, recommendationDescriptionContent);
            // GONE rather than INVISIBLE lets the layout reclaim the space of hidden views, so an
            // empty description collapses its row.
            this.descriptionText.setVisibility(recommendationDescriptionContentVISIBLEGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): recommendation
        flag 1 (0x2L): null
        flag 2 (0x4L): recommendation.secondaryCTA.label not empty
        flag 3 (0x8L): recommendation.secondaryCTA.label empty
        flag 4 (0x10L): recommendation.primaryCTA.label not empty
        flag 5 (0x20L): recommendation.primaryCTA.label empty
        flag 6 (0x40L): recommendation.description.content not empty
        flag 7 (0x80L): recommendation.description.content empty
    flag mapping end*/
}
