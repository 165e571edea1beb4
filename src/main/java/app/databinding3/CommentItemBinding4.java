/*
 * Binds one comment row. The comment's image, text and template text decide which views show, and
 * the row also takes the template text, the creation time, an ubuntu count and the creator's name,
 * which is "You" on the user's own comment. Three view clicks are passed on to a
 * CommentActionListener. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose group mask matches. The included profile binding is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.ImageBinding;
import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import java.util.HashMap;

public class CommentItemBinding4 extends PostCommentBinding5 implements app.listener.PositionClickListener.ItemClickCallback {

    /**
     * Sixteen binding slots. The layout_profile_24dp include sits inside the view in slot 1, and
     * its binding lands in slot 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"layout_profile_24dp"},
                new int[]{8},
                new int[]{R.layout.layout_profile_24dp});
        // Views without binding expressions are found by id and go into slots 9 to 15, after the
        // tagged views in slots 0 to 7 and the include in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.barrierVerticalProfileEnd, 10);
        sViewsWithIds.put(R.id.barrierVerticalProfileBottom, 11);
        sViewsWithIds.put(R.id.tag_barrier, 12);
        sViewsWithIds.put(R.id.ubuntu_barrier, 13);
        sViewsWithIds.put(R.id.iv_ubantu, 14);
        sViewsWithIds.put(R.id.anchor_view, 15);
    }

    /**
     * These listeners are created once in the constructor and attached again on every full rebind
     * (bit 0x20).
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * All bits start set. The constructor's invalidateAll call replaces them with 0x20 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 16 slots that the private constructor
        // casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field ids, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[15],
                (androidx.constraintlayout.widget.Barrier) bindings[11],
                (androidx.constraintlayout.widget.Barrier) bindings[10],
                (android.widget.ImageView) bindings[3],
                (androidx.constraintlayout.widget.Guideline) bindings[9],
                (com.airbnb.lottie.LottieAnimationView) bindings[14],
                (UserProfileBinding8) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.Barrier) bindings[12],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[2],
                (androidx.constraintlayout.widget.Barrier) bindings[13]);


        // Clears the binding tags that mapBindings read to find these views.
        this.avatarImage.setTag(null);
        // Registers actionsView as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.actionsView);

        this.bodyLayout.setTag(null);
        this.replyLayout.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.likeCountText.setTag(null);
        this.replyCountText.setTag(null);
        this.editedText.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        // The source ids 2, 3 and 1 match the cases in onItemClick. executeBindings attaches id 2
        // to avatarImage, id 3 to replyCountText and id 1 to editedText.
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        // Marks every group dirty so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this binding or the included actionsView still has changes
        // that are not yet applied.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every group in executeBindings() tests 0x20, so this one bit stands
            // for all inputs at once.
            mDirtyFlags = 0x20L;
        }
        // Invalidates the include too, so its own views are refreshed in the same pass.
        actionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 goes to the comment, 19 to the listener and 41 to the text. Any other id returns
        // false, so the caller can tell this layout has no such variable.
        if (98 == variableId) {
            setComment((com.miretra.android.appdata.dto.comments.PostCommentModel) variable);
        } else if (19 == variableId) {
            setListener((app.comments.CommentActionListener) variable);
        } else if (41 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(com.miretra.android.appdata.dto.comments.PostCommentModel Comment) {
        // Bit 0x4 falls in both the 0x24 and 0x25 masks, so a new comment recomputes every derived
        // value but does not reattach the click listeners.
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setListener(app.comments.CommentActionListener listener) {
        this.mViewModel = listener;
        synchronized (this) {
            // Bit 0x8 is set, but no view update in executeBindings() tests it. The listener is read only when a
            // click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setText(java.lang.String text) {
        // Bit 0x10 appears only in the 0x30 mask, so a new text value just calls
        // actionsView.setName on the next pass.
        this.mCommentText = text;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change was recorded, which makes the library request a rebind.
        // Local id 0 is the creator profile registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1:
                return onChangeReaction((UserProfileBinding8) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // Only fieldId 0 is handled. Bit 0x1 reruns the 0x25 group without its 0x24 sub-block, so
        // the creator is read again and the shown name and actionsView's profile are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                }
            return true;
        }
    return false;
    }
    private boolean onChangeReaction(UserProfileBinding8 Reaction, int fieldId) {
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
        this.actionsView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass marks
        // bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostCommentModel comment = this.mComment;
        String text = this.mCommentText;
        HashMap<String, UbuntuBy> ubuntuBy = null;
        boolean ubuntuByNull = false;
        String thumbnailUrl = null;
        boolean selfComment = false;
        boolean selfCommentInverse = false;
        UserProfileModel commentCreatorProfileModel = null;
        String templateText = null;
        int commentTextVisibility = 0;
        String createdAtValue = null;
        int templateTextVisibility = 0;
        int imageVisibility = 0;
        String userId = null;
        // This group runs for a new comment, a full rebind or a change in the observed profile.
        if ((dirtyFlags & 0x25L) != 0) {
            CommentUserData commentCreator = null;

            // Skipped when only the profile changed. These values come from the comment itself,
            // and the views that use them are gated by the same 0x24 mask.
            if ((dirtyFlags & 0x24L) != 0) {
                ReactionData commentTemplate = null;
                String commentText = null;
                ImageData commentImage = null;

                // With a null comment every string stays null, so each visibility below becomes
                // GONE and the name stays null.
                if (comment != null) {
                    commentTemplate = comment.getCommentTemplate();
                    ubuntuBy = comment.getUbuntuBy();
                    commentText = comment.getText();
                    createdAtValue = comment.getCreatedAtValue();
                    commentImage = comment.getCommentImage();
                }

                if (commentTemplate != null) {
                    templateText = commentTemplate.getText();
                }

                // The bits ORed below go only into the local copy. They choose which later
                // branches read the ubuntu count and the creator's first name.
                ubuntuByNull = ubuntuBy == null;
                boolean commentTextEmpty = TextUtils.isEmpty(commentText);
                boolean imageCommentNull = commentImage == null;
                if ((dirtyFlags & 0x24L) != 0) {
                    if (ubuntuByNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (commentTextEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (imageCommentNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (commentImage != null) {
                    thumbnailUrl = commentImage.getThumbnailUrl();
                }

                // Each of text, image and template shows only when present. For example, a comment
                // with text "hi" and no image gives commentTextVisibility VISIBLE and
                // imageVisibility GONE.
                boolean templateTextEmpty = TextUtils.isEmpty(templateText);
                commentTextVisibility = commentTextEmpty ? View.GONE : View.VISIBLE;
                imageVisibility = imageCommentNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x24L) != 0) {
                    if (templateTextEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                templateTextVisibility = templateTextEmpty ? View.GONE : View.VISIBLE;
            }

            // Read outside the 0x24 sub-block so that a profile-only change still knows the
            // creator and whether the comment is the user's own.
            if (comment != null) {
                selfComment = comment.getSelf();
                commentCreator = comment.getFrom();
            }
            // 0x40000 marks someone else's comment. That is the only case in which the creator's
            // first name is read.
            if ((dirtyFlags & 0x25L) != 0) {
                if (selfComment) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                selfCommentInverse = !selfComment;
                if ((dirtyFlags & 0x24L) != 0) {
                    if (selfCommentInverse) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if (commentCreator != null) {
                    userId = commentCreator.getUserId();
                }
            }

            if (commentCreator != null) {
                commentCreatorProfileModel = commentCreator.getProfile();
            }

            // Points observer id 0 at the current creator's profile, so later changes in that
            // profile come back through onFieldChange as bit 0x1.
            updateRegistration(0, commentCreatorProfileModel);
        }

        int ubuntuCount = 0;
        boolean hideUbuntuCount = false;
        // Counts entries only when ubuntuBy is not null. An empty map gives a count of 0, which
        // hides the count.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (ubuntuBy != null) {
                ubuntuCount = ubuntuBy.size();
            }
            hideUbuntuCount = ubuntuCount == 0;
        }
        String commentCreatorDisplayName = null;
        if ((dirtyFlags & 0x40000L) != 0 && commentCreatorProfileModel != null) {
            commentCreatorDisplayName = commentCreatorProfileModel.getFirstName();
        }

        boolean notSelfOrNoUbuntu = false;
        if ((dirtyFlags & 0x24L) != 0) {
            // True for someone else's comment or a missing ubuntuBy. It forces the count view
            // hidden further down.
            notSelfOrNoUbuntu = selfCommentInverse || ubuntuByNull;
            if ((dirtyFlags & 0x24L) != 0) {
                if (notSelfOrNoUbuntu) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        boolean emptyUbuntuCount = false;
        if ((dirtyFlags & 0x24L) != 0) {
            // Chooses between an empty string and the count text. A missing map or a zero count
            // gives the empty string.
            emptyUbuntuCount = ubuntuByNull || hideUbuntuCount;
            if ((dirtyFlags & 0x24L) != 0) {
                if (emptyUbuntuCount) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // The user's own comment always shows "You". Otherwise the first name read above is used,
        // or null if the creator or the profile is missing.
        if ((dirtyFlags & 0x25L) != 0) {
            if (selfComment) {
                commentCreatorDisplayName = "You";
            }
        } else {
            commentCreatorDisplayName = null;
        }

        String ubuntuCountText = null;
        // Needed when the count text will show (0x400000) or when the comment is the user's own
        // and has a map (0x100).
        if ((dirtyFlags & 0x400100L) != 0) {
            if (ubuntuBy != null) {
                ubuntuCount = ubuntuBy.size();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                ubuntuCountText = "" + ubuntuCount;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                hideUbuntuCount = ubuntuCount == 0;
            }
        }
        String replyCount = null;
        int replyCountVisibility = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // the ubuntu count shows only on the user's own comment and only when it is not zero
            if (notSelfOrNoUbuntu) {
                hideUbuntuCount = true;
            }
            // Example: on the user's own comment with 3 ubuntuBy entries, notSelfOrNoUbuntu and
            // emptyUbuntuCount are both false, so replyCount is "3" and the view is VISIBLE. The
            // same map on someone else's comment still gives the text "3", but the view is GONE.
            replyCount = emptyUbuntuCount ? "" : ubuntuCountText;
            if ((dirtyFlags & 0x24L) != 0) {
                if (hideUbuntuCount) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            replyCountVisibility = hideUbuntuCount ? View.GONE : View.VISIBLE;
        }

        // Listeners attach only on a full rebind. They read mViewModel and mComment at click time,
        // so later setter calls need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.replyCountText.setOnClickListener(mCallback2);
            this.editedText.setOnClickListener(mCallback3);
        }
        // authorText takes only the comment-text visibility. timeText shows the template text,
        // likeCountText shows createdAtValue and replyCountText shows the ubuntu count.
        if ((dirtyFlags & 0x24L) != 0) {
            this.avatarImage.setVisibility(imageVisibility);
            ImageBinding.setImage(this.avatarImage, thumbnailUrl);
            this.actionsView.setAvatarUrl(userId);
            this.authorText.setVisibility(commentTextVisibility);
            TextViewBindingAdapter.setText(this.timeText, templateText);
            this.timeText.setVisibility(templateTextVisibility);
            ImageBinding.setVisibility(this.timeText, templateText);
            TextViewBindingAdapter.setText(this.likeCountText, createdAtValue);
            TextViewBindingAdapter.setText(this.replyCountText, replyCount);
            this.replyCountText.setVisibility(replyCountVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionsView.setName(text);
        }
        // editedText shows the display name, so it updates on profile changes as well as on new
        // comments.
        if ((dirtyFlags & 0x25L) != 0) {
            this.actionsView.setUserProfile(commentCreatorProfileModel);
            TextViewBindingAdapter.setText(this.editedText, commentCreatorDisplayName);
        }
        // Runs the include's pending bindings now, after the setters above, within this same pass.
        ViewDataBinding.executeBindingsOn(this.actionsView);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;

        // The listener and the comment are read at click time. With no listener set, a click does
        // nothing.
        switch (sourceId) {
            case 2: {
                app.comments.CommentActionListener viewModel = this.mViewModel;
                com.miretra.android.appdata.dto.comments.PostCommentModel comment = this.mComment;

                listenerJavaLangObjectNull = ((viewModel) != (null));
                if (listenerJavaLangObjectNull) {


                    viewModel.onCommentImageClick(comment);
                }
                break;
            }
            case 3: {
                PostCommentModel comment = this.mComment;
                CommentActionListener viewModel = this.mViewModel;

                listenerJavaLangObjectNull = ((viewModel) != (null));
                if (listenerJavaLangObjectNull) {


                    viewModel.onUbuntuCountClick(comment);
                }
                break;
            }
            case 1: {
                PostCommentModel comment = this.mComment;
                CommentActionListener viewModel = this.mViewModel;

                listenerJavaLangObjectNull = ((viewModel) != (null));
                if (listenerJavaLangObjectNull) {


                    viewModel.onUserNameClick(comment);
                }
                break;
            }
        }
    }
}
