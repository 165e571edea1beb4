/*
 * Shows one filled-in journal entry: its weekday name, an answer image and a truncated answer
 * text. setFilledContent() stores the entry, marks bit 0x1 and requests a rebind. The binding pass
 * walks from the entry through its template, answers, media and first answer object, stopping at
 * the first null, and hands what it found to four views. The image view's visibility follows
 * whether a non-empty image URL was found.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class FilledContentBinding3 extends JournalBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    
    // 0x1: filledContent changed, 0x8: invalidate all
    private long dirtyFlags = -1L;
    
    
    static {
        sIncludes = null;
        // The ids for the comment box, comment count and comment list map to slots 4 to 6; no
        // values are bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_add_comment, 4);
        sViewsWithIds.put(R.id.comment_no, 5);
        sViewsWithIds.put(R.id.recycler_view_comments, 6);
    }
    
    
    public FilledContentBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    
    
    private FilledContentBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Tags are cleared on the four views bound by index: the root, the avatar, the count text
        // and the status text.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidate all is bit 0x8 in this binding, while 0x1 marks a content change.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three ids are accepted: 98 for the entry, 118 for the journal response and 41 for the
        // comment text; any other id returns false.
        if (98 == variableId) {
            this.setFilledContent((FilledWithOverlay<BlankGeneralModel>) variable);
        } else if (118 == variableId) {
            this.setJournalResponse((JournalAddResponseModel) variable);
        } else if (41 == variableId) {
            this.setCommentText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setFilledContent(FilledWithOverlay<BlankGeneralModel> FilledContent) {
        this.mOverlayUser = FilledContent;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property 98 and then schedules the pass; the views change only when
        // executeBindings() runs.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    
    public void setJournalResponse(JournalAddResponseModel JournalResponse) {
        this.mJournalResponse = JournalResponse;
    }
    
    public void setCommentText(java.lang.String CommentText) {
        this.mJournalText = CommentText;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int countText = 0;
        java.util.Map<String, String> answerTextMap = null;
        String weekDayTitle = null;
        boolean isEmptyCountText = false;
        java.lang.String templateContent = null;
        String answerImageUrl = null;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilledContentModel filledContent = this.mOverlayUser;
        
        // 0x9 covers a content change (0x1) and invalidate all (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            
            
            // A null entry leaves every value null, which hides the image and clears both texts.
            if (filledContent != null) {
                // read filledContent.weekDayName
                weekDayTitle = filledContent.getWeekDayName();
                // read filledContent.Template
                BlankGeneralModel template = (BlankGeneralModel) filledContent.getTemplate();
                // read com.miretra.android.lwcore.model.Answers
                Answers answers = filledContent.getAnswers();
                
                
                // Template and answers are checked separately, so a missing template still lets
                // the answer text and image be read.
                if (template != null) {
                    // read filledContent.Template.content
                    templateContent = template.getContent();
                }
                if (answers != null) {
                    // read com.miretra.android.lwcore.model.Answers.Media
                    Media answersMedia = answers.getMedia();
                    // read com.miretra.android.lwcore.model.Answers.text
                    answerTextMap = answers.getText();
                    
                    
                    // The image URL comes only from the media's answer_0 entry; a null media or a
                    // null answer_0 leaves it null.
                    if (answersMedia != null) {
                        // read com.miretra.android.lwcore.model.Answers.Media.answer_0
                        MediaObject answerImage = answersMedia.getAnswer_0();
                        if (answerImage != null) {
                            // read com.miretra.android.lwcore.model.Answers.Media.answer_0.url
                            answerImageUrl = answerImage.getUrl();
                        }
                    }
                }
            }
            
            // read TextUtils.isEmpty(answer image url)
            isEmptyCountText = android.text.TextUtils.isEmpty(answerImageUrl);
            // Example: an answer_0 whose URL is "" counts as empty, the same as null, so the image
            // view gets GONE; the 0x20 and 0x10 bits stay on the local copy.
            if ((dirtyFlags & 0x9L) != 0) {
                if (isEmptyCountText) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            
            // The image is hidden when the answer URL is
            // null or empty.
            countText = isEmptyCountText ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            
            // Visibility is set first, and then setImageOrHide() receives the same URL.
            this.avatarView.setVisibility(countText);
            ImageBinding.setImageOrHide(this.avatarView, answerImageUrl);
            // Passes the template content, the answers' text map, the ellipsized_more string
            // resource and the literal 2 for the count text view.
            AppBindingKt.setTruncatedAnswerText(this.countText, templateContent, answerTextMap, this.countText.getResources().getString(R.string.ellipsized_more), 2);
            // The weekday name goes to the status text.
            TextViewBindingAdapter.setText(this.statusText, weekDayTitle);
        }
    }
    
}
