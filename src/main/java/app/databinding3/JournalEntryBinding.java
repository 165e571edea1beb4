/*
 * Binds a journal entry row from three variables: the filled content (id 98, bit 0x1), the journal
 * add response (id 118, bit 0x2) and a description string (id 41, bit 0x4), with 0x8 as the
 * full-invalidate bit. Each setter stores its value, sets its bit, notifies the property and
 * schedules a rebind. executeBindings snapshots and clears the flags, then divides the work by
 * mask. 0x9 (content or full refresh) drives the weekday subtitle and the media icon, while 0xf
 * (any change) rebuilds the title text through setTextWithViewMore, which takes content, response
 * and description in one call.
 */
package app.databinding3;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class JournalEntryBinding extends JournalAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The barrier is found by id rather than by binding tag, so it is placed in slot 4.
        viewIds.put(com.appsflyer.R.id.content, 4);
    }
    private long dirtyFlags = -1L;

    public JournalEntryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three tagged views and the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, imageResource, viewIds));
    }

    private JournalEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in this order: root (0), barrier (4), icon (3), title (2),
        // subtitle (1).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.root.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both the 0x9 and 0xf masks, so a full invalidate refreshes every
            // view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 98, 118 and 41 are accepted. Any other id returns false.
        if (98 == variableId) {
            setFilledContent((com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel>) variable);
        }
        else if (118 == variableId) {
            setJournalResponse((com.miretra.android.appdata.dto.JournalAddResponseModel) variable);
        }
        else if (41 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setFilledContent(@Nullable com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> Content) {
        this.content = Content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setJournalResponse(@Nullable com.miretra.android.appdata.dto.JournalAddResponseModel Journal_Response) {
        this.journalResponse = Journal_Response;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ContentWeekday = null;
        boolean ContentcanComment = false;
        com.miretra.android.lwcore.model.BlankGeneralModel ContentTemplate = null;
        java.lang.String ContentTemplateContent = null;
        com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> content = this.content;
        int imageVISIBLE = 0;
        com.miretra.android.appdata.dto.JournalAddResponseModel journalResponse = this.journalResponse;
        boolean imageImage1UrlEmpty = false;
        java.lang.String imageImage1Url = null;
        com.miretra.android.lwcore.model.Answers ContentAnswers = null;
        com.miretra.android.lwcore.model.MediaObject ContentAnswersMediaAnswer0 = null;
        com.miretra.android.lwcore.model.Media ContentAnswersMedia = null;
        java.util.Map<java.lang.String, java.lang.String> ContentAnswersText = null;
        java.lang.String description = this.description;
        java.util.Map<java.lang.String, java.lang.String> ContentAnswersTaggedUser = null;

        // For example, after setDescription alone the flags are 0x4. Since 0x4 & 0x9 = 0, the
        // weekday and image are left alone, but 0x4 & 0xf is nonzero, so the title is rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {

                if (content != null) {
                    // read content.weekDayName
                    ContentWeekday = content.getWeekDayName();
                }
        }
        // These reads happen on any change because setTextWithViewMore needs all of them at once,
        // even when only the response or description changed.
        if ((dirtyFlags & 0xfL) != 0) {

                if (content != null) {
                    // read content.canComment
                    ContentcanComment = content.getCanComment();
                    // read content.template
                    ContentTemplate = content.getTemplate();
                    // read content.answers
                    ContentAnswers = content.getAnswers();
                }


                // Each step of the chain is null-checked, so a missing template or missing answers
                // leaves the later values null instead of throwing.
                if (ContentTemplate != null) {
                    // read content.template.content
                    ContentTemplateContent = ContentTemplate.getContent();
                }
                if (ContentAnswers != null) {
                    // read content.answers.text
                    ContentAnswersText = ContentAnswers.getText();
                    // read content.answers.taggedUser
                    ContentAnswersTaggedUser = ContentAnswers.getTaggedUser();
                }

            // The media chain is read only on a content change or full refresh, because the icon
            // does not depend on the response or description.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (ContentAnswers != null) {
                        // read content.answers.media
                        ContentAnswersMedia = ContentAnswers.getMedia();
                    }
                    if (ContentAnswersMedia != null) {
                        // read content.answers.media.answer_0
                        ContentAnswersMediaAnswer0 = ContentAnswersMedia.getAnswer_0();
                    }
                    if (ContentAnswersMediaAnswer0 != null) {
                        // read content.answers.media.answer_0.url
                        imageImage1Url = ContentAnswersMediaAnswer0.getUrl();
                    }
                    // TextUtils.isEmpty treats both null and "" as empty. A broken media chain and
                    // an empty url therefore both hide the icon.
                    imageImage1UrlEmpty = TextUtils.isEmpty(imageImage1Url);
                // Bits 0x20 and 0x10 record which branch was taken, only on the local copy. They
                // are not read afterwards.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (imageImage1UrlEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the image is hidden when there is no media url
                imageVISIBLE = ((imageImage1UrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility is set before the image call. When the icon is GONE, the url passed on
            // may be null or empty.
            this.icon.setVisibility(imageVISIBLE);
            ImageBinding.setRoundedImage10(this.icon, imageImage1Url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ContentWeekday);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // After the view, six bound values are passed, and the remaining false and null
            // arguments are constants for this layout.
            AppBindingKt.setTextWithViewMore(this.titleView, ContentAnswersText, journalResponse, ContentTemplateContent, ContentcanComment, description, ContentAnswersTaggedUser, null, false, false, false, null, null, null, null, null, null, null);
        }
    }
}
