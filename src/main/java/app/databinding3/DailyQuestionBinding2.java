/*
 * Binds a daily-question card. A FilledContentModel and a prompt string are copied into a header,
 * body, cover image, caption footer and two included layouts: a profile header and an emoji
 * reaction row. Setters and the change callbacks OR bits into mDirtyFlags under the object's lock
 * and request a rebind. executeBindings takes and clears those bits in one locked step, reads only
 * the model parts whose masks are hit, and writes only the views those bits cover. It also keeps
 * the answering user's profile registered as observed field 2, so changes to that profile return
 * through onFieldChange and set bit 4.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.List;
import java.util.Map;

public class DailyQuestionBinding2 extends DailyContentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits: 1 profile layout, 2 emoji layout, 4 answered-by profile, 8 content model, 16 prompt, 32 invalidate all
    private long mDirtyFlags = -1L;

    static {
        // There are twelve view slots, and the root at index 0 includes two layouts:
        // layout_profile_30dp at slot 5 and emoji_given_layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_profile_30dp", "emoji_given_layout"}, new int[]{5, 6}, new int[]{com.miretra.android.R.layout.layout_profile_30dp, com.miretra.android.R.layout.emoji_given_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 7 to 11. Slots 1 to 4 are found by their binding tags, which
        // the private constructor then clears.
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 7);
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 8);
        sViewsWithIds.put(com.miretra.android.R.id.view_gradient, 9);
        sViewsWithIds.put(com.miretra.android.R.id.tv_prompt, 10);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_view_comments, 11);
    }

    public DailyQuestionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 means the whole included binding changed; any other field id is ignored and
     * returns false. No mask in executeBindings tests bit 2, or bit 1 from onChangeProfileLayout,
     * so such a change only leads to the included bindings being run again at the end of that
     * method.
     */
    private boolean onChangeEmojiLayout(EmojiReactionsBinding emojiLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileLayout(UserProfileHeaderBinding profileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for the profile registered as local field 2 in executeBindings. Bit 4 is in masks
     * 0x3c and 0x2c, so it refreshes the profile handed to actionBinding.
     */
    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 match the count of 3 given to the superclass constructor.
        switch (localFieldId) {
            case 0:
                return onChangeProfileLayout((UserProfileHeaderBinding) object, fieldId);
            case 1:
                return onChangeEmojiLayout((EmojiReactionsBinding) object, fieldId);
            case 2:
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 98 carries the content model and id 41 the prompt. Any other id returns false so the
        // caller knows it was not handled, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (98 == variableId) {
            setContentModel((FilledContentModel<BlankGeneralModel>) variable);
        } else if (41 == variableId) {
            setPrompt((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPrompt(@Nullable String prompt) {
        this.prompt = prompt;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        // Observers of this binding learn that property 41 changed, then requestRebind schedules
        // executeBindings, where bit 16 drives the subtitle and the body text.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setContentModel(@Nullable FilledContentModel<BlankGeneralModel> contentModel) {
        this.contentModel = contentModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means setters that run during this pass
            // add bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilledContentModel<BlankGeneralModel> filledContentModel = this.contentModel;
        String prompt = this.prompt;
        UserProfileModel answeredByProfile = null;
        String answeredByUserId = null;
        int captionVisibility;
        int imageViewVisibility;
        boolean canComment;
        List<EmojiData> emojiList;
        String activity;
        String caption;
        Map<String, String> answers;
        Map<String, String> taggedUsers;
        String imageUrl;
        String body;
        // 0x3c covers profile (4), content (8), prompt (16) and invalidate-all (32). For a lone
        // setPrompt, dirtyFlags is 16, so contentFlags (0x28) is 0 and emoji, activity, caption
        // and URL stay null. 0x38 is hit, so body, answers and tagged users are re-read, but 0x2c
        // is missed. Afterwards only the subtitle and the body text are written.
        if ((dirtyFlags & 0x3cL) != 0L) {
            long contentFlags = dirtyFlags & 0x28L;
            if (contentFlags != 0L && filledContentModel != null) {
                emojiList = filledContentModel.getEmoji();
                activity = filledContentModel.getActivity();
            } else {
                emojiList = null;
                activity = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                BlankGeneralModel template;
                Answers answerModel;
                if (filledContentModel != null) {
                    canComment = filledContentModel.getCanComment();
                    template = filledContentModel.getTemplate();
                    answerModel = filledContentModel.getAnswers();
                } else {
                    canComment = false;
                    template = null;
                    answerModel = null;
                }
                body = template != null ? template.getContent() : null;
                if (answerModel != null) {
                    answers = answerModel.getText();
                    taggedUsers = answerModel.getTaggedUser();
                } else {
                    answers = null;
                    taggedUsers = null;
                }
                // The image URL and caption come from the first media answer only when content or
                // invalidate-all is dirty, since only the 0x28 view block below uses them.
                if (contentFlags != 0L) {
                    Media mediaList;
                    if (answerModel != null) {
                        mediaList = answerModel.getMedia();
                    } else {
                        mediaList = null;
                    }
                    MediaObject imageAnswer;
                    if (mediaList != null) {
                        imageAnswer = mediaList.getAnswer_0();
                    } else {
                        imageAnswer = null;
                    }
                    if (imageAnswer != null) {
                        imageUrl = imageAnswer.getUrl();
                        caption = imageAnswer.getCaption();
                    } else {
                        caption = null;
                        imageUrl = null;
                    }
                    boolean urlIsEmpty = TextUtils.isEmpty(imageUrl);
                    boolean captionIsEmpty = TextUtils.isEmpty(caption);
                    if (contentFlags != 0L) {
                        dirtyFlags |= urlIsEmpty ? 512L : 256L;
                    }
                    if ((dirtyFlags & 0x28L) != 0L) {
                        dirtyFlags |= captionIsEmpty ? 128L : 64L;
                    }
                    // The result is View.GONE when the URL or caption is null or empty, and
                    // View.VISIBLE otherwise.
                    imageViewVisibility = urlIsEmpty ? View.GONE : View.VISIBLE;
                    captionVisibility = captionIsEmpty ? View.GONE : View.VISIBLE;
                } else {
                    // These defaults are never written to views, because the block that would use
                    // them is gated by the same 0x28 mask.
                    captionVisibility = View.VISIBLE;
                    imageViewVisibility = View.VISIBLE;
                    caption = null;
                    imageUrl = null;
                }
            } else {
                canComment = false;
                captionVisibility = View.VISIBLE;
                imageViewVisibility = View.VISIBLE;
                body = null;
                caption = null;
                answers = null;
                taggedUsers = null;
                imageUrl = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                AnsweredBy answeredBy;
                if (filledContentModel != null) {
                    answeredBy = filledContentModel.getAnsweredBy();
                } else {
                    answeredBy = null;
                }
                // The user id is taken only under 0x28, the same mask that writes it as the
                // reactions label and the action title. A profile change alone leaves it null and
                // unused.
                answeredByUserId = (dirtyFlags & 0x28L) != 0L && answeredBy != null ? answeredBy.getUserId() : null;
                if (answeredBy != null) {
                    answeredByProfile = answeredBy.getProfile();
                }
                // Moves observation for local id 2 to the current profile, even when it is null,
                // so later changes to that profile reach onChangeProfile.
                updateRegistration(2, answeredByProfile);
            } else {
                answeredByProfile = null;
            }
        } else {
            captionVisibility = View.VISIBLE;
            imageViewVisibility = View.VISIBLE;
            canComment = false;
            answers = null;
            emojiList = null;
            imageUrl = null;
            body = null;
            taggedUsers = null;
            caption = null;
            activity = null;
            answeredByProfile = null;
        }
        // Under 0x38, a change to content, prompt or invalidate-all alters the inputs of the body
        // text.
        long textFlags = 0x38L & dirtyFlags;
        if ((0x28L & dirtyFlags) != 0L) {
            this.reactionsBinding.setLabel(answeredByUserId);
            this.reactionsBinding.setEmojis(emojiList);
            this.coverImage.setVisibility(imageViewVisibility);
            ImageBinding.setImage(this.coverImage, imageUrl);
            this.actionBinding.setTitle(answeredByUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, caption);
            this.footerText.setVisibility(captionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, activity);
        }
        if ((0x30L & dirtyFlags) != 0L) {
            this.actionBinding.setSubtitle(prompt);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.actionBinding.setUserProfile(answeredByProfile);
        }
        if (textFlags != 0L) {
            // The body text is rebuilt from the answers map, template content, comment flag,
            // prompt and tagged users.
            AppBindingKt.setTextWithViewMore(this.bodyText, answers, null, body, canComment, prompt, taggedUsers, null, false, false, false, null, null, null, null, null, null, null);
        }
        // Runs any pending bindings of the included layouts now, after their new values were set
        // above.
        ViewDataBinding.executeBindingsOn(this.actionBinding);
        ViewDataBinding.executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included layout also counts as pending here.
        if (this.actionBinding.hasPendingBindings() || this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask executeBindings tests, so the next pass rewrites all views;
            // both included bindings are invalidated as well.
            this.mDirtyFlags = 32L;
        }
        this.actionBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    private DailyQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[0], (EmojiReactionsBinding) bindings[6], (ImageView) bindings[3],
                (UserProfileHeaderBinding) bindings[5], (View) bindings[8], (RecyclerView) bindings[11], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[10], (View) bindings[9]);
        this.rootLayout.setTag(null);
        // setContainedBinding makes each included binding a child of this one.
        setContainedBinding(this.reactionsBinding);
        this.coverImage.setTag(null);
        setContainedBinding(this.actionBinding);
        this.footerText.setTag(null);
        this.bodyText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through bit 32.
        invalidateAll();
    }

}
