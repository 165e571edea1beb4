/*
 * Binds a card that shows a CreateWithAnsweredBy item. setCreateWithAnsweredBy stores the item,
 * sets a dirty bit and schedules a rebind. executeBindings walks from the item to its template and
 * then to the template's quote, allowing null at each step. The template content goes to the third
 * text, and the quote body and upper-cased author go to the first and second texts, which are
 * hidden together when there is no quote. The item's title goes to the fill-path view through
 * AppBindingKt.setTextOrHide. The dirty bitmask is read, set and cleared under synchronized(this).
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.AppBindingKt;
import app.config2.Quote;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public class CreatePathBinding extends CreateHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The inner constraint layout has no expression, so it is found by id and placed in slot
        // 5.
        sViewsWithIds.put(R.id.ll_create_path, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public CreatePathBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root card at 0, the three texts at 1 to 3, the fill-path
        // view at 4 and the inner layout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreatePathBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (com.miretra.android.view.widgets.FillPathTextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.thirdText.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.fillPathText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit. It lies inside the 0x5 mask that executeBindings
            // checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setCreateWithAnsweredBy(@Nullable CreateWithAnsweredBy<BlankGeneralModel> CreateWithAnsweredBy) {
        this.answeredBy = CreateWithAnsweredBy;
        synchronized (this) {
            // Bit 0x1 marks the item as changed. It is or-ed in so that any pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAnsweredByName(@Nullable String answeredByName) {
        this.title = answeredByName;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            // The cast cannot check the generic type argument at runtime, because of erasure.
            setCreateWithAnsweredBy((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        }
        else if (41 == variableId) {
            setAnsweredByName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a change made during the bind
            // triggers a later pass.
            mDirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy<com.miretra.android.lwcore.model.BlankGeneralModel> createWithAnsweredBy = answeredBy;
        int quoteNullViewGONEViewVISIBLE = 0;
        java.lang.String templateContent = null;
        java.lang.String quoteBody = null;
        java.lang.String nonNullTitle = null;
        java.lang.String quoteHeadingToUpperCase = null;

        // Each level is read only when the level above is non-null. A missing item, template or
        // quote therefore leaves the strings that depend on it null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.miretra.android.lwcore.model.BlankGeneralModel createWithAnsweredByTemplate = null;
            if (createWithAnsweredBy != null) {
                // read createWithAnsweredBy.template
                createWithAnsweredByTemplate = createWithAnsweredBy.getTemplate();
                // read createWithAnsweredBy.title
                nonNullTitle = createWithAnsweredBy.getTitle();
            }
            Quote templateQuote = null;
            if (createWithAnsweredByTemplate != null) {
                // read createWithAnsweredBy.template.content
                templateContent = createWithAnsweredByTemplate.getContent();
                // read createWithAnsweredBy.template.quote
                templateQuote = createWithAnsweredByTemplate.getQuote();
            }
            java.lang.String quoteHeadingText = null;
            if (templateQuote != null) {
                quoteHeadingText = templateQuote.getAuthor();
                quoteBody = templateQuote.getQuote();
            }
            // read createWithAnsweredBy.template.quote == null
            boolean templateQuoteJavaLangObjectNull = templateQuote == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (templateQuoteJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (quoteHeadingText != null) {
                // Upper-cases with the default locale, so an author "unknown" shows as "UNKNOWN".
                // A null author leaves the heading null.
                quoteHeadingToUpperCase = quoteHeadingText.toUpperCase();
            }
            // quote views are hidden when there is no quote
            quoteNullViewGONEViewVISIBLE = ((templateQuoteJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, templateContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, quoteBody);
            // The first and second texts share one visibility value, so the quote body and its
            // heading appear or disappear together. The third text, which holds the template
            // content, is not hidden here.
            this.firstText.setVisibility(quoteNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, quoteHeadingToUpperCase);
            this.secondText.setVisibility(quoteNullViewGONEViewVISIBLE);
            // The title goes through setTextOrHide, and no separate visibility value is computed
            // for it here.
            AppBindingKt.setTextOrHide(this.fillPathText, nonNullTitle);
        }
    }
}
