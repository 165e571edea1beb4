/*
 * Binds a question feed item from a QuestionGroupFeedModel and a title string. Setters record
 * dirty bits; executeBindings then reads the feed's emoji, template, answered-by data and
 * answering users to fill three text views, a recycler and two nested bindings. The answered-by
 * user's UserProfileModel is registered as observable local field 2, so edits to it set their own
 * bit and refresh only the profile output. Bit 0x20 means everything, and every output mask
 * includes it, so invalidateAll alone forces a full bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.appdata.dto.response.group.feedModel.AnsweredByGroupModel;
import com.miretra.android.appdata.dto.response.group.feedModel.AnsweredByGroupUser;
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel;
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.List;

public class QuestionAnswersBinding extends QuestionFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Twelve slots: the root at slot 0 includes the 30dp profile layout into slot 5 and the
        // emoji layout into slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(
            0,
            new String[] {"layout_profile_30dp", "emoji_given_layout"},
            new int[] {5, 6},
            new int[] {R.layout.layout_profile_30dp, R.layout.emoji_given_layout});
        // views that carry an id but no binding expression
        VIEW_IDS = new SparseIntArray();
        // Slots 7 to 11 are views reached only by id; they are placed at these indices so the
        // constructor's casts match.
        VIEW_IDS.put(R.id.cl_inner, 7);
        VIEW_IDS.put(R.id.line_divider, 8);
        VIEW_IDS.put(R.id.tv_add_answer, 9);
        VIEW_IDS.put(R.id.barrierCommentStart, 10);
        VIEW_IDS.put(R.id.recycler_view_answer, 11);
    }

    public QuestionAnswersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private QuestionAnswersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields: 0 and 1 for the two included bindings, and 2 for the
        // answered-by profile, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (Barrier) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (EmojiReactionsBinding) bindings[6]
            , (UserProfileHeaderBinding) bindings[5]
            , (View) bindings[8]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.bodyLayout.setTag(null);
        // Links each included binding to this one as its container, so their rebind requests go
        // through this binding.
        setContainedBinding(this.questionHeader);
        setContainedBinding(this.answerList);
        this.commentsRecycler.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Full invalidation so the first pass binds every view.
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.answerList.setLifecycleOwner(lifecycleOwner);
        this.questionHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId  , @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false and leaves the variable unset.
        if (98 == variableId) {
            setQuestion((QuestionGroupFeedModel) variable);
        }
        else if (41 == variableId) {
            setAnswerText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable QuestionGroupFeedModel Question) {
        this.questionFeedModel = Question;
        synchronized (this) {
            // 0x8 is the question bit. It falls in masks 0x28, 0x2c and 0x38 but not 0x30, so a
            // new feed model refreshes every output except the title.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setAnswerText(@Nullable String AnswerText) {
        this.questionTitle = AnswerText;
        synchronized (this) {
            // 0x10 is the title bit, tested by 0x30 and 0x38: the title goes to the nested
            // answerList binding and is also passed with the answering users to the recycler.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local fields 0 and 1 are the included profile-header and emoji bindings, and 2 is the
        // profile registered in executeBindings; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeProfile30((UserProfileHeaderBinding) variable, fieldId);
            case 1 :
                return onChangeIncludeEmojiGiven((EmojiReactionsBinding) variable, fieldId);
            case 2 :
                return onChangeProfile((UserProfileModel) variable, fieldId);
            default:
                return false;
            }
        }
    private boolean onChangeIncludeProfile30(UserProfileHeaderBinding IncludeProfile30, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's whole-object change id; other ids are ignored.
            case 0: {
                synchronized (this) {
                    // Bits 0x1 and 0x2 lie outside every executeBindings mask, so include changes
                    // only lead to the nested bindings running again at the end of the pass.
                    QuestionAnswersBinding.this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }
    private boolean onChangeIncludeEmojiGiven(EmojiReactionsBinding IncludeEmojiGiven, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    QuestionAnswersBinding.this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 reaches only mask 0x2c, so a profile change re-reads the profile and
                    // pushes it to answerList, touching nothing else.
                    QuestionAnswersBinding.this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }

    /**
     * Starts with all bits set, so the binding reports pending until the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Both nested bindings are consulted, so a pending change in either keeps the whole item
        // pending.
        if (this.answerList.hasPendingBindings()) {
            return true;
        }
        if (this.questionHeader.hasPendingBindings()) {
            return true;
        }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment of 0x20 wipes the other bits, which is enough because every mask
            // below contains 0x20.
            dirtyFlags = 0x20L;
        }
        this.answerList.invalidateAll();
        this.questionHeader.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock; a setter during the rest of the pass marks new bits
            // and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuestionGroupFeedModel questionFeedModel = this.questionFeedModel;
        String questionTitle = this.questionTitle;
        List<EmojiData> emoji;
        List<AnsweredByGroupUser> answeredByUsers;
        UserProfileModel profile;
        String content;
        String answeredByMessage;
        String answeredByUserId;
        String activity;

        // 0x3c is the union of the inner masks (question, title, profile, all); when none is
        // dirty, every local stays null and no output below runs.
        if ((dirtyFlags & 0x3cL) != 0L) {
            // feedFlags is the question or all bit; only then are the emoji, template content,
            // answered-by message and activity read again.
            long feedFlags = dirtyFlags & 0x28L;
            if (feedFlags != 0L) {
                GroupTemplateModel template;
                if (questionFeedModel != null) {
                    emoji = questionFeedModel.getEmoji();
                    template = questionFeedModel.getTemplate();
                    answeredByMessage = questionFeedModel.getAnsweredByMessage();
                    activity = questionFeedModel.getActivity();
                } else {
                    emoji = null;
                    template = null;
                    answeredByMessage = null;
                    activity = null;
                }
                if (template != null) {
                    // A null feed model and a null template both leave content null, and that null
                    // is then set as the count text.
                    content = template.getContent();
                } else {
                    content = null;
                }
            } else {
                emoji = null;
                content = null;
                answeredByMessage = null;
                activity = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                AnsweredByGroupModel answeredBy;
                if (questionFeedModel != null) {
                    answeredBy = questionFeedModel.getAnsweredBy();
                } else {
                    answeredBy = null;
                }
                // The user id is read only when feedFlags is set, because only the 0x28 outputs
                // use it. Example: a profile change alone gives 0x4; this branch runs to re-read
                // the profile, and the id stays null but is written nowhere.
                answeredByUserId = feedFlags != 0L && answeredBy != null ? answeredBy.getUserId() : null;
                if (answeredBy != null) {
                    profile = answeredBy.getProfile();
                } else {
                    profile = null;
                }
                // Moves local field 2 to the current answered-by profile, or to null, so later
                // edits to that object come back through onChangeProfile.
                updateRegistration(2, profile);
            } else {
                answeredByUserId = null;
                profile = null;
            }
            // The answering users are needed for title changes too, because the recycler adapter
            // takes them together with questionTitle.
            if ((dirtyFlags & 0x38L) != 0L && questionFeedModel != null) {
                answeredByUsers = questionFeedModel.getAnsweredByUsers();
            } else {
                answeredByUsers = null;
            }
        } else {
            answeredByMessage = null;
            activity = null;
            content = null;
            profile = null;
            answeredByUserId = null;
            emoji = null;
            answeredByUsers = null;
        }
        long usersFlags = dirtyFlags & 0x38L;
        if ((dirtyFlags & 0x28L) != 0L) {
            this.questionHeader.setLabel(answeredByUserId);
            this.questionHeader.setEmojis(emoji);
            this.answerList.setSubtitle(answeredByUserId);
            TextViewBindingAdapter.setText(this.authorText, answeredByMessage);
            TextViewBindingAdapter.setText(this.timeText, activity);
            TextViewBindingAdapter.setText(this.countText, content);
        }
        // Example: setAnswerText alone gives 0x10; it passes 0x30 and 0x38 but not 0x28 or 0x2c,
        // so only the title and the recycler are touched.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.answerList.setTitle(questionTitle);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.answerList.setUserProfile(profile);
        }
        if (usersFlags != 0L) {
            // The recycler receives the users list and the title in one adapter call, so a change
            // to either runs it again.
            AppBindingKt.setQuestionFeedModelUsers(this.commentsRecycler, answeredByUsers, questionTitle);
        }
        // The nested bindings run after their setters above, so their views update in this same
        // pass.
        executeBindingsOn(this.answerList);
        executeBindingsOn(this.questionHeader);
    }
}
