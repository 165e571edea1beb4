/*
 * Binds a card, a highlighted flag and a label onto a layout with a button, a root layout and two
 * text views. Each setter that tracks changes owns a dirty bit (highlighted 0x1, card 0x2, label
 * 0x8), and invalidateAll uses 0x10. executeBindings derives the button's visibility from the
 * flag, the background and subtitle text from the card, and a click listener from the label and
 * the card's template title. The view in slot 3 is only looked up by id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.HapticButton;

@SuppressWarnings("unchecked")
public class FutureCardBinding2 extends CreateWithAnsweredByBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_future_card_title, 3);
    }

    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public FutureCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private FutureCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 2 button, 0 root layout, 3 title text, 1 subtitle text.
        super(bindingComponent, root, 0, (HapticButton) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        this.answerButton.setTag(null);
        this.answerLayout.setTag(null);
        this.answerSubtitle.setTag(null);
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
        // Id 78 goes to setActive and id 41 to setLabel; unknown ids return false.
        if (79 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (98 == variableId) {
            setCard((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        } else if (78 == variableId) {
            setActive((Boolean) variable);
        } else if (41 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHighlighted(Boolean Highlighted) {
        this.mIsEnabledFlag = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setCard(CreateWithAnsweredBy<BlankGeneralModel> Card) {
        this.mAnsweredBy = Card;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setLabel(String Label) {
        this.mAnsweredText = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibility = 0;
        CreateWithAnsweredBy<BlankGeneralModel> card = this.mAnsweredBy;
        String weekdayName = null;
        BlankGeneralModel template = null;
        Boolean highlighted = this.mIsEnabledFlag;
        String label = this.mAnsweredText;
        String contentTitle = null;

        // 0x11 means highlighted or invalidate. safeUnbox maps null to false, so an unset flag
        // shows the button, while true hides it with GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                    visibility = ViewDataBinding.safeUnbox(highlighted)
                        ? View.GONE
                        : View.VISIBLE;
        }
        // 0x1a means card, label or invalidate. The title is needed both for the subtitle text and
        // for the click listener, and the listener also depends on the label.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (card != null) {
                    // read card.template
                    template = card.getTemplate();
                }


                if (template != null) {
                    // read template.title
                    contentTitle = template.getTitle();
                }
        }
        // 0x12 means card or invalidate only, so a label change alone does not read the weekday
        // name again.
        if ((dirtyFlags & 0x12L) != 0) {

                if (card != null) {
                    // read card.weekdayName
                    weekdayName = card.getWeekdayName();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.answerButton.setVisibility(visibility);
        }
        // A label-only change (0x8) skips this block, leaving the background and the subtitle text
        // as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            AppBindingKt.applyBackground(this.answerLayout, weekdayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerSubtitle, contentTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Rebuilt on a card change, a label change or a full invalidate, using the current
            // label, title and card; a null card gives a null title.
            AppBindingKt.setAnsweredClickListener(this.answerSubtitle, label, contentTitle, contentTitle, card);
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
            // 0x10 is in every mask, so the next pass rewrites the button, the background, the
            // text and the listener.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    public void setActive(Boolean Active) {
        this.mIsSelectedFlag = Active;
    }
}
