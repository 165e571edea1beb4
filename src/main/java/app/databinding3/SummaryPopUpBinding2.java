/*
 * Binds a SummaryPopUpResponse to a popup with five text views. Plain strings are copied out: the
 * cta2 label goes to titleText, the cta1 label to actionText, the description to footerText and
 * the title to pointsText, each through setTextOrHide. The nested data.data object supplies a
 * template content string and an answers text map, which setTruncatedAnswerText combines for
 * subtitleText. setSummaryPopUp and invalidateAll raise dirty bits. executeBindings copies and
 * clears the bits under the lock, walks the object graph with a null check at every level, then
 * updates all five views together.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

public class SummaryPopUpBinding2 extends SummaryPopUpBinding { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views with ids but no bound values fill slots 6 to 9: the inner ConstraintLayout, the
     * top image, the animation view and a plain View.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 6);
        sViewsWithIds.put(com.miretra.android.R.id.topView, 7);
        sViewsWithIds.put(com.miretra.android.R.id.summary_lottie, 8);
        sViewsWithIds.put(com.miretra.android.R.id.view, 9);
    }

    // Constructor
    public SummaryPopUpBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 to 5 hold the root and the five bound text views, and 6 to 9 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SummaryPopUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so a changed index must
        // match both the id table above and the layout tags.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Only the root and the views that receive values have their tags cleared; the four
        // id-mapped views are left as they are.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 sets the response; any other id returns false.
        if (98 == variableId) {
            setSummaryPopUp((com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryPopUp(@Nullable com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse SummaryPopUp) {
        this.mSummaryPopUp = SummaryPopUp;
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
        // localize variables for thread safety
        com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse summaryPopUp = this.mSummaryPopUp;
        java.lang.String summaryPopUpCta1Label = null;
        com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse.Cta2 summaryPopUpCta2 = null;
        java.lang.String summaryPopUpCta2Label = null;
        com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse.Cta1 summaryPopUpCta1 = null;
        java.lang.String summaryPopUpDescription = null;
        // The answers and template locals are declared here, outside the data block, so they stay
        // null when any link above them is null and are still passed to setTruncatedAnswerText.
        com.miretra.android.lwcore.model.Answers dataAnswers = null;
        com.miretra.android.lwcore.model.BlankGeneralModel dataTemplate = null;
        java.util.Map dataAnswersText = null;
        java.lang.String dataTemplateContent = null;
        java.lang.String summaryPopUpTitle = null;
        com.miretra.android.appdata.dto.response.user.SummaryPopUpData summaryPopUpData = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each level is read only if its parent is non-null. For example, a response with
                // data set but data.data null yields a null template content and a null answers
                // map, while the title, description and cta labels are still read.
                if (summaryPopUp != null) {
                    // read summaryPopUp.cta1
                    summaryPopUpCta1 = summaryPopUp.getCta1();
                    // read summaryPopUp.cta2
                    summaryPopUpCta2 = summaryPopUp.getCta2();
                    // read summaryPopUp.description
                    summaryPopUpDescription = summaryPopUp.getDescription();
                    // read summaryPopUp.data
                    summaryPopUpData = summaryPopUp.getData();
                    // read summaryPopUp.title
                    summaryPopUpTitle = summaryPopUp.getTitle();
                }


                if (summaryPopUpCta1 != null) {
                    // read summaryPopUp.cta1.label
                    summaryPopUpCta1Label = summaryPopUpCta1.getLabel();
                }
                if (summaryPopUpCta2 != null) {
                    // read summaryPopUp.cta2.label
                    summaryPopUpCta2Label = summaryPopUpCta2.getLabel();
                }


                // The inner data object is local to this block because only its answers and
                // template are needed afterwards.
                if (summaryPopUpData != null) {
                    // read summaryPopUp.data.data
                    com.miretra.android.appdata.dto.response.user.SummaryPopUpData.Data summaryPopUpDataData = summaryPopUpData.getData();


                    if (summaryPopUpDataData != null) {
                        // read summaryPopUp.data.data.answers
                        dataAnswers = summaryPopUpDataData.getAnswers();
                        // read summaryPopUp.data.data.template
                        dataTemplate = summaryPopUpDataData.getTemplate();
                    }


                    // getText returns a Map, which is held here as a raw java.util.Map and passed
                    // on unchanged.
                    if (dataAnswers != null) {
                        // read summaryPopUp.data.data.answers.text
                        dataAnswersText = dataAnswers.getText();
                    }
                    if (dataTemplate != null) {
                        // read summaryPopUp.data.data.template.content
                        dataTemplateContent = dataTemplate.getContent();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // cta2's label goes to titleText and cta1's label to actionText; swapping these lines
            // swaps which view shows which label.
            app.binding.AppBindingKt.setTextOrHide(this.titleText, summaryPopUpCta2Label);
            app.binding.AppBindingKt.setTextOrHide(this.footerText, summaryPopUpDescription);
            app.binding.AppBindingKt.setTextOrHide(this.actionText, summaryPopUpCta1Label);
            // The ellipsis string and the 3 are fixed arguments handed straight to
            // setTruncatedAnswerText, which decides how they shape the text.
            AppBindingKt.setTruncatedAnswerText(this.subtitleText, dataTemplateContent, dataAnswersText, "...", 3);
            app.binding.AppBindingKt.setTextOrHide(this.pointsText, summaryPopUpTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryPopUp
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
