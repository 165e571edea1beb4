/*
 * Binds an AnswerTodayPromoCardModel to a promo card: the model's message goes to the label, its
 * CTA label goes to the action button and its image URL goes to the icon, with fallback texts when
 * the message or CTA label is empty. setModel stores the model, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the
 * object's lock and writes the views when either bit is set. The dirty flags are the only state
 * that the setters and the rebinding pass share.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.explore.AnswerTodayPromoCardModel;
import com.miretra.android.view.widgets.HapticButton;

public class AnswerTodayPromoCardBinding extends PromoCardBinding3  {

    /**
     * Slots 4 and 5 of the six-slot bindings array are filled by looking up these view ids; the
     * other slots come from tagged views in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.card_container, 4);
        sViewsWithIds.put(com.miretra.android.R.id.view_divider_line, 5);
    }
    private final ConstraintLayout mboundView0;

    /**
     * No observable fields are registered (the local field count passed to super is 0), so no
     * change notification is handled and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Only the model id is accepted. Any other id leaves state untouched and returns false, and a
     * value of another type for that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the binding id of the model variable
        if (98 == variableId) {
            setModel((AnswerTodayPromoCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted: executeBindings then shows both fallback texts and passes a null
     * URL to the icon.
     */
    public void setModel(AnswerTodayPromoCardModel Model) {
        this.mPromoCard = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerTodayPromoCardModel model = this.mPromoCard;
        java.lang.String actionText = null;
        java.lang.String modelMessage;
        java.lang.String modelImageURL;
        boolean modelMessageStringIsEmpty;
        java.lang.String modelCtaLabelJavaLangString;
        boolean modelCtaLabelIsEmpty;

        // 0x3 covers both the model bit and the invalidate bit; with neither set, nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {

                AnswerTodayPromoCardModel.Cta modelCta;
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.imageURL
                    modelImageURL = model.getImageURL();
                    // read model.cta
                    modelCta = model.getCta();
                } else {
                    modelCta = null;
                    modelMessage = null;
                    modelImageURL = null;
                }


                // read TextUtils.isEmpty(model.message)
                modelMessageStringIsEmpty = TextUtils.isEmpty(modelMessage);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelMessageStringIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (modelCta != null) {
                    // read model.cta.label
                    modelCtaLabelJavaLangString = modelCta.getLabel();
                } else {
                    modelCtaLabelJavaLangString = null;
                }


                // read TextUtils.isEmpty(model.cta.label)
                modelCtaLabelIsEmpty = TextUtils.isEmpty(modelCtaLabelJavaLangString);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCtaLabelIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            modelMessageStringIsEmpty = false;
            modelCtaLabelJavaLangString = null;
            modelMessage = null;
            modelImageURL = null;
            modelCtaLabelIsEmpty = false;
        }
        java.lang.String messageText;
        if ((dirtyFlags & 0x3L) != 0) {
            // empty texts fall back to defaults
            actionText = modelCtaLabelIsEmpty ? "label" : modelCtaLabelJavaLangString;
            // TextUtils.isEmpty treats null and "" alike, so a missing model, a null message or an
            // empty message all show the default question text. For example, message "" yields the
            // two-line default and message "Hi" yields Hi; the CTA label above follows the same
            // rule with "label".
            messageText = modelMessageStringIsEmpty ? "Answer today's question to see \n what others have shared!" : modelMessage;
        } else {
            messageText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
            // The URL is passed as read, including null when the model or its URL is missing.
            app.binding.ImageBinding.setImageOrHide(this.icon, modelImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, messageText);
        }
    }

    /**
     * Returns true while any dirty bit is set, which includes the all-ones initial value and the
     * invalidate bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Maps the root's view tree into six slots, then delegates to the private constructor.
     */
    public AnswerTodayPromoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the binding tags on the bound views and tags the root with this binding. It then
     * calls invalidateAll, so the first pass writes every view even if no model is ever set.
     */
    private AnswerTodayPromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HapticButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than ORing, which drops a pending model bit; this
        // does no harm because executeBindings reads the current model anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
