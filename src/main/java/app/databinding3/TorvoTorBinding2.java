/*
 * Binds a post built from a TorvoTorModel and a prompt string. It shows the first media answer's
 * image and caption, a title line built from the template title, and a body built from the
 * template content, the answers' text and the tagged users. setModel marks bit 1 and setPromptText
 * marks bit 2, each requesting a rebind. executeBindings takes and clears the bits and uses mask 5
 * for the media and title views and mask 7 for the body. No observable fields are registered, so
 * only the setters and invalidateAll trigger work.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.TorvoTorModel;

import java.util.Map;

public class TorvoTorBinding2 extends PostItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No included layouts. The progress bar, inner layout and divider are found by id into slots 5
     * to 7, and the rest by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.share_path_progress, 5);
        sViewsWithIds.put(R.id.cl_inner, 6);
        sViewsWithIds.put(R.id.line_divider, 7);
    }

    public TorvoTorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TorvoTorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (View) bindings[7], (ProgressBar) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll below replaces this with 4, which both masks 5 and 7 contain, so the first
        // pass binds every view.
        this.mDirtyFlags = -1;
        this.headerLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (98 == variableId) {
            setModel((TorvoTorModel) variable);
        } else if (41 != variableId) {
            return false;
        } else {
            setPromptText((String) variable);
        }
        return true;
    }

    public void setPromptText(String str) {
        // The prompt is kept in the postTitle field; the local of the same name in executeBindings
        // is a separate, built title.
        this.postTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setModel(TorvoTorModel postsGeneral) {
        this.postModel = postsGeneral;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TorvoTorModel postsGeneral = this.postModel;
        String promptText = this.postTitle;
        String postTitle;
        int imageVisibility;
        boolean z;
        String bodytext;
        Map<String, String> taggedUser;
        String mediaCaption;
        String mediaURL;
        Map<String, String> text;
        int textVisibility;
        // Example: setPromptText alone gives flags 2. Mask 7 matches, so the template, answers and
        // update flag are read again. Mask 5 misses, so the image, caption and title views keep
        // their state and only the body is rebuilt with the new prompt.
        if ((dirtyFlags & 7) != 0) {
            BlankGeneralModel blankGeneralModel;
            Boolean isAnswerUpdated;
            Answers answers;
            if (postsGeneral != null) {
                blankGeneralModel = postsGeneral.getTemplate();
                isAnswerUpdated = postsGeneral.isAnswerUpdated();
                answers = postsGeneral.getAnswers();
            } else {
                answers = null;
                blankGeneralModel = null;
                isAnswerUpdated = null;
            }
            if (blankGeneralModel != null) {
                bodytext = blankGeneralModel.getContent();
            } else {
                bodytext = null;
            }
            // safeUnbox turns a null update flag into false.
            z = ViewDataBinding.safeUnbox(isAnswerUpdated);
            if (answers != null) {
                text = answers.getText();
                taggedUser = answers.getTaggedUser();
            } else {
                text = null;
                taggedUser = null;
            }
            long modelFlags = dirtyFlags & 5;
            if (modelFlags != 0) {
                String title = blankGeneralModel != null ? blankGeneralModel.getTitle() : null;
                Media media;
                if (answers != null) {
                    media = answers.getMedia();
                } else {
                    media = null;
                }
                // The title line puts the template title between the fixed words You sharing and
                // prompt.
                String sharingText = "You sharing " + title;
                MediaObject answer0;
                if (media != null) {
                    // Only the first media answer, answer_0, supplies the image and the caption.
                    answer0 = media.getAnswer_0();
                } else {
                    answer0 = null;
                }
                postTitle = sharingText + " prompt";
                if (answer0 != null) {
                    mediaURL = answer0.getUrl();
                    mediaCaption = answer0.getCaption();
                } else {
                    mediaCaption = null;
                    mediaURL = null;
                }
                // TextUtils.isEmpty is true for both null and empty strings, so a missing answer
                // counts as empty.
                boolean mediaEmpty = TextUtils.isEmpty(mediaURL);
                boolean captionEmpty = TextUtils.isEmpty(mediaCaption);
                if (modelFlags != 0) {
                    dirtyFlags |= mediaEmpty ? 64 : 32;
                }
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= captionEmpty ? 16 : 8;
                }
                // The image hides when the URL is null or
                // empty, and the caption hides when its text is.
                imageVisibility = mediaEmpty ? View.GONE : View.VISIBLE;
                textVisibility = !captionEmpty ? View.VISIBLE : View.GONE;
            } else {
                postTitle = null;
                // Outside the model mask these defaults are computed but not applied, because the
                // view block below is skipped.
                imageVisibility = View.VISIBLE;
                textVisibility = View.VISIBLE;
                mediaURL = null;
                mediaCaption = null;
            }
        } else {
            text = null;
            postTitle = null;
            imageVisibility = View.VISIBLE;
            bodytext = null;
            textVisibility = View.VISIBLE;
            mediaURL = null;
            mediaCaption = null;
            z = false;
            taggedUser = null;
        }
        if ((dirtyFlags & 5) != 0) {
            this.imageView.setVisibility(imageVisibility);
            // Visibility is set from the URL check before setImageOrHide receives the same URL.
            ImageBinding.setImageOrHide(this.imageView, mediaURL);
            TextViewBindingAdapter.setText(this.titleText, mediaCaption);
            this.titleText.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.timeText, postTitle);
        }
        if ((dirtyFlags & 7) != 0) {
            // The body call gets the answer text map, the template content, the update flag, the
            // prompt and the tagged users together, so a change to either input rebuilds the whole
            // body.
            AppBindingKt.setTextWithViewMore(this.bodyText, text, null, bodytext, z, promptText, taggedUser, null, false, false, false, null, null, null, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so a full invalidation refreshes every bound view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
