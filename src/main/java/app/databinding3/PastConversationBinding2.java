/*
 * Binds one past-conversation row from a PastConversationModel and a Boolean flag that is stored
 * as loading. The conversation drives the comment-count text, the member photos, the member text,
 * and the visibility of views tied to its joined and completed states. The loading flag switches
 * between a content group and an action view and hides the comment views. Each setter sets one
 * dirty bit and requests a rebind. executeBindings copies the bits, derives each visibility from
 * the values whose bits are set, and writes only to the views those bits reach.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.R;
import com.miretra.android.flow.conversations.model.Members;
import com.miretra.android.flow.conversations.model.PastConversationModel;

import java.util.List;

public class PastConversationBinding2 extends PastConversationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The date view and the close icon have ids but no binding tags. They are found by id in
        // slots 12 and 13, and their tags are never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mContainer;
    /**
     * A second avatar image at slot 11, kept only by this class and separate from avatarView at
     * slot 6; it follows the conversation's joined state.
     */
    @NonNull
    private final ImageView mAvatarView;

    public PastConversationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, one per tagged or id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PastConversationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (ImageView) bindings[6]
                , (ImageView) bindings[13]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );

        // initialize components
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.avatarView.setTag(null);
        mContainer = (ConstraintLayout) bindings[0];
        mContainer.setTag(null);
        mAvatarView = (ImageView) bindings[11];
        mAvatarView.setTag(null);
        this.messageText.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which falls inside every mask in executeBindings, so the first pass writes
        // all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setConversation((com.miretra.android.flow.conversations.model.PastConversationModel) variable);
        } else if (64 == variableId) {
            setJoined((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setJoined(@Nullable java.lang.Boolean Joined) {
        // The Boolean is stored in loading, and executeBindings reads it as loadingValue;
        // safeUnbox treats null as false.
        this.loading = Joined;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setConversation(@Nullable com.miretra.android.flow.conversations.model.PastConversationModel Conversation) {
        this.conversation = Conversation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // dirty bits: 0x1 conversation, 0x2 joined, 0x4 invalidate all
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PastConversationModel conversation = this.conversation;
        java.lang.Boolean joined = this.loading;
        // Bit 0x1 or 0x4 means the conversation has to be read again.
        long conversationFlags = flags & 0x5L;
        int hiddenVisibility = View.GONE;
        java.lang.Integer conversationCommentsCount;
        boolean joinedValue;
        boolean completedValue;
        boolean manyComments;
        int joinedVisibility;
        List<Members> conversationMembers;
        java.lang.String conversationMemberText;
        int notJoinedVisibility;
        int completedVisibility;
        if (conversationFlags != 0L) {
            java.lang.Boolean conversationJoined;
            java.lang.Boolean conversationCompleted;
            if (conversation != null) {
                // read conversation.commentsCount
                conversationCommentsCount = conversation.getCommentsCount();
                // read conversation.members
                conversationMembers = conversation.getMembers();
                // read conversation.memberText
                conversationMemberText = conversation.getMemberText();
                // read conversation.joined
                conversationJoined = conversation.getJoined();
                // read conversation.completed
                conversationCompleted = conversation.getCompleted();
            } else {
                // With no conversation every value is null, and safeUnbox below turns them into 0
                // and false, so the row takes the not-joined, not-completed state.
                conversationCommentsCount = null;
                conversationMembers = null;
                conversationMemberText = null;
                conversationJoined = null;
                conversationCompleted = null;
            }
            int commentsCountValue = safeUnbox(conversationCommentsCount);
            joinedValue = safeUnbox(conversationJoined);
            completedValue = safeUnbox(conversationCompleted);
            if (conversationFlags != 0L) {
                if (joinedValue) {
                    // 0x1000 records that the conversation is joined; it is tested later when
                    // choosing the progress views' visibility.
                    flags |= 0x1000L | 0x100000L | 0x1000000L;
                } else {
                    flags |= 0x800L | 0x80000L | 0x800000L;
                }
            }
            if ((flags & 0x1000L) != 0L) {
                flags |= completedValue ? 0x10000L : 0x8000L;
            }
            if ((flags & 0x5L) != 0L) {
                flags |= completedValue ? 0x400000L : 0x200000L;
            }
            // The count picks the wording. A count of 1 leaves manyComments false and sets bit
            // 0x20000, so the text reads "1 comment"; a count of 3 sets 0x40000 and gives "3
            // comments".
            manyComments = commentsCountValue > 1;
            joinedVisibility = joinedValue ? View.VISIBLE : View.GONE;
            notJoinedVisibility = joinedValue ? View.GONE : View.VISIBLE;
            completedVisibility = completedValue ? View.VISIBLE : View.GONE;
            if ((flags & 0x5L) != 0L) {
                if (manyComments) {
                    flags |= 0x40000L;
                } else {
                    flags |= 0x20000L;
                }
            }
        } else {
            // These defaults never reach a conversation-driven view, because the writes below use
            // the same 0x5 mask.
            conversationMembers = null;
            conversationCommentsCount = null;
            conversationMemberText = null;
            manyComments = false;
            joinedVisibility = View.VISIBLE;
            joinedValue = false;
            completedValue = false;
            notJoinedVisibility = View.VISIBLE;
            completedVisibility = View.VISIBLE;
        }
        boolean loadingValue;
        int loadingVisibility;
        int messageVisibility;
        int contentVisibility;
        // 0x7 means any bit is set, since loading hides the comment views whichever value changed.
        if ((flags & 0x7L) != 0L) {
            loadingValue = safeUnbox(joined);
            if ((flags & 0x6L) != 0L) {
                if (loadingValue) {
                    flags |= 0x10L | 0x100L | 0x4000L;
                } else {
                    flags |= 0x8L | 0x80L | 0x2000L;
                }
            }
            if ((flags & 0x7L) != 0L) {
                // 0x40 marks loading and 0x20 marks not loading; 0x20 is what allows the
                // comment-count check below to run.
                if (loadingValue) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
            if ((flags & 0x6L) != 0L) {
                loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
                contentVisibility = loadingValue ? View.GONE : View.VISIBLE;
                // While loading, the message text is INVISIBLE rather than GONE, so it keeps its
                // space in the layout while the content group disappears and the action view
                // appears.
                messageVisibility = loadingValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                loadingVisibility = View.VISIBLE;
                contentVisibility = View.VISIBLE;
                messageVisibility = View.VISIBLE;
            }
        } else {
            loadingValue = false;
            loadingVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            messageVisibility = View.VISIBLE;
        }
        java.lang.String oneCommentText;
        java.lang.String manyCommentsText;
        int commentsVisibility;
        // Runs when one of the comment wordings was chosen or the row is not loading. The count is
        // re-read from the conversation when there is one; otherwise the value from above is used.
        if ((flags & 0x60020L) != 0L) {
            // read conversation != null ? conversation.commentsCount : commentsCount
            java.lang.Integer commentsCount = conversation != null ? conversation.getCommentsCount() : conversationCommentsCount;
            oneCommentText = (flags & 0x20000L) != 0L ? commentsCount + " comment" : null;
            manyCommentsText = (flags & 0x40000L) != 0L ? commentsCount + " comments" : null;
            long notLoadingFlags = flags & 0x20L;
            if (notLoadingFlags != 0L) {
                // Comment views show only with at least one comment; a count of 0 or null makes
                // them GONE.
                boolean hasComments = safeUnbox(commentsCount) > 0;
                if (notLoadingFlags != 0L) {
                    flags |= hasComments ? 0x400L : 0x200L;
                }
                commentsVisibility = hasComments ? View.VISIBLE : View.GONE;
            } else {
                commentsVisibility = View.VISIBLE;
            }
        } else {
            oneCommentText = null;
            manyCommentsText = null;
            commentsVisibility = View.VISIBLE;
        }
        // GONE only when this pass saw the conversation as joined (bit 0x1000) and completed;
        // otherwise VISIBLE.
        int joinedProgressVisibility = (flags & 0x1000L) != 0L && completedValue ? View.GONE : View.VISIBLE;
        long allFlags = flags & 0x7L;
        // Loading overrides the count check, so with loading true the comment views are GONE even
        // when comments exist.
        if (allFlags != 0L) {
            if (loadingValue) {
                commentsVisibility = View.GONE;
            }
        } else {
            commentsVisibility = View.VISIBLE;
        }
        long conversationChangedFlags = 0x5L & flags;
        java.lang.String commentsText;
        int progressVisibility;
        if (conversationChangedFlags != 0L) {
            commentsText = manyComments ? manyCommentsText : oneCommentText;
            // The progress views show only for a joined conversation that is not completed. Joined
            // true with completed false gives VISIBLE, joined true with completed true gives GONE,
            // and joined false gives GONE.
            progressVisibility = joinedValue ? joinedProgressVisibility : hiddenVisibility;
        } else {
            commentsText = null;
            progressVisibility = View.VISIBLE;
        }
        if (conversationChangedFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, commentsText);
            this.dateText.setVisibility(completedVisibility);
            this.timeText.setVisibility(progressVisibility);
            this.mAvatarView.setVisibility(joinedVisibility);
            // Member photos are set on the list through AppBindingKt.setMembersPhotos, and the
            // member text goes to emptyText.
            AppBindingKt.setMembersPhotos(this.list, conversationMembers);
            TextViewBindingAdapter.setText(this.emptyText, conversationMemberText);
            this.progressBar.setVisibility(progressVisibility);
            this.footerText.setVisibility(notJoinedVisibility);
        }
        if (allFlags != 0L) {
            // The single comment visibility is applied to both titleText and avatarView.
            this.titleText.setVisibility(commentsVisibility);
            this.avatarView.setVisibility(commentsVisibility);
        }
        // Bit 0x2 or 0x4 only: these views depend on the loading flag alone.
        if ((flags & 0x6L) != 0L) {
            this.messageText.setVisibility(messageVisibility);
            this.list.setVisibility(contentVisibility);
            this.emptyText.setVisibility(contentVisibility);
            this.actionText.setVisibility(loadingVisibility);
        }
    }
}
