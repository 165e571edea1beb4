/*
 * Binds a question-feed item: a QuestionGroupFeedModel and a current-user string fill three text
 * views, an included emoji binding (headerView) and the comments list. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * then takes and clears those bits, reads the model's fields once, and pushes only the values
 * whose bits were set. Bit 0x2 is the feed, 0x4 the current user, 0x8 a full refresh and 0x1 a
 * change reported by headerView. headerView is invalidated, given the lifecycle owner and executed
 * together with this binding, so the two stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.appdata.dto.response.group.feedModel.AnsweredByGroupModel;
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel;
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel;

import java.util.List;

import app.binding.AppBindingKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GroupQuestionFeedBinding extends QuestionGroupFeedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 0 hosts the emoji_given_layout include, and mapBindings places that
        // include's binding in slot 5, which the constructor casts to EmojiReactionsBinding.
        sIncludes.setIncludes(0, new String[]{"emoji_given_layout"}, new int[]{5},
                new int[]{com.miretra.android.R.layout.emoji_given_layout});
        // Slots 6 to 10 are found by plain view id; the lower slots are found by their binding
        // tags during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 6);
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_add_answer, 8);
        sViewsWithIds.put(com.miretra.android.R.id.barrierCommentStart, 9);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_view_answer, 10);
    }

    // values
    private long mDirtyFlags = -1L;

    public GroupQuestionFeedBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed because the highest slot used is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GroupQuestionFeedBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single case 0 in
        // onFieldChange. Each cast must match the slot that sIncludes or sViewsWithIds assigned,
        // for example slot 5 for the included emoji binding.
        super(bindingComponent, root, 1
                , (Barrier) bindings[9],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[0],
                (EmojiReactionsBinding) bindings[5],
                (View) bindings[7],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Registers the included binding as a child of this one, so it is not treated as a plain
        // view.
        setContainedBinding(this.headerView);
        // Clearing the tags removes the markers that mapBindings used to find these views, so
        // their tag property is free for other use.
        this.contentLayout.setTag(null);
        this.commentsList.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view, so later binding lookups on that view return
        // this object.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit 0x8 and schedules the first
        // pass, so the views are cleared or filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included binding follows the same lifecycle as this one.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against setters that may run on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, because this binding's pass runs
        // the child's bindings.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because 0x8 is part of both masks that
            // executeBindings checks (0xa and 0xe), so no other bit is needed.
            mDirtyFlags = 0x8L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the one observed field declared to the superclass, which is the
        // included emoji binding.
        switch (localFieldId) {
            case 0:
                return onChangeMboundView0((EmojiReactionsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMboundView0(EmojiReactionsBinding Mbound0View0, int fieldId) {
        // Field id 0 means the whole object changed. Only that id marks bit 0x1, and any other
        // property id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the feed and id 41 the current user. Any other id returns false, so the caller
        // can tell that the variable does not belong to this layout.
        if (98 == variableId) {
            setQuestionFeed((QuestionGroupFeedModel) variable);
        } else if (41 == variableId) {
            setCurrentUser((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrentUser(String CurrentUser) {
        // The current user is kept in mHeaderText. Its bit 0x4 is only in mask 0xe, so it
        // refreshes the comments list and none of the text views.
        this.mHeaderText = CurrentUser;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setQuestionFeed(QuestionGroupFeedModel QuestionFeed) {
        this.mQuestionFeed = QuestionFeed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared inside the lock. A setter that runs during the
            // pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the snapshot and outside the lock. A value set after the
        // snapshot has its own bit set and is handled by the next pass.
        QuestionGroupFeedModel questionFeed = mQuestionFeed;
        java.lang.String currentUser = mHeaderText;
        java.lang.String userId = null;

        List<EmojiData> questionFeedGEmoji = null;

        java.lang.String questionFeedGAnsweredByMessage = null;

        AnsweredByGroupModel questionFeedGAnsweredBy = null;

        java.lang.String questionFeedGActivity = null;

        List questionFeedGAnsweredByUsers = null;


        java.lang.String questionFeedGTemplateContent = null;

        GroupTemplateModel questionFeedGTemplate;

        // Mask 0xa is the feed (0x2) or a full refresh (0x8). For example, a call to
        // setCurrentUser alone gives flags 0x4; 0x4 & 0xa is 0, so this block is skipped, while
        // 0x4 & 0xe is 4, so the list is still rebound.
        if ((dirtyFlags & 0xaL) != 0) {

            if (questionFeed != null) {
                // read questionFeed.emoji
                questionFeedGEmoji = questionFeed.getEmoji();
                // read questionFeed.Template
                questionFeedGTemplate = questionFeed.getTemplate();
                // read questionFeed.AnsweredByMessage
                questionFeedGAnsweredByMessage = questionFeed.getAnsweredByMessage();
                // read questionFeed.AnsweredBy
                questionFeedGAnsweredBy = questionFeed.getAnsweredBy();
                // read questionFeed.Activity
                questionFeedGActivity = questionFeed.getActivity();
            } else {
                // With a null feed every local stays null, so the text views are set to null and
                // headerView receives a null label and a null emoji list.
                questionFeedGTemplate = null;
            }

            if (questionFeedGTemplate != null) {
                // read questionFeed.Template.content
                questionFeedGTemplateContent = questionFeedGTemplate.getContent();
            }
            // userId stays null when the feed has no AnsweredBy entry.
            if (questionFeedGAnsweredBy != null) {
                // read questionFeed.AnsweredBy.UserId
                userId = questionFeedGAnsweredBy.getUserId();
            }
        }
        // This block also runs on a user change, because setGroupAnsweredUsers needs both the
        // users list and currentUser; the list is read again from whatever feed is current.
        if ((dirtyFlags & 0xeL) != 0) {

            if (questionFeed != null) {
                // read questionFeed.AnsweredByUsers
                questionFeedGAnsweredByUsers = questionFeed.getAnsweredByUsers();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The answering user's id becomes the header label, and the feed's emoji list goes to
            // the same included binding.
            this.headerView.setLabel(userId);
            this.headerView.setEmojis(questionFeedGEmoji);
            TextViewBindingAdapter.setText(this.dateText, questionFeedGAnsweredByMessage);
            TextViewBindingAdapter.setText(this.countText, questionFeedGActivity);
            TextViewBindingAdapter.setText(this.titleText, questionFeedGTemplateContent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The comments list receives the answered-by users together with the current user in a
            // single call.
            AppBindingKt.setGroupAnsweredUsers(this.commentsList, questionFeedGAnsweredByUsers, currentUser);
        }
        // Running the child here applies the label and emojis it was just given, in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerView);
    }
}
