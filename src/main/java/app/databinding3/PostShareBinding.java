/*
 * Binds a post-share card from a TorvoTorModel post and a message string. It shows a "You sharing
 * … prompt" line built from the template title, the image and caption of the first media answer,
 * and a body text built from the text answers, template content and tagged users. setPost sets bit
 * 0x1, setMessage sets 0x2 and invalidateAll sets 0x4. executeBindings takes those bits, reads the
 * post chain with a null check at each step, and updates only the views whose mask matches. No
 * local fields are observed, so only the setters and invalidation cause a rebind.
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

import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.TorvoTorModel;

import java.util.Map;

public class PostShareBinding extends TorvoTorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three id-only views get slots 5 to 7. The root and the four bound views use slots 0
        // to 4, eight slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.share_path_progress, 5);
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 6);
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 7);
    }

    // Bit set of pending bindings
    private long dirtyFlags = -1L;

    public PostShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PostShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (View) bindings[7]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.bodyText.setTag(null);
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x7 and 0x5, so invalidation redraws every view.
                dirtyFlags = 0x4L;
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

    // Variable ids are the generated BR ids of the layout variables
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setPost((TorvoTorModel) variable);
        }
        else if (41 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPost(TorvoTorModel Post) {
        this.post = Post;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setMessage(String message) {
        // The message is kept in the title field. It sets only bit 0x2, which only mask 0x7
        // includes, so it reaches the body text alone.
        this.title = message;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits under the lock, so a setter called during this pass marks the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String postTemplateContent = null;
        Map<String, String> postAnswersText = null;
        TorvoTorModel post = this.post;
        String postTemplateTitle = null;
        String imageUrl = null;
        String caption = null;
        String stringValueOfPostTemplateTitle = null;
        String title = this.title;
        Answers postAnswers = null;
        Map<String, String> postAnswersTaggedUser = null;
        BlankGeneralModel postTemplate = null;
        int captionTextVisible = 0;
        boolean captionEmpty = false;
        boolean imageUrlEmpty = false;
        Media postAnswersMedia = null;
        int imageurlMediaImageVISIBLEGONE = 0;
        MediaObject postAnswersMediaAnswer_0 = null;

        // 0x7 means any change. Template content, text answers and tagged users feed the body
        // text, which must be rebuilt whether the post or the message changed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (post != null) {
                    // read post.template
                    postTemplate = post.getTemplate();
                    // read post.answers
                    postAnswers = post.getAnswers();
                }

                if (postTemplate != null) {
                    // read post.template.content
                    postTemplateContent = postTemplate.getContent();
                }

                if (postAnswers != null) {
                    // read post.answers.text
                    postAnswersText = postAnswers.getText();
                    // read post.answers.taggedUser
                    postAnswersTaggedUser = postAnswers.getTaggedUser();
                }
            // 0x5 means post or invalidation, so a change to the message alone skips the title
            // line, the image and the caption.
            if ((dirtyFlags & 0x5L) != 0) {

                if (postTemplate != null) {
                    // read post.template.title
                    postTemplateTitle = postTemplate.getTitle();
                }

                if (postAnswers != null) {
                    // read post.answers.media
                    postAnswersMedia = postAnswers.getMedia();
                }

                // For example, a template title of "Daily" gives "You sharing Daily prompt".
                stringValueOfPostTemplateTitle = ("You sharing " + postTemplateTitle) + " prompt";

                if (postAnswersMedia != null) {
                    // read post.answers.media.answer_0
                    postAnswersMediaAnswer_0 = postAnswersMedia.getAnswer_0();
                }

                // Only answer_0 of the media is used. A null at any step leaves both imageUrl and
                // caption null.
                if (postAnswersMediaAnswer_0 != null) {
                    // read post.answers.media.answer_0.url
                    imageUrl = postAnswersMediaAnswer_0.getUrl();
                    // read post.answers.media.answer_0.caption
                    caption = postAnswersMediaAnswer_0.getCaption();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing answer and an empty
                // string both count as empty.
                imageUrlEmpty = TextUtils.isEmpty(imageUrl);
                captionEmpty = TextUtils.isEmpty(caption);
                if((dirtyFlags & 0x5L) != 0) {
                    if(imageUrlEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(captionEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // hide the image and the caption when they are empty
                imageurlMediaImageVISIBLEGONE = ((imageUrlEmpty) ? (8) : (0));
                // 8 and 0 are View.GONE and View.VISIBLE. A caption of "" gives 8 and hides
                // titleText, while a caption of "Sunset" gives 0.
                captionTextVisible = ((captionEmpty) ? (8) : (0));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility comes from the URL emptiness check and is set before the URL itself is
            // handed to setImageOrHide.
            this.imageView.setVisibility(imageurlMediaImageVISIBLEGONE);
            ImageBinding.setImageOrHide(this.imageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringValueOfPostTemplateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, caption);
            this.titleText.setVisibility(captionTextVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Reruns on any change because it combines values from the post with the message held
            // in title. The remaining arguments are fixed literals.
            AppBindingKt.setTextWithViewMore(this.bodyText, postAnswersText, null, postTemplateContent, true, title, postAnswersTaggedUser, null, true, false, false, null, null, null, null, null, null, null);
        }
    }
}
