/*
 * Fills five text views of a journal popup from a journal response. For each view it picks either
 * the journal's nested popup data or the journal's own top-level fields. setJournal sets bit 0x1
 * and schedules a rebind; invalidateAll sets 0x2. executeBindings reads popupData once, sets a
 * group of branch bits depending on whether it is null, computes only the strings for that branch,
 * then writes all five views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.lwcommonui.model.Cta1;
import com.miretra.android.lwcore.model.PostJournalResponse;
import com.miretra.android.view.widgets.FillPathTextView;

public class JournalPopupBinding extends JournalPostBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new journal and 0x2 a full invalidate. Bits 0x4 to 0x800 exist only in the
     * local copy during a pass.
     */
    private long mDirtyFlags;

    @Override
    public void setJournal(@Nullable PostJournalResponse journal) {
        this.journal = journal;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PostJournalResponse journal;
        PostJournalResponse.PopupData popupData;
        boolean popupDataNull;
        Cta1 cta1NullableContent;
        Cta1 cta1NullableContent1;
        PostJournalResponse.Cta2 cta2NullableContent;
        PostJournalResponse.Cta2 cta2NullableContent1;
        String cta1;
        String cta2;
        String content;
        String content1;
        String heading;
        dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        cta2 = null;
        content = null;
        content1 = null;
        heading = null;
        cta1 = null;
        popupData = null;
        popupDataNull = false;
        journal = this.journal;
        // Mask 0x3 covers both stored bits. A null journal gives null popupData, so the top-level
        // branch is taken; since journal is also null, every view gets null.
        if ((dirtyFlags & 0x3L) != 0L) {
            popupData = journal != null ? journal.getPopupData() : null;
            popupDataNull = popupData != null ? false : true;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (popupDataNull) {
                    // Journal-level reads: 0x4 message, 0x10 heading, 0x40 question, 0x100 cta2
                    // label, 0x400 cta1 label.
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L;
                } else {
                    // Popup-level reads: 0x8 message, 0x20 heading, 0x80 question, 0x200 cta2
                    // label, 0x800 cta1 label.
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }
        }
        // Each read below runs only when its branch bit is set, so the unused source is never
        // touched. A missing cta object gives a null label.
        String strHeading = (dirtyFlags & 0x20L) != 0L && popupData != null ? popupData.getHeading() : null;
        String str3;
        if ((dirtyFlags & 0x400L) != 0L) {
            cta1NullableContent1 = journal != null ? journal.getCta1() : null;
            str3 = cta1NullableContent1 != null ? cta1NullableContent1.getLabel() : null;
        } else {
            str3 = null;
        }
        String strMessage = (dirtyFlags & 0x4L) != 0L && journal != null ? journal.getMessage() : null;
        String str5;
        if ((dirtyFlags & 0x800L) != 0L) {
            cta1NullableContent = popupData != null ? popupData.getCta1() : null;
            str5 = cta1NullableContent != null ? cta1NullableContent.getLabel() : null;
        } else {
            str5 = null;
        }
        String str6;
        if ((dirtyFlags & 0x100L) != 0L) {
            cta2NullableContent1 = journal != null ? journal.getCta2() : null;
            str6 = cta2NullableContent1 != null ? cta2NullableContent1.getLabel() : null;
        } else {
            str6 = null;
        }
        String str7;
        if ((dirtyFlags & 0x200L) != 0L) {
            cta2NullableContent = popupData != null ? popupData.getCta2() : null;
            str7 = cta2NullableContent != null ? cta2NullableContent.getLabel() : null;
        } else {
            str7 = null;
        }
        String strQuestion = (dirtyFlags & 0x80L) != 0L && popupData != null ? popupData.getQuestion() : null;
        String str10 = (dirtyFlags & 0x10L) != 0L && journal != null ? journal.getHeading() : null;
        String str11 = (dirtyFlags & 0x8L) != 0L && popupData != null ? popupData.getMessage() : null;
        String strQuestion2 = (dirtyFlags & 0x40L) != 0L && journal != null ? journal.getQuestion() : null;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Pairs each popup value with its journal counterpart. With popupData present, heading
            // holds the popup message, content the popup heading and content1 the popup question.
            heading = popupDataNull ? strMessage : str11;
            content = popupDataNull ? str10 : strHeading;
            content1 = popupDataNull ? strQuestion2 : strQuestion;
            cta2 = popupDataNull ? str6 : str7;
            cta1 = popupDataNull ? str3 : str5;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // titleText shows the cta2 label, bodyText the message, dateText the cta1 label,
            // contentText the question and countText the heading.
            TextViewBindingAdapter.setText(this.titleText, cta2);
            TextViewBindingAdapter.setText(this.bodyText, heading);
            TextViewBindingAdapter.setText(this.dateText, cta1);
            TextViewBindingAdapter.setText(this.contentText, content1);
            TextViewBindingAdapter.setText(this.countText, content);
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
            // 0x2 lies inside mask 0x3, so the next pass recomputes every view.
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    public JournalPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x6, sIncludes, sViewsWithIds));
    }

    private JournalPopupBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // 0 observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0x0
                , (ConstraintLayout) bindings[0x0]
                , (TextView) bindings[0x5]
                , (TextView) bindings[0x2]
                , (TextView) bindings[0x4]
                , (FillPathTextView) bindings[0x3]
                , (TextView) bindings[0x1]
        );
        // All bits stay set until invalidateAll below narrows them to 0x2.
        this.mDirtyFlags = -0x1L;
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.dateText.setTag(null);
        this.contentText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setJournal((PostJournalResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
