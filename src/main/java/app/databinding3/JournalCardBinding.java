/*
 * Binds a journal card from three inputs: an overlay holding a template and answers, a
 * JournalAddResponseModel and a title string. Each setter stores its value, sets its dirty bit
 * (0x1 overlay, 0x2 journal response, 0x4 title, 0x8 full rebind) and requests a rebind.
 * executeBindings snapshots the bits and updates only the views whose inputs changed. The image,
 * the day and month texts and the first answer text follow the overlay, while dateText is rebuilt
 * through setTextWithViewMore when any input changes. The day and month values come from
 * DateUtils, given the template id and date.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;

import java.util.Map;

public class JournalCardBinding extends JournalAddBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views that have an id but no expression, at indices 6 and 7.
        viewsWithIds.put(R.id.cl_date, 6);
        viewsWithIds.put(R.id.barrier7, 7);
    }

    // pending binding bits
    private long dirtyFlags = -1;

    public JournalCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0, the bound views at 1 to 5, and cl_date and barrier7 at
        // 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private JournalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (Barrier) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
        this.content.setTag(null);
        this.avatar.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 98, 118 and 41 map to the overlay, the journal response and the title text; any
        // other id returns false.
        if (98 == variableId) {
            setOverlay((FilledWithOverlay<BlankGeneralModel>) variable);
        }
        else if (118 == variableId) {
            setJournalResponse((JournalAddResponseModel) variable);
        }
        else if (41 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setOverlay(@Nullable FilledWithOverlay<BlankGeneralModel> Overlay) {
        this.mOverlay = Overlay;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setJournalResponse(@Nullable JournalAddResponseModel JournalResponse) {
        // Stored in mJournal, which executeBindings reads as the journal response.
        this.mJournal = JournalResponse;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        FilledContentModel overlay = this.mOverlay;
        JournalAddResponseModel journalResponse = this.mJournal;
        String titleText = this.mTitleText;
        int avatarVisibility = 0;
        String authorTextAnswers0 = null;
        Map<String, String> overlayAnswersText = null;
        String overlayTemplateContent = null;
        String overlayAnswersMediaAnswer0Url = null;
        String stringDateDayOfMonth = null;
        String stringDateMonthName = null;
        // Mask 0xf covers every input, so the template and answers are read on any change;
        // dateText needs the template content and the answer text.
        if ((dirtyFlagsLocal & 0xfL) != 0) {
                BlankGeneralModel overlayTemplate = null;
                Answers overlayAnswers = null;
                if (overlay != null) {
                    // read overlay.template
                    overlayTemplate = (BlankGeneralModel) overlay.getTemplate();
                    // read overlay.answers
                    overlayAnswers = overlay.getAnswers();
                }

            // Mask 0x9 matches an overlay change or a full rebind; only then are the image, day,
            // month and first answer recomputed.
            if ((dirtyFlagsLocal & 0x9L) != 0) {
                String overlayTemplateId = null;
                String overlayTemplateDate = null;
                if (overlayTemplate != null) {
                    // read overlay.template.id
                    overlayTemplateId = overlayTemplate.getId();
                    // read overlay.template.date
                    overlayTemplateDate = overlayTemplate.getDate();
                }
                Media overlayAnswersMedia = null;
                if (overlayAnswers != null) {
                    // read overlay.answers.media
                    overlayAnswersMedia = overlayAnswers.getMedia();
                }

                // Both helpers receive the template id and date, which are null when the overlay
                // or its template is null.
                stringDateDayOfMonth = app.image.DateUtils.getDayOfMonth(overlayTemplateId, overlayTemplateDate);
                stringDateMonthName = app.image.DateUtils.formatMonthName(overlayTemplateId, overlayTemplateDate);
                MediaObject overlayAnswersMediaAnswer0 = null;
                if (overlayAnswersMedia != null) {
                    // read overlay.answers.media.answer_0
                    overlayAnswersMediaAnswer0 = overlayAnswersMedia.getAnswer_0();
                }
                // The URL stays null unless the answers, the media and answer_0 are all present.
                if (overlayAnswersMediaAnswer0 != null) {
                    // read overlay.answers.media.answer_0.url
                    overlayAnswersMediaAnswer0Url = overlayAnswersMediaAnswer0.getUrl();
                }

                // TextUtils.isEmpty treats both null and "" as empty, so a missing answer_0 and an
                // empty URL both lead to View.GONE.
                boolean isTextEmptyOverlayAnswersM = TextUtils.isEmpty(overlayAnswersMediaAnswer0Url);

                if((dirtyFlagsLocal & 0x9L) != 0) {
                    if(isTextEmptyOverlayAnswersM) {
                            dirtyFlagsLocal |= 0x20L;
                    }
                    else {
                            dirtyFlagsLocal |= 0x10L;
                    }
                }

                // hide the image when there is no media url
                avatarVisibility = isTextEmptyOverlayAnswersM ? View.GONE : View.VISIBLE;
            }

            if (overlayTemplate != null) {
                // read overlay.template.content
                overlayTemplateContent = overlayTemplate.getContent();
            }
            if (overlayAnswers != null) {
                // read overlay.answers.text
                overlayAnswersText = overlayAnswers.getText();
            }
                // The first answer text is looked up only on overlay or full-rebind passes; a null
                // text map leaves it null.
                if ((dirtyFlagsLocal & 0x9L) != 0 && overlayAnswersText != null) {
                    // read overlay.answers.text.get("answer_0")
                    authorTextAnswers0 = overlayAnswersText.get("answer_0");
                }
        }
        if ((dirtyFlagsLocal & 0x9L) != 0) {
            // These five views change only with the overlay; a change to the title or the journal
            // response alone leaves them as they were.
            this.avatar.setVisibility(avatarVisibility);
            app.binding.ImageBinding.setImageOrHide(this.avatar, overlayAnswersMediaAnswer0Url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, authorTextAnswers0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringDateDayOfMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringDateMonthName);
        }
        if ((dirtyFlagsLocal & 0xfL) != 0) {
            // Runs on every pass that has any bit set. Example: a title-only change (bit 0x4)
            // skips the 0x9 block and rebinds just dateText, using the current text map, response,
            // template content and title.
            app.binding.AppBindingKt.setTextWithViewMore(this.dateText, overlayAnswersText, journalResponse, overlayTemplateContent, true, titleText, null, null, false, false, false, null, null, null, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone falls under both masks 0x9 and 0xf, so a full rebind updates every
                // view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
            return false;
    }

}
