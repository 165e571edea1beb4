/*
 * Binds a daily-comment card that embeds an emoji reaction layout. A filled-content model and a
 * prompt string are set through setVariable, and each setter records a dirty bit. executeBindings
 * later turns the model into a cover image, caption, activity text, emoji data and a rich
 * subtitle. The parent owns the included emoji binding and forwards invalidation, pending checks,
 * the lifecycle owner and binding passes to it. Dirty bits: 0x1 emoji binding changed, 0x2
 * content, 0x4 prompt, 0x8 full invalidation.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;

import java.util.List;
import java.util.Map;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class DailyCommentsBinding extends FilledContentBinding5 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 holds one included layout, whose binding goes in slot 5. Ids fill
        // slots 6 to 10, and slots 1 to 4 are tagged views, for 11 slots in total.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"emoji_given_layout"}, new int[]{5}, new int[]{com.miretra.android.R.layout.emoji_given_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 6);
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 7);
        sViewsWithIds.put(com.miretra.android.R.id.view_gradient, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_prompt, 9);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_view_comments, 10);
    }

    private long mDirtyFlags;

    public DailyCommentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DailyCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by onFieldChange for the included emoji binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (EmojiReactionsBinding) bindings[5], (ImageView) bindings[3], (View) bindings[7], (RecyclerView) bindings[10], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[9], (View) bindings[8]);
        this.mDirtyFlags = -1;

        this.headerLayout.setTag(null);

        // Registers the included binding as a child of this one, so its changes are routed through
        // this parent.
        this.setContainedBinding(this.emojiReactions);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares the parent's lifecycle owner.
        this.emojiReactions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setFilledContent((FilledContentModel<BlankGeneralModel>) variable);
        } else if (41 == variableId) {
            setPrompt((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrompt(@Nullable String prompt) {
        this.mTitle = prompt;
        // Bit 0x4 lies only inside mask 0xe, so a new prompt re-renders the subtitle and nothing
        // else.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setFilledContent(@Nullable FilledContentModel<BlankGeneralModel> filledContent) {
        this.mContent = filledContent;
        // Bit 0x2 lies inside both 0xa and 0xe, so new content refreshes every view this class
        // writes.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmojiGiven((EmojiReactionsBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmojiGiven(EmojiReactionsBinding emojiReactionsBinding, int fieldId) {
        // Only whole-object changes (field id 0) of the included binding set bit 0x1. That bit is
        // in neither mask, so it forces no view write here, and the child is rebound by
        // executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String action;
        String template;
        int emojiVisibility;
        int capitalVisibility;
        List<EmojiData> emojies;
        String prompt;
        FilledContentModel<BlankGeneralModel> filledContentModel;
        String emojiLabelVisible;
        Map<String, String> textMap;
        Map<String, String> taggedUsers;
        String mediaCaption;
        String url = null;
        // Copying and resetting the flags under the lock means a setter that runs during this pass
        // marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        filledContentModel = this.mContent;
        prompt = this.mTitle;
        // Example: if only setPrompt ran since the last pass, the flags are 0x4. 0x4 & 0xe is
        // non-zero, so this block runs. 0x4 & 0xa is 0, so the emoji, cover, caption and action
        // values stay null and are not applied.
        if ((dirtyFlags & 0xe) != 0) {
            long dirtyFlagsEmojies = dirtyFlags & 0xa;
            if (dirtyFlagsEmojies != 0) {
                AnsweredBy answeredBy;
                if (filledContentModel != null) {
                    emojies = filledContentModel.getEmoji();
                    answeredBy = filledContentModel.getAnsweredBy();
                    action = filledContentModel.getActivity();
                } else {
                    emojies = null;
                    answeredBy = null;
                    action = null;
                }
                // The emoji label is the answering user's id, or null when the content or its
                // answeredBy is missing.
                emojiLabelVisible = answeredBy != null ? answeredBy.getUserId() : null;
            } else {
                emojies = null;
                emojiLabelVisible = null;
                action = null;
            }
            BlankGeneralModel templateModel;
            Answers answers;
            // Template and answers are read whenever this block runs, because the subtitle needs
            // them even on a prompt-only change.
            if (filledContentModel != null) {
                templateModel = filledContentModel.getTemplate();
                answers = filledContentModel.getAnswers();
            } else {
                answers = null;
                templateModel = null;
            }
            template = templateModel != null ? templateModel.getContent() : null;
            if (answers != null) {
                textMap = answers.getText();
                taggedUsers = answers.getTaggedUser();
            } else {
                textMap = null;
                taggedUsers = null;
            }
            if (dirtyFlagsEmojies != 0) {
                Media mediaObject = null;
                if (answers != null) {
                    mediaObject = answers.getMedia();
                }
                MediaObject answer1 = null;
                if (mediaObject != null) {
                    // Only the first media answer supplies the cover url and the caption.
                    answer1 = mediaObject.getAnswer_0();
                }
                if (answer1 != null) {
                    url = answer1.getUrl();
                    mediaCaption = answer1.getCaption();
                } else {
                    mediaCaption = null;
                }
                // A null or empty url hides coverImage, and a null or empty caption hides
                // titleText. Each becomes VISIBLE otherwise.
                boolean emojiTextEmpty = TextUtils.isEmpty(url);
                boolean emojiTextEmptyCapital = TextUtils.isEmpty(mediaCaption);
                if (dirtyFlagsEmojies != 0) {
                    dirtyFlags |= emojiTextEmpty ? 0x80 : 0x40;
                }
                if ((dirtyFlags & 0xa) != 0) {
                    dirtyFlags |= emojiTextEmptyCapital ? 32 : 0x10;
                }
                emojiVisibility = emojiTextEmpty ? View.GONE : View.VISIBLE;
                capitalVisibility = emojiTextEmptyCapital ? View.GONE : View.VISIBLE;
            } else {
                // These values are only applied under mask 0xa, which
                // cannot hold when this branch runs.
                emojiVisibility = View.VISIBLE;
                url = null;
                mediaCaption = null;
                capitalVisibility = View.VISIBLE;
            }
        } else {
            emojiVisibility = View.VISIBLE;
            textMap = null;
            url = null;
            mediaCaption = null;
            action = null;
            emojies = null;
            emojiLabelVisible = null;
            taggedUsers = null;
            template = null;
            capitalVisibility = View.VISIBLE;
        }
        // Values pushed into the included binding here are picked up by executeBindingsOn at the
        // end of this method, in the same pass.
        if ((dirtyFlags & 0xa) != 0) {
            this.emojiReactions.setLabel(emojiLabelVisible);
            this.emojiReactions.setEmojis(emojies);
            this.coverImage.setVisibility(emojiVisibility);
            ImageBinding.setImageOrHide(this.coverImage, url);
            TextViewBindingAdapter.setText(this.titleText, mediaCaption);
            this.titleText.setVisibility(capitalVisibility);
            TextViewBindingAdapter.setText(this.actionText, action);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // The subtitle is rebuilt from the answer text map, template, prompt and tagged users
            // whenever content, prompt or a full invalidation is pending.
            AppBindingKt.setTextWithViewMore(this.subtitleText, textMap, null, template, true, prompt, taggedUsers, null, true, false, false, null, null, null, null, null, null, null);
        }
        // Runs last so the child renders the label and emojis set above.
        executeBindingsOn(this.emojiReactions);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which lies in both masks, so the next pass recomputes every view. The
            // included binding is invalidated separately.
            this.mDirtyFlags = 8;
        }
        this.emojiReactions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since it runs from this
        // parent's pass.
        if (this.emojiReactions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
