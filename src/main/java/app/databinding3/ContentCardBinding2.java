/*
 * Binds a card (its template and weekday name) and an expanded flag onto a layout with a button, a
 * content area, two text views and a divider. Each setter owns a dirty bit (card 0x1, expanded
 * 0x2), and invalidateAll uses 0x8. executeBindings reads the bits under the lock, derives text,
 * visibility, clickability and end margin, and writes only the views whose inputs changed. The
 * card drives the weekday text, its visibility and the label text; the flag drives the label's
 * clickability and end margin.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;
import com.miretra.android.view.widgets.HapticButton;

@SuppressWarnings("unchecked")
public class ContentCardBinding2 extends AnsweredButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_content, 3);
        VIEW_IDS.put(R.id.btn_start, 4);
        // Views with ids but no expressions fill slots 3 to 5, after the three tagged views in
        // slots 0 to 2.
        VIEW_IDS.put(R.id.view_divider_line, 5);
    }

    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public ContentCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ContentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the superclass: 4 button, 3 content layout, 1 fill text, 2 label, 0
        // root layout, 5 divider.
        super(bindingComponent, root, 0, (HapticButton) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[1], (FillPathTextView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[5]);
        this.answerFillText.setTag(null);
        this.answerLabel.setTag(null);
        this.answeredLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            // Only the raw CreateWithAnsweredBy type is checked at runtime; the type argument is
            // not.
            setCard((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        } else if (78 == variableId) {
            // A null Boolean is accepted here and later unboxed as false.
            setExpanded((Boolean) variable);
        } else if (41 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(CreateWithAnsweredBy<BlankGeneralModel> Card) {
        this.mAnsweredBy = Card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setExpanded(Boolean Expanded) {
        this.mAnsweredFlag = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setLabel(String Label) {
        this.mAnsweredText = Label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String startButtonText = null;
        CreateWithAnsweredBy<BlankGeneralModel> card = this.mAnsweredBy;
        float answeredCardLayoutMarginEndFloat = 0f;
        int textViewVisibility = 0;
        Boolean expanded = this.mAnsweredFlag;
        BlankGeneralModel template = null;
        String weekdayName = null;
        boolean startButtonClickable = false;

        // 0x9 is the card bit 0x1 plus the invalidate bit 0x8; a null card or template leaves both
        // strings null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (card != null) {
                    // read card.template
                    template = card.getTemplate();
                    // read card.weekdayName
                    weekdayName = card.getWeekdayName();
                }
                if (template != null) {
                    // read template.content
                    startButtonText = template.getContent();
                }
                {
                    // read TextUtils.isEmpty(weekdayName)
                    boolean weekdayNameEmpty = TextUtils.isEmpty(weekdayName);
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (weekdayNameEmpty) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    textViewVisibility = weekdayNameEmpty
                        ? View.GONE
                        : View.VISIBLE;
                }
        }
        // 0xa is the expanded bit 0x2 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                {
                    // read ViewDataBinding.safeUnbox(expanded)
                    boolean expandedBool = ViewDataBinding.safeUnbox(expanded);
                    // read !expanded
                    boolean expandedBool1 = !expandedBool;
                    if ((dirtyFlags & 0xaL) != 0) {
                        if (expandedBool) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // @dimen/default_margin when expanded, otherwise @dimen/dimen_0
                    answeredCardLayoutMarginEndFloat = expandedBool ? answerLabel.getResources().getDimension(R.dimen.default_margin) : answerLabel.getResources().getDimension(R.dimen.dimen_0);
                    startButtonClickable = expandedBool1;
                }
        }

        // Text and visibility are written only on a card change or a full invalidate, so toggling
        // expanded alone leaves them as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerFillText, weekdayName);
            this.answerFillText.setVisibility(textViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerLabel, startButtonText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.answerLabel.setClickable(startButtonClickable);
            this.answerLabel.setFocusable(startButtonClickable);
            // The layout params are changed in place and then set back, so the view requests a new
            // layout with the new end margin.
            ViewGroup.MarginLayoutParams answerLabelParams = (ViewGroup.MarginLayoutParams) this.answerLabel.getLayoutParams();
            answerLabelParams.setMarginEnd(Math.round(answeredCardLayoutMarginEndFloat));
            this.answerLabel.setLayoutParams(answerLabelParams);
        }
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
            // Sets only 0x8, which both masks 0x9 and 0xa include, so the next pass rewrites every
            // bound view.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
