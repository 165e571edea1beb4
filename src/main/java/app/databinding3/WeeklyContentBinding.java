/*
 * Binds a weekly journal entry layout: a caption text and a body text, filled from a weekly model,
 * an entry title, a position, a journal entry and a note. Each setter stores its value in a
 * base-class field, ORs its bit into mDirtyFlags and requests a rebind. executeBindings takes the
 * bits and walks the weekly model's template, answers and media with null checks at each step. It
 * updates the caption only when the model or invalidate-all changed, and the body text through the
 * view-more helper on any change.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentWeeklyModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.WeeklyAnswers;

import java.util.Map;

public class WeeklyContentBinding extends JournalEntryBinding2 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 3 to 7; slots 0 to 2 are the three views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.iv_image_block, 3);
        sViewsWithIds.put(com.miretra.android.R.id.ll_first, 4);
        sViewsWithIds.put(com.miretra.android.R.id.ll_second, 5);
        sViewsWithIds.put(com.miretra.android.R.id.space, 6);
        sViewsWithIds.put(com.miretra.android.R.id.barrier12, 7);
    }

    /**
     * Bits: 0x1 weekly model, 0x2 entry title, 0x4 position, 0x8 journal entry, 0x10 note, 0x20
     * invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public WeeklyContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WeeklyContentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both masks, 0x3f and 0x21, so it rebinds both texts.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Routes each id to its setter and returns false for any other id. A value of the wrong
        // class throws ClassCastException, but the model's type argument cannot be checked by the
        // cast.
        boolean variableSet = true;
        if (98 == variableId) {
            setWeeklyModel((FilledContentWeeklyModel<BlankGeneralModel>) variable);
        }
        else if (2 == variableId) {
            setEntryTitle((String) variable);
        }
        else if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (118 == variableId) {
            setJournalEntry((JournalAddResponseModel) variable);
        }
        else if (41 == variableId) {
            setNote((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntryTitle(String entryTitle) {
        this.mEntryTitle = entryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stored in mEntryText. Bit 0x10 reaches only the body text, since 0x10 & 0x21 is zero.
     */
    public void setNote(String note) {
        this.mEntryText = note;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Besides invalidate-all, bit 0x1 is the only bit that makes executeBindings re-read the media
     * caption.
     */
    public void setWeeklyModel(FilledContentWeeklyModel<BlankGeneralModel> weeklyModel) {
        this.mWeeklyContent = weeklyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setJournalEntry(JournalAddResponseModel journalEntry) {
        this.mJournalAddResponse = journalEntry;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilledContentWeeklyModel<BlankGeneralModel> weeklyModel = this.mWeeklyContent;
        String entryTitle = this.mEntryTitle;
        Integer position = this.mPosition;
        JournalAddResponseModel journalEntry = this.mJournalAddResponse;
        String note = this.mEntryText;
        boolean weeklyModelCanComment = false;
        String tagCaption = null;
        String weeklyModelTemplateContent = null;
        Map<String, String> weeklyModelAnswersText = null;
        Map<String, String> weeklyModelAnswersTaggedUser = null;

        // 0x3f covers every input, so the template content, the answers text and the tagged users
        // are re-read after any setter call, because the body text needs all of them.
        if ((dirtyFlags & 0x3fL) != 0) {
            BlankGeneralModel weeklyModelTemplate = null;
            WeeklyAnswers weeklyModelAnswers = null;

            // read weeklyModel
            if (weeklyModel != null) {
                weeklyModelCanComment = weeklyModel.getCanComment();
                weeklyModelTemplate = weeklyModel.getTemplate();
                weeklyModelAnswers = weeklyModel.getAnswers();
            }
            // read weeklyModel.template.content
            if (weeklyModelTemplate != null) {
                weeklyModelTemplateContent = weeklyModelTemplate.getContent();
            }
            // read weeklyModel.answers.text and weeklyModel.answers.taggedUser
            if (weeklyModelAnswers != null) {
                weeklyModelAnswersText = weeklyModelAnswers.getText();
                weeklyModelAnswersTaggedUser = weeklyModelAnswers.getTaggedUser();
            }
            // After setNote alone the flags are 0x10, so this block is skipped, tagCaption stays
            // null, and titleText is not written because the check below uses the same 0x21 mask.
            if ((dirtyFlags & 0x21L) != 0) {
                Map<String, MediaObject> weeklyModelAnswersMedia = null;
                MediaObject answerMedia = null;

                // read weeklyModel.answers.media["answer_0"].caption
                if (weeklyModelAnswers != null) {
                    weeklyModelAnswersMedia = weeklyModelAnswers.getMedia();
                }
                if (weeklyModelAnswersMedia != null) {
                    // Only the "answer_0" media entry is read. A missing model, answers, media map
                    // or entry leaves the caption null.
                    answerMedia = weeklyModelAnswersMedia.get("answer_0");
                }
                if (answerMedia != null) {
                    tagCaption = answerMedia.getCaption();
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tagCaption);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Receives the answers text, the journal entry, the template content, the canComment
            // value, the note, the tagged users, the entry title and the position; the other
            // arguments are constants here.
            AppBindingKt.setTextWithViewMore(this.subtitleText, weeklyModelAnswersText, journalEntry, weeklyModelTemplateContent, weeklyModelCanComment, note, weeklyModelAnswersTaggedUser, entryTitle, false, false, false, null, null, position, null, null, null, null);
        }
    }
}
