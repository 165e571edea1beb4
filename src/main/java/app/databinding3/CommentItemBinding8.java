/*
 * Binds one comment model and one action listener to a comment row and passes both on to an
 * included footer binding. Each setter marks its input in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock. It then recomputes only the
 * values whose inputs changed and writes them to the views. Clicks on two views are routed through
 * PositionClickListener into onItemClick, which calls the listener that is current at click time.
 * The author's profile is observed, so a change to it sets a dirty bit and refreshes the displayed
 * name.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBinding;
import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

public class CommentItemBinding8 extends PostCommentBinding10 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The table has 11 slots. The included layout hangs under the view at slot 0, and its
        // binding is stored at slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[] {"comment_ubuntu_layout"}, new int[] {5}, new int[] {com.miretra.android.R.layout.comment_ubuntu_layout});
        // These views have ids but no bound expressions; they only fill the fixed slots 6 to 10
        // that the private constructor reads.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_reply_icon, 6);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.ll_main_container, 7);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.guideline_start, 8);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tag_barrier, 9);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.guidelineMainEnd, 10);
    }
    /**
     * Callback id 2 is attached to avatarImage, and onItemClick turns it into listener.onReply.
     */
    private final View.OnClickListener mReplyClickListener;
    /**
     * Callback id 1 is attached to timeText, and onItemClick turns it into listener.onProfile.
     */
    private final View.OnClickListener mProfileClickListener;

    public CommentItemBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 11-slot array indexed the same way as
        // INCLUDES and VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private CommentItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the footer binding and 1 is the
        // author profile, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (Guideline) bindings[10]
            , (Guideline) bindings[8]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Barrier) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (PostCommentBinding12) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.avatarImage.setTag(null);
        this.footerLayout.setTag(null);
        this.authorText.setTag(null);
        this.bodyText.setTag(null);
        this.timeText.setTag(null);
        // Registers the footer as a child binding of this one.
        setContainedBinding(footerBinding);
        setRootTag(root);
        // listeners
        mReplyClickListener = new PositionClickListener(this, 2);
        mProfileClickListener = new PositionClickListener(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every view-writing mask below (0x10, 0x14,
                // 0x16, 0x18) includes it. Assigning it therefore redoes all bindings on the next
                // pass, including attaching the click listeners.
                mDirtyFlags = 0x10L;
        }
        // The footer is invalidated as well, so its own views rebind when executeBindingsOn runs.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending if this binding or its footer has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 98 is the comment and id 19 is the listener. Any other id returns false so the caller
        // knows this layout lacks that variable. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (98 == variableId) {
            setComment((PostCommentModel) variable);
        }
        else if (19 == variableId) {
            setListener((CommentActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner as this binding.
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is filled by updateRegistration(1, userProfile) in executeBindings. Slot 0 is the
        // footer binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentLayout((PostCommentBinding12) object, fieldId);
            case 1 :
                return onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeCommentLayout(PostCommentBinding12 CommentLayout, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks this binding dirty. Other ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfile(UserProfileModel UserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls inside mask 0x16, so only the author-name text is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The comment and listener are read at click time, not at bind time. A listener set after
        // the last rebind is therefore used. A null listener makes the click do nothing, and the
        // comment itself may be passed as null.
        switch(callbackId) {
            case 1: {
                PostCommentModel comment = this.comment;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                CommentActionListener listener = commentActions;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onProfile(comment);
                }
                break;
            }
            case 2: {
                PostCommentModel comment = this.comment;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                CommentActionListener listener = commentActions;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onReply(comment);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside the lock. A setter that runs during this pass
        // then marks work for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostCommentModel comment = this.comment;
        // comment.commentTemplate
        ReactionData commentCommentTemplate = null;
        // comment.text
        String commentText = null;
        // comment.commentImage
        ImageData commentCommentImage = null;
        // comment.commentImage != null
        boolean commentCommentImageJavaLangObjectNull = false;
        // comment.commentTemplate.text
        String commentCommentTemplateText = null;
        // TextUtils.isEmpty(comment.text)
        boolean commentTextEmpty = false;
        // comment.commentImage.thumbnailUrl
        String commentCommentImageThumbnailUrl = null;
        CommentActionListener listener = commentActions;
        // TextUtils.isEmpty(comment.text) ? GONE : VISIBLE
        int commentTextEmptyViewVISIBLEViewGONE = 0;
        // comment.commentImage != null ? VISIBLE : GONE
        int commentCommentImageJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // TextUtils.isEmpty(comment.commentTemplate.text)
        boolean commentCommentTemplateTextEmptyOptional = false;
        // TextUtils.isEmpty(comment.commentTemplate.text) ? GONE : VISIBLE
        int commentCommentTemplateTextEmptyViewVISIBLEViewGONE = 0;
        // comment.from.profile
        UserProfileModel userProfile = null;
        // comment.self
        boolean commentSelf = false;
        // comment.from
        CommentUserData commentFrom = null;
        // userProfile.firstName
        String userProfileFirstName = null;
        // comment.self ? "You" : userProfile.firstName
        String userProfileFirstName1 = null;

        // 0x16 means author profile (0x2), comment (0x4) or full refresh (0x10).
        if ((dirtyFlags & 0x16L) != 0) {

                // 0x14 means the comment changed or a full refresh is due. A profile-only change
                // skips everything in this block.
                if ((dirtyFlags & 0x14L) != 0) {

                        // With a null comment every value stays null. The text then counts as
                        // empty and the image as absent, so authorText, avatarImage and the
                        // template view all end up GONE.
                        if (comment != null) {
                            // read comment.commentTemplate
                            commentCommentTemplate = comment.getCommentTemplate();
                            // read comment.text
                            commentText = comment.getText();
                            // read comment.commentImage
                            commentCommentImage = comment.getCommentImage();
                        }

                        if (commentCommentTemplate != null) {
                            // read comment.commentTemplate.text
                            commentCommentTemplateText = commentCommentTemplate.getText();
                        }

                        // read TextUtils.isEmpty(comment.text)
                        commentTextEmpty = TextUtils.isEmpty(commentText);

                        // read comment.commentImage != null
                        commentCommentImageJavaLangObjectNull = (commentCommentImage) != (null);

                        if ((dirtyFlags & 0x14L) != 0) {

                                // Bits from 0x20 upward record which side of each condition was
                                // taken during this pass.
                                if (commentTextEmpty) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                        }
                        if ((dirtyFlags & 0x14L) != 0) {

                                if (commentCommentImageJavaLangObjectNull) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }

                        if (commentCommentImage != null) {
                            // read comment.commentImage.thumbnailUrl
                            commentCommentImageThumbnailUrl = commentCommentImage.getThumbnailUrl();
                        }
                        // read TextUtils.isEmpty(comment.commentTemplate.text)
                        commentCommentTemplateTextEmptyOptional = TextUtils.isEmpty(commentCommentTemplateText);

                        // read TextUtils.isEmpty(comment.text) ? GONE : VISIBLE
                        commentTextEmptyViewVISIBLEViewGONE = (commentTextEmpty) ? (View.GONE) : (View.VISIBLE);
                        // read comment.commentImage != null ? VISIBLE : GONE
                        commentCommentImageJavaLangObjectNullViewVISIBLEViewGONE = (commentCommentImageJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);

                        if ((dirtyFlags & 0x14L) != 0) {

                                if (commentCommentTemplateTextEmptyOptional) {
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                }
                        }

                        // read TextUtils.isEmpty(comment.commentTemplate.text) ? GONE : VISIBLE
                        commentCommentTemplateTextEmptyViewVISIBLEViewGONE = (commentCommentTemplateTextEmptyOptional) ? (View.GONE) : (View.VISIBLE);
                }

                // This also runs on a profile-only change, because the name choice below needs the
                // self flag.
                if (comment != null) {
                    // read comment.self
                    commentSelf = comment.getSelf();
                }

                // 0x400 marks a comment by the viewer and 0x200 a comment by someone else. Only
                // 0x200 causes the profile to be read below.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (commentSelf) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
        }

        // For someone else's comment, the chain from comment to from to profile is followed
        // null-safely. The profile is then observed at slot 1.
        if ((dirtyFlags & 0x200L) != 0) {

                if (comment != null) {
                    // read comment.from
                    commentFrom = comment.getFrom();
                }
                if (commentFrom != null) {
                    // read comment.from.profile
                    userProfile = commentFrom.getProfile();
                }
                // Observes this profile, replacing whatever was observed at slot 1 before. Its
                // later changes arrive through onChangeUserProfile.
                updateRegistration(1, userProfile);

                if (userProfile != null) {
                    // read userProfile.firstName
                    userProfileFirstName = userProfile.getFirstName();
                }
        }

            // If self is true the text is the literal "You". Otherwise it is the profile's first
            // name, or null when no profile was found.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read comment.self ? "You" : userProfile.firstName
                    userProfileFirstName1 = (commentSelf) ? ("You") : (userProfileFirstName);
            }

        // The click listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImage.setOnClickListener(mReplyClickListener);
            this.timeText.setOnClickListener(mProfileClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // avatarImage shows the comment image's thumbnail and is visible only when that image
            // exists. authorText visibility follows whether the comment text is empty.
            this.avatarImage.setVisibility(commentCommentImageJavaLangObjectNullViewVISIBLEViewGONE);
            ImageBinding.setRoundedImage10(this.avatarImage, commentCommentImageThumbnailUrl);
            this.authorText.setVisibility(commentTextEmptyViewVISIBLEViewGONE);
            // bodyText shows the template's text and is hidden when that text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, commentCommentTemplateText);
            this.bodyText.setVisibility(commentCommentTemplateTextEmptyViewVISIBLEViewGONE);
            ImageBinding.setVisibility(this.bodyText, commentCommentTemplateText);
            // The footer receives the same comment object whenever the comment changes.
            this.footerBinding.setComment(comment);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, userProfileFirstName1);
        }
        // 0x18 means the listener changed or a full refresh is due.
        if ((dirtyFlags & 0x18L) != 0) {

            this.footerBinding.setAuthor(listener);
        }
        // Runs last so the footer applies the values it was just given in this same pass.
        executeBindingsOn(footerBinding);
    }
    /**
     * Marks bit 0x4 and notifies property id 98, the same id setVariable uses. The views are
     * updated later by the rebind, not inside this call.
     */
    public void setComment(@Nullable PostCommentModel Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8. The listener reaches the footer at the next pass, and clicks read the new
     * value at once.
     */
    public void setListener(@Nullable CommentActionListener Listener) {
        this.commentActions = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
