/*
 * Binds one group answer row: the answer content goes into questionText and the answerer's name
 * into countText. The answer's emoji list and the answerer's user id go into the included
 * emojiReactions binding. setResponse marks a bit and requests a rebind. executeBindings then
 * takes the flags under the lock, decides whether the current user gave the answer, and updates
 * only the views whose mask matches. The answerer's profile is observed under local id 0 only when
 * someone else answered.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.flow.group.model.GroupAnswerResponse;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppUtils;
import app.comments.CommentActionListener;

import java.util.List;

/**
 * Binds one group answer: its content, the answerer's name ("You" for the current user) and the
 * emoji reactions. Dirty bits are 0x1 for the answerer profile, 0x2 for emojiReactions, 0x4 for
 * the response and 0x10 for a full rebind. 0x20 and 0x40 exist only inside executeBindings().
 */
public class GroupAnswerBinding3 extends GroupAnswerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The emoji_given_layout include sits in the root (slot 0) and its binding
        // lands in slot 3. Slots 4 to 6 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"emoji_given_layout"},
                new int[]{3},
                new int[]{R.layout.emoji_given_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_container, 4);
        sViewsWithIds.put(R.id.recycler_view_comments, 5);
        sViewsWithIds.put(R.id.barrier15, 6);
    }

    /**
     * Holds the root view, which has no superclass field of its own.
     */
    private final ConstraintLayout mAction0;
    private long mDirtyFlags = -1L;

    public GroupAnswerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GroupAnswerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Barrier) bindings[6],
                (EmojiReactionsBinding) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);

        // Registers emojiReactions as a child of this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.emojiReactions);
        this.mAction0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mAction0.setTag(null);
        this.questionText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the include has changes that are not yet applied.
        if (emojiReactions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in both group masks, 0x14 and 0x15, so a full rebind refreshes every
            // view.
            mDirtyFlags = 0x10L;
        }
        emojiReactions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 takes the response and 19 takes the listener. Any other id returns false.
        if (98 == variableId) {
            setResponse(
                    (com.miretra.android.flow.group.model.GroupAnswerResponse) variable);
        } else if (19 == variableId) {
            setListener((app.comments.CommentActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResponse(com.miretra.android.flow.group.model.GroupAnswerResponse response) {
        // Bit 0x4 lies in both masks, so a new response re-reads the content, the emojis and the
        // answerer.
        this.mAnswer = response;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setListener(CommentActionListener listener) {
        // The listener is only stored. It marks nothing dirty, and no view update in executeBindings() reads it.
        this.mViewModel = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            case 1:
                return onChangeAnswerStatus((EmojiReactionsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // A profile change sets 0x1, which falls only in the 0x15 mask. The name is recomputed,
        // but the content and the emojis are left as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeAnswerStatus(EmojiReactionsBinding AnswerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emojiReactions.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that races with this pass marks
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<EmojiData> emoji = null;
        GroupAnswerResponse response = this.mAnswer;
        String data = null;
        String userId = null;
        boolean isAnswerByUser = false;
        AnsweredBy answeredBy = null;
        if ((dirtyFlags & 0x15L) != 0) {

            // Skipped when only the profile changed. data and emoji then stay null, but the views
            // that take them are gated by the same 0x14 mask and are left untouched.
            if ((dirtyFlags & 0x14L) != 0) {

                GroupAnswerResponse.Data data_ = null;
                if (response != null) {
                    data_ = response.getData();
                    emoji = response.getEmoji();
                }


                if (data_ != null) {
                    data = data_.getContent();
                }

            }
            if (response != null) {
                answeredBy = response.getAnsweredBy();
            }

            if (answeredBy != null) {
                userId = answeredBy.getUserId();
            }
            // A missing answerer or user id counts as someone else's answer. Example: an answerer
            // id equal to AppUtils.Companion.getUserIdentifier() sets 0x40, and countText shows
            // "You". Any other id sets 0x20, and the profile's first name is read instead.
            if (userId != null) {
                isAnswerByUser = userId.equals(AppUtils.Companion.getUserIdentifier());
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (isAnswerByUser) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        UserProfileModel profileModelProfile = null;
        String firstName = null;
        // the profile is only needed when someone else answered
        if ((dirtyFlags & 0x20L) != 0) {

            if (answeredBy != null) {
                profileModelProfile = answeredBy.getProfile();
            }

            // Points observer id 0 at this answerer's profile, so a later change in that profile
            // arrives as bit 0x1.
            updateRegistration(0, profileModelProfile);

            if (profileModelProfile != null) {
                firstName = profileModelProfile.getFirstName();
            }
        }

        // Outside the 0x15 mask the name is not applied, so the null assigned here has no effect
        // on any view.
        if ((dirtyFlags & 0x15L) != 0) {
            if (isAnswerByUser) {
                firstName = "You";
            }
        } else {
            firstName = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The include gets the answerer's user id as its label, together with the emoji list.
            this.emojiReactions.setLabel(userId);
            this.emojiReactions.setEmojis(emoji);
            TextViewBindingAdapter.setText(this.questionText, data);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.countText, firstName);
        }
        // Applies the include's pending updates in this same pass, after its setters above.
        ViewDataBinding.executeBindingsOn(this.emojiReactions);
    }

}
