/*
 * Binds a GroupAnswerResponse, an ActionListener and a string to a comment row whose profile area
 * is an included GroupCommentUserProfileBinding held in emptyState. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings reads those bits and
 * walks answer to answeredBy to profile and userId, and answer to data to content. It forwards
 * most results into the included binding and runs that binding's pending work in the same pass.
 * The two bindings share invalidation, pending-state checks and the lifecycle owner.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comments.ActionListener;
import com.miretra.android.R;
import com.miretra.android.flow.group.model.GroupAnswerResponse;
import com.miretra.android.lwcore.model.AnsweredBy;

public class GroupCommentBinding extends GroupAnswerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are eleven binding slots. Slot 1, a ConstraintLayout, hosts the included layout,
        // and that layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                1,
                new String[]{"group_detail_comment_user_profile_view"},
                new int[]{3},
                new int[]{R.layout.group_detail_comment_user_profile_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry no binding expressions and are located by id into slots 4 to 10.
        sViewsWithIds.put(R.id.barrierVerticalProfileEnd, 4);
        sViewsWithIds.put(R.id.barrierVerticalProfileBottom, 5);
        sViewsWithIds.put(R.id.iv_ubantu, 6);
        sViewsWithIds.put(R.id.tv_ubantu_by, 7);
        sViewsWithIds.put(R.id.ll_main_container, 8);
        sViewsWithIds.put(R.id.recycler_view_comments, 9);
        sViewsWithIds.put(R.id.tv_add_reaction_comment, 10);
    }

    private GroupCommentBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange routes to the included
        // binding and the answerer's profile.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (app.databinding3.GroupCommentUserProfileBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        // Marks emptyState as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyState);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public GroupCommentBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The bits are 0x1 for an included-binding change, 0x2 for an observed profile change, 0x4 for
     * answer, 0x8 for presenter, 0x10 for groupId and 0x20 for a full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setAnswer((GroupAnswerResponse) variable);
        }
        else if (19 == variableId) {
            setComment((ActionListener) variable);
        }
        else if (41 == variableId) {
            setReaction((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedProfile((app.databinding3.GroupCommentUserProfileBinding) object, fieldId);
            case 1:
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedProfile(app.databinding3.GroupCommentUserProfileBinding IncludedProfile, int fieldId) {
        // Only field id 0 marks a change and returns true. Any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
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
        // The included binding gets the same owner, so both bindings observe under one lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    public void setComment(ActionListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * The parameter is stored in the groupId field, and executeBindings passes it on to
     * emptyState.setBio.
     */
    public void setReaction(java.lang.String groupId) {
        this.groupId = groupId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setAnswer(GroupAnswerResponse answer) {
        this.answer = answer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long answerData_answer = 0L;
        java.lang.String answerDataContent = null;
        com.miretra.android.flow.group.model.GroupAnswerResponse answer = this.answer;
        AnsweredBy answerAnsweredBy = null;
        com.miretra.android.lwcore.model.UserProfileModel answeredByProfile = null;
        com.miretra.android.flow.group.model.GroupAnswerResponse.Data answerData = null;
        app.comments.ActionListener presenter = this.presenter;
        java.lang.String answeredByUserId = null;
        java.lang.String groupId = this.groupId;

        // Mask 0x26 covers an answer change, a profile change and a full refresh. A profile change
        // alone (0x2) re-reads only answeredBy and its profile and skips both 0x24 blocks.
        if ((dirtyFlags & 0x26L) != 0) {

                if (answer != null) {
                    // read answer.answeredBy
                    answerAnsweredBy = answer.getAnsweredBy();
                }
            if((dirtyFlags & 0x24L) != 0) {
                    if (answer != null) {
                        // read answer.data
                        answerData = answer.getData();
                        // read answer.createdAt
                        answerData_answer = answer.getCreatedAt();
                    }
                    // A null answer or null data leaves content null, and that null is still
                    // pushed to hintText.
                    if (answerData != null) {
                        // read answer.data.content
                        answerDataContent = answerData.getContent();
                    }
            }


                if (answerAnsweredBy != null) {
                    // read answer.answeredBy.profile
                    answeredByProfile = answerAnsweredBy.getProfile();
                }
                // Moves the local field 1 listener to the current profile, so later changes to
                // that object set bit 0x2. A null profile leaves nothing observed.
                updateRegistration(1, answeredByProfile);
            if((dirtyFlags & 0x24L) != 0) {

                    if (answerAnsweredBy != null) {
                        // read answer.answeredBy.userId
                        answeredByUserId = answerAnsweredBy.getUserId();
                    }
            }
        }
        // For example, setComment alone leaves 0x8, which passes only this check, so only the
        // presenter is forwarded.
        if ((dirtyFlags & 0x28L) != 0) {

            this.emptyState.setState(presenter);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.emptyState.setBio(groupId);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.emptyState.setProfile(answeredByProfile);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // setUserId receives the answer's createdAt value, and setUsername receives the
            // answerer's userId.
            this.emptyState.setUserId(answerData_answer);
            this.emptyState.setUsername(answeredByUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, answerDataContent);
        }
        // Runs the included binding's pending bindings now, so the values forwarded above reach
        // its views in this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }
}
