/*
 * Binds an answered-by item's template content into a message text view and adjusts that view by a
 * showArrow flag, which decides whether the text is clickable and focusable and what margin it
 * gets. setAnsweredBy sets bit 0x1, setShowArrow sets bit 0x2, and each then schedules a rebind;
 * invalidateAll sets 0x8. executeBindings takes the bits, recomputes only the values whose bit or
 * 0x8 is present, and writes them to messageText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;
import com.lw.longwalkslibrary.model.BaseTemplateModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CreateWithAnsweredByBinding3 extends AnsweredCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is answeredBy, 0x2 is showArrow and 0x8 is a full invalidate. Bits 0x10 to 0x80 are
     * only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == localFieldId) {
            setAnsweredBy((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        } else if (78 == localFieldId) {
            setShowArrow((Boolean) variable);
        } else if (41 == localFieldId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowArrow(@Nullable Boolean showArrow) {
        // Stores the flag in the selected field, which executeBindings reads back as showArrow.
        selected = showArrow;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setLabel(@Nullable String label) {
        text = label;
    }

    /**
     * Stores the item, marks bit 0x1 and announces property 98 before scheduling a rebind.
     */
    public void setAnsweredBy(@Nullable CreateWithAnsweredBy<BlankGeneralModel> answeredBy) {
        this.answeredBy = answeredBy;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float textMargin;
        boolean isFocusable;
        String content;
        Boolean showArrow;
        BaseTemplateModel action;
        dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        action = this.answeredBy;
        showArrow = this.selected;
        content = null;
        // Mask 0x9 is the answeredBy bit plus the invalidate bit. content stays null if the item
        // or its template is null, which clears the text.
        if ((0x9L & dirtyFlags) != 0L) {
            BlankGeneralModel templateOnceProp = null;
            // The template is cast to BlankGeneralModel, so a template of another type throws
            // ClassCastException.
            if (action != null) {
                // read answeredBy.template
                templateOnceProp = (BlankGeneralModel) action.getTemplate();
            }
            if (templateOnceProp != null) {
                // read answeredBy.template.content
                content = templateOnceProp.getContent();
            }
        }
        if ((0xaL & dirtyFlags) != 0L) {
            // safeUnbox turns a null Boolean into false. An unset flag therefore acts as a hidden
            // arrow: the text is clickable and gets the dimen_0 margin.
            boolean isShowArrow = ViewDataBinding.safeUnbox(showArrow);
            if (isShowArrow) {
                // These bits only record which branch was taken, and only on the local copy.
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            // the text is only clickable while the arrow is hidden
            isFocusable = !isShowArrow;
            // getDimension resolves the margin in pixels from messageText's resources.
            if (isShowArrow) {
                textMargin = this.messageText.getResources().getDimension(com.miretra.android.R.dimen.default_margin);
            } else {
                textMargin = this.messageText.getResources().getDimension(com.miretra.android.R.dimen.dimen_0);
            }
        } else {
            // Defaults for a pass without the showArrow bits. The write block below is skipped in
            // that case, so these values never reach the view.
            isFocusable = false;
            textMargin = 0.0F;
        }
        // Clickable, focusable and margins are written together, so all three come from the same
        // showArrow value.
        if ((0xaL & dirtyFlags) != 0L) {
            this.messageText.setClickable(isFocusable);
            this.messageText.setFocusable(isFocusable);
            app.binding.AppBindingKt.setAllMargins(this.messageText, textMargin);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x8 lies in both masks, 0x9 and 0xa, so the next pass rewrites the text and the
        // arrow-dependent state.
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    public CreateWithAnsweredByBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 view slots; this layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x4, sIncludes, sViewsWithIds));
    }

    private CreateWithAnsweredByBinding3(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings
    ) {
        // 0 observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0x0
                , (CardView) bindings[0x2]
                , (ConstraintLayout) bindings[0x0]
                , (FillPathTextView) bindings[0x1]
                , (ImageView) bindings[0x3]
        );
        // Every bit is set until invalidateAll below narrows the flags to 0x8.
        this.mDirtyFlags = -0x1L;
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card_view_root and iv_arrow have ids but no expressions, so they are mapped by id into
        // slots 2 and 3.
        sViewsWithIds.put(com.miretra.android.R.id.card_view_root, 0x2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_arrow, 0x3);
    }
}
