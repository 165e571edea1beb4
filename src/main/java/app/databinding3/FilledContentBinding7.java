/*
 * Binds a filled-content row. An image and a caption come from the first media answer. A body text
 * view is fed by the answers' text and tagged users, the template content, the journal, a subtitle
 * string, an editable flag and a view-more listener. Most setters store a value, set a dirty bit
 * (content 0x1, journal 0x4, listener 0x8, editable 0x10, subtitle 0x20) and request a rebind, and
 * invalidateAll() sets 0x40. In executeBindings() the image and caption are refreshed only for new
 * content or a full refresh (mask 0x41). The body text is rebuilt whenever any of those bits is
 * set (mask 0x7d).
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import app.binding.ImageBinding;

public class FilledContentBinding7 extends FilledContentBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only cl_root is looked up by id, at slot 4; slots 0 to 3 are
        // found through their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;

    public FilledContentBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilledContentBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange() returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every bound view gets its initial value.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is in both masks tested in executeBindings() (0x41 and 0x7d), so one
            // refresh updates every bound view.
            mDirtyFlags = 0x40L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 98, 113, 118, 150, 77 and 41 each go to their setter. Any other id returns false and
        // changes nothing.
        if (98 == variableId) {
            setContent((com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel>) variable);
        }
        else if (113 == variableId) {
            setExtraText((java.lang.String) variable);
        }
        else if (118 == variableId) {
            setJournal((com.miretra.android.appdata.dto.JournalAddResponseModel) variable);
        }
        else if (150 == variableId) {
            setListener((com.miretra.android.interfaces.PostViewMoreListener) variable);
        }
        else if (77 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> Content) {
        this.content = Content;
        synchronized(this) {
            // Bit 0x1 is in both masks, so new content refreshes the media views and the body
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setExtraText(@Nullable java.lang.String extraText) {
        this.label = extraText;
    }
    public void setJournal(@Nullable com.miretra.android.appdata.dto.JournalAddResponseModel Journal) {
        this.journal = Journal;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x7d, so a new journal rebuilds the body text without
            // touching the image or caption.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setListener(@Nullable com.miretra.android.interfaces.PostViewMoreListener Listener) {
        this.viewMoreListener = Listener;
        synchronized(this) {
            // Like the journal, a new listener only rebuilds the body text, which receives the
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        this.isEditable = EnabledFlag;
        synchronized(this) {
            // A null flag is read as false when the bindings run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.text = Subtitle;
        synchronized(this) {
            // executeBindings() reads this field into the local enabledFlag and passes it to the
            // body text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a null link anywhere in a read chain leaves
        // the values after it null.
        Map<java.lang.String, java.lang.String> contentAnswersText = null;
        com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> content = this.content;
        java.lang.String contentAnswersMediaAnswer_0UrlMediaUrlString = null;
        com.miretra.android.appdata.dto.JournalAddResponseModel journal = this.journal;
        com.miretra.android.interfaces.PostViewMoreListener listener = this.viewMoreListener;
        boolean isEditable_ = false;
        java.lang.Boolean isEditable = this.isEditable;
        java.lang.String enabledFlag = this.text;
        com.miretra.android.lwcore.model.Answers answers = null;
        java.lang.String contentAnswersMediaAnswer_0Caption = null;
        int contentAnswersMediaAnswer_0UrlMediaUrlIsEmptyViewGONEViewVISIBLE = 0;
        com.miretra.android.lwcore.model.Media contentAnswersMedia = null;
        boolean contentAnswersMediaAnswer_0CaptionIsEmpty = false;
        com.miretra.android.lwcore.model.MediaObject contentAnswersMediaAnswer_0 = null;
        boolean contentAnswersMediaAnswer_0UrlIsEmpty = false;
        int contentAnswersMediaAnswer_0CaptionIsEmptyViewGONEViewVISIBLE = 0;
        com.miretra.android.lwcore.model.BlankGeneralModel contentTemplate = null;
        java.lang.String contentTemplateContent = null;
        Map<java.lang.String, java.lang.String> contentAnswersTaggedUser = null;
        boolean isEditableNot = false;

        // Taken for every bit except 0x2. The content, answers and template are read even when
        // only the listener changed, because the body text needs all of them.
        if ((dirtyFlags & 0x7dL) != 0) {


                if (content != null) {
                    // read content.template
                    contentTemplate = content.getTemplate();
                    // read content.answers
                    answers = content.getAnswers();
                }


                if (answers != null) {
                    // read content.answers.text
                    contentAnswersText = answers.getText();
                    // read content.answers.tagged_user
                    contentAnswersTaggedUser = answers.getTaggedUser();
                }
        // safeUnbox turns a null Boolean into false. Example: after setEnabledFlag(null),
        // isEditable_ is false and isEditableNot is true.
        isEditable_ = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);


                if (contentTemplate != null) {
                    // read content.template.content
                    contentTemplateContent = contentTemplate.getContent();
                }
            // Media values are only computed for new content or a full refresh. Otherwise they
            // keep their defaults, and the media views are only written under this same mask.
            if((dirtyFlags & 0x41L) != 0) {


                    if (answers != null) {
                        // read content.answers.media
                        contentAnswersMedia = answers.getMedia();
                    }


                    if (contentAnswersMedia != null) {
                        // read content.answers.media.answer_0
                        contentAnswersMediaAnswer_0 = contentAnswersMedia.getAnswer_0();
                    }


                    if (contentAnswersMediaAnswer_0 != null) {
                        // read content.answers.media.answer_0.url
                        contentAnswersMediaAnswer_0UrlMediaUrlString = contentAnswersMediaAnswer_0.getUrl();
                        // read content.answers.media.answer_0.caption
                        contentAnswersMediaAnswer_0Caption = contentAnswersMediaAnswer_0.getCaption();
                    }


                    // read TextUtils.isEmpty(content.answers.media.answer_0.url)
                    contentAnswersMediaAnswer_0UrlIsEmpty = android.text.TextUtils.isEmpty(contentAnswersMediaAnswer_0UrlMediaUrlString);
                    // read TextUtils.isEmpty(content.answers.media.answer_0.caption)
                    contentAnswersMediaAnswer_0CaptionIsEmpty = android.text.TextUtils.isEmpty(contentAnswersMediaAnswer_0Caption);
                if((dirtyFlags & 0x41L) != 0) {
                    if(contentAnswersMediaAnswer_0UrlIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(contentAnswersMediaAnswer_0CaptionIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read (TextUtils.isEmpty(content.answers.media.answer_0.url)) ? View.GONE : View.VISIBLE
                    contentAnswersMediaAnswer_0UrlMediaUrlIsEmptyViewGONEViewVISIBLE = ((contentAnswersMediaAnswer_0UrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (TextUtils.isEmpty(content.answers.media.answer_0.caption)) ? View.GONE : View.VISIBLE
                    contentAnswersMediaAnswer_0CaptionIsEmptyViewGONEViewVISIBLE = ((contentAnswersMediaAnswer_0CaptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            isEditableNot = !(isEditable_);
        }

        // Visibility is set before the image and text. Example: an answer_0 with a null url and
        // the caption "Sunset" hides the icon but still passes the null url to setRoundedImage10,
        // and shows the caption.
        if ((dirtyFlags & 0x41L) != 0) {
            this.icon.setVisibility(contentAnswersMediaAnswer_0UrlMediaUrlIsEmptyViewGONEViewVISIBLE);
            ImageBinding.setRoundedImage10(this.icon, contentAnswersMediaAnswer_0UrlMediaUrlString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentAnswersMediaAnswer_0Caption);
            this.titleText.setVisibility(contentAnswersMediaAnswer_0CaptionIsEmptyViewGONEViewVISIBLE);
        }
        // Every input is passed with its current value, not just the changed ones, so the body
        // text is rebuilt from the full state on each pass.
        if ((dirtyFlags & 0x7dL) != 0) {
            app.binding.AppBindingKt.setTextWithViewMore(this.dateText, contentAnswersText, journal, contentTemplateContent, false, enabledFlag, contentAnswersTaggedUser, null, false, isEditable_, isEditableNot, listener, null, null, null, null, null, null);
        }
    }
}
