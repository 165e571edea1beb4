/*
 * Renders a weekly summary card: a week label, title, date range, tagged answer text, a background
 * tint and an icon image, with most texts coloured from the model's text colour. Only
 * setSummaryCard marks a dirty bit (0x1) and schedules a rebind; invalidateAll sets 0x8.
 * executeBindings reads the model when either bit is set, parses its colour strings, works out
 * visibility and fallback colours, then writes every bound view in one block.
 */
package app.databinding3;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.SummaryCardModel;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;

import java.util.Map;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import app.binding.AppBindingKt;

public class SummaryCardBinding2 extends SummaryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new summary card and 0x8 a full invalidate. Bits 0x10 to 0x80 are branch
     * markers set only on the local copy.
     */
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == localFieldId) {
            setSummaryCard((SummaryCardModel<BlankGeneralModel>) variable);
        } else if (118 == localFieldId) {
            setJournalResponse((JournalAddResponseModel) variable);
        } else if (41 == localFieldId) {
            setNote((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, announces property 98 and schedules a rebind.
     */
    public void setSummaryCard(@Nullable SummaryCardModel<BlankGeneralModel> summaryCard) {
        this.summaryCard = summaryCard;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setNote(@Nullable String note) {
        this.label = note;
    }

    public void setJournalResponse(@Nullable JournalAddResponseModel journalResponse) {
        this.journalResponse = journalResponse;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String dateRange, title;
        boolean isBgImgManage;
        int backgroundColor;
        String strBgImg, strTextColor;
        Map answersText;
        String weekText, content, textColor2;
        boolean isFontColorManage;
        int fontColor;
        int bgImgVisibility;
        strBgImg = null;
        content = null;
        strTextColor = null;
        dateRange = null;
        title = null;
        weekText = null;
        textColor2 = null;
        answersText = null;
        isFontColorManage = false;
        bgImgVisibility = View.VISIBLE;
        fontColor = 0;
        backgroundColor = 0;
        dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // When the card is null, every source string stays null, and the parsing below skips
        // those nulls.
        SummaryCardModel<BlankGeneralModel> action = this.summaryCard;
        // Mask 0x9 is the card bit plus the invalidate bit. After setSummaryCard, dirtyFlags is
        // 0x1, and 0x1 & 0x9 = 0x1, so every card field is read again.
        if ((0x9L & dirtyFlags) != 0L) {
            String weekNoOnly = null;
            String bgColor = null;
            BlankGeneralModel template = null;
            Answers answers = null;
            if (action != null) {
                // read summaryCard.weekNoOnly
                weekNoOnly = action.getWeekNoOnly();
                // read summaryCard.backgroundColor
                bgColor = action.getBackgroundColor();
                // read summaryCard.template
                template = action.getTemplate();
                // read summaryCard.dateRange
                dateRange = action.getDateRange();
                // read summaryCard.title
                title = action.getTitle();
                // read summaryCard.backgroundImage
                strBgImg = action.getBackgroundImage();
                // read summaryCard.textColor
                strTextColor = action.getTextColor();
                // read summaryCard.answers
                answers = action.getAnswers();
            }
            weekText = "WEEK " + weekNoOnly;
            // A null or empty colour gives 0, a fully transparent tint. Any non-empty string must
            // be a format Color.parseColor accepts, such as "#RRGGBB", or it throws
            // IllegalArgumentException; the text colour below follows the same rule.
            backgroundColor = TextUtils.isEmpty(bgColor) ? 0 : Color.parseColor(bgColor);
            // read android.text.TextUtils.isEmpty(summaryCard.backgroundImage)
            isBgImgManage = TextUtils.isEmpty(strBgImg);
            // read android.text.TextUtils.isEmpty(summaryCard.textColor)
            isFontColorManage = TextUtils.isEmpty(strTextColor);
            // read Color.parseColor(summaryCard.textColor)
            fontColor = Color.parseColor(isFontColorManage ? "#000000" : strTextColor);
            // Bits 0x10/0x20 and 0x40/0x80 only record which branch was taken.
            if ((dirtyFlags & 0x9L) != 0L) {
                if (isBgImgManage) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (isFontColorManage) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The template content and the answers map both feed the tagged title text further
            // down.
            if (template != null) {
                // read summaryCard.template.content
                content = template.getContent();
            }
            if (answers != null) {
                // read summaryCard.answers.text
                answersText = answers.getText();
            }
            // The icon is hidden when there is no background image.
            bgImgVisibility = isBgImgManage ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // an empty text colour falls back to black for the tagged text
            textColor2 = isFontColorManage ? "#000000" : strTextColor;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // setBackgroundTintList exists only from API 21, so on older devices the icon is not
            // tinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // api target 21
                this.iconLeft.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
            // iconLeft gets its tint, visibility and image from values computed in this same pass.
            this.iconLeft.setVisibility(bgImgVisibility);
            ImageBinding.setImageOrHide(this.iconLeft, strBgImg);
            // The parsed font colour, black when none is given, goes to titleText, valueText,
            // countText and dateText; statusText keeps its layout colour.
            this.titleText.setTextColor(fontColor);
            // Receives the answers map, the template content and the colour string as text, with
            // null in the second and fifth positions.
            AppBindingKt.setTaggedText(
                    this.titleText, answersText, null,
                    content, null, textColor2
            );
            // valueText and countText both show dateRange.
            TextViewBindingAdapter.setText(this.valueText, dateRange);
            this.valueText.setTextColor(fontColor);
            TextViewBindingAdapter.setText(this.countText, dateRange);
            this.countText.setTextColor(fontColor);
            TextViewBindingAdapter.setText(this.dateText, weekText);
            this.dateText.setTextColor(fontColor);
            TextViewBindingAdapter.setText(this.statusText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings, so only this binding's flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside mask 0x9, so the next pass rewrites every view.
            this.mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    public SummaryCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 slots (0–10) of the card layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0xb, sIncludes, sViewsWithIds));
    }

    private SummaryCardBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings
    ) {
        // 0 observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0x0
                , (Barrier) bindings[0xa]
                , (ImageView) bindings[0x2]
                , (ConstraintLayout) bindings[0x0]
                , (ConstraintLayout) bindings[0x8]
                , (ImageView) bindings[0x9]
                , (ImageView) bindings[0x7]
                , (AppCompatTextView) bindings[0x6]
                , (TextView) bindings[0x5]
                , (TextView) bindings[0x3]
                , (TextView) bindings[0x1]
                , (TextView) bindings[0x4]
        );
        // All bits stay set until invalidateAll below narrows them to 0x8.
        this.mDirtyFlags = -0x1L;
        this.iconLeft.setTag(null);
        this.content.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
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
        // Four id-only views, iv_star, cl_root, iv_end and barrier8, go to slots 7 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.iv_star, 0x7);
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 0x8);
        sViewsWithIds.put(com.miretra.android.R.id.iv_end, 0x9);
        sViewsWithIds.put(com.miretra.android.R.id.barrier8, 0xa);
    }
}
