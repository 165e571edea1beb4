/*
 * Binds one comment to a row. setComment, setListener and changes to the observed author profile
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, derives visibilities and texts from the comment, and writes them to the views and to
 * the included inputView binding. Six PositionClickListener instances send view clicks back
 * through onItemClick, which passes them to the current CommentActionListener together with the
 * current comment. The comment decides whether a reply preview shows as text or as a rounded
 * image. A secret comment with no weekly card id shows the fixed text "Secret Message". Every read
 * and write of mDirtyFlags happens under the instance monitor.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBinding;
import app.listener.PositionClickListener;
import app.comments.CommentActionListener;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.ReplyTo;
import com.miretra.android.appdata.dto.comments.ReplyToData;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * Implements ItemClickCallback so that every PositionClickListener created in the constructor
 * calls back into onItemClick on this instance.
 */
public class CommentItemBinding7 extends PostCommentBinding7 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the total number of bound slots and matches the count passed to mapBindings. Slot
        // 0, the root, includes one layout whose binding lands at index 10 and is later cast to
        // PostCommentBinding12.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"comment_ubuntu_layout"}, new int[] {10},
                new int[] {R.layout.comment_ubuntu_layout});
        // Views that have an id but no expression are mapped to indices 11 through 22, so
        // mapBindings still places them in the array handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_inner_comment_view, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_start_main, 13);
        sViewsWithIds.put(R.id.tag_barrier_reaction, 14);
        sViewsWithIds.put(R.id.secret_img_view, 15);
        sViewsWithIds.put(R.id.tv_secret_msg, 16);
        sViewsWithIds.put(R.id.guideline_profile_start, 17);
        sViewsWithIds.put(R.id.guideline_profile_bottom, 18);
        sViewsWithIds.put(R.id.comment_barrier_start, 19);
        sViewsWithIds.put(R.id.comment_barrier_end, 20);
        sViewsWithIds.put(R.id.recycler_view_replies, 21);
        sViewsWithIds.put(R.id.guidelineMainEnd, 22);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     * Bit meanings: 0x1 included state, 0x2 author profile, 0x4 comment, 0x8 listener, 0x20 full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries a fixed id that onItemClick switches on: 1 author, 2 image, 3, 4 and 5
     * comment, 6 view all. They are attached to views only in a pass where 0x20 is set.
     */
    private final android.view.View.OnClickListener mCommentClickAreaClickListener;
    private final android.view.View.OnClickListener mAuthorTextClickListener;
    private final android.view.View.OnClickListener mCommentImageClickListener;
    private final android.view.View.OnClickListener mCommentTextClickListener;
    private final android.view.View.OnClickListener mReactionTextClickListener;
    private final android.view.View.OnClickListener mViewAllClickListener;

    public CommentItemBinding7( DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 23-slot array of views and included
        // bindings, indexed as declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding7(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // 2 is the number of observable slots this binding can register: slot 0 for the included
        // state and slot 1 for the author profile.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) boundObjects[11]
            , (androidx.constraintlayout.widget.Barrier) boundObjects[20]
            , (androidx.constraintlayout.widget.Barrier) boundObjects[19]
            , (android.widget.ImageView) boundObjects[5]
            , (androidx.constraintlayout.widget.Guideline) boundObjects[22]
            , (androidx.constraintlayout.widget.Barrier) boundObjects[18]
            , (androidx.constraintlayout.widget.Guideline) boundObjects[17]
            , (androidx.constraintlayout.widget.Guideline) boundObjects[12]
            , (androidx.constraintlayout.widget.Guideline) boundObjects[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundObjects[0]
            , (androidx.recyclerview.widget.RecyclerView) boundObjects[21]
            , (android.widget.ImageView) boundObjects[15]
            , (android.widget.TextView) boundObjects[3]
            , (androidx.constraintlayout.widget.Barrier) boundObjects[14]
            , (android.widget.TextView) boundObjects[8]
            , (android.widget.TextView) boundObjects[6]
            , (android.widget.ImageView) boundObjects[2]
            , (android.widget.TextView) boundObjects[1]
            , (android.widget.TextView) boundObjects[16]
            , (android.widget.TextView) boundObjects[4]
            , (PostCommentBinding12) boundObjects[10]
            , (android.widget.TextView) boundObjects[9]
            , (android.view.View) boundObjects[7]
            );
        // Clears the view tags that mapBindings read while locating these views.
        this.avatarImage.setTag(null);
        this.bodyLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.bodyText.setTag(null);
        this.likeIcon.setTag(null);
        this.replyText.setTag(null);
        this.authorText.setTag(null);
        // Registers inputView as a child binding, so hasPendingBindings and invalidateAll below
        // also cover it.
        setContainedBinding(this.inputView);
        this.editText.setTag(null);
        this.startBarrier.setTag(null);
        setRootTag(root);
        // listeners
        mCommentClickAreaClickListener = new PositionClickListener(this, 4);
        mAuthorTextClickListener = new PositionClickListener(this, 1);
        mCommentImageClickListener = new PositionClickListener(this, 2);
        mCommentTextClickListener = new PositionClickListener(this, 5);
        mReactionTextClickListener = new PositionClickListener(this, 3);
        mViewAllClickListener = new PositionClickListener(this, 6);
        // Schedules the first full bind. Without it the click listeners would never be attached,
        // since they are set only when 0x20 is dirty.
        invalidateAll();
    }
    /**
     * Only fieldId 0 marks bit 0x1. Returning true tells the base class that the change was
     * handled and a rebind is needed.
     */
    private boolean onChangeState(PostCommentBinding12 State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is in the 0x26 mask, so the author name is read again from the profile on
     * the next pass.
     */
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; executeBindings registers the
        // author profile in slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeState((PostCommentBinding12) object, fieldId);
            case 1 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.inputView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (98 == variableId) {
            setComment((PostCommentModel) variable);
        }
        else if (19 == variableId) {
            setListener((CommentActionListener) variable);
        }
        else if (67 == variableId) {
            setIsSecret((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Each case reads commentActions and comment at click time, so it uses the latest values
        // even before a rebind has run. A null listener makes the click a no-op, while a null
        // comment is passed through as is.
        switch(position) {
            // Reached from authorText.
            case 1:{
                // listener dependencies
                CommentActionListener listener = commentActions;
                // expression: listener.onAuthorClick(comment)
                PostCommentModel comment = this.comment;
                boolean listenerNonNull1 = (listener) != (null);
                if(listenerNonNull1 ){
                    listener.onAuthorClick(comment);
                }
                break;
            }
            // Reached from avatarImage, which shows the comment's image thumbnail.
            case 2:{
                // listener dependencies
                CommentActionListener listener = commentActions;
                // expression: listener.onImageClick(comment)
                PostCommentModel comment = this.comment;
                boolean listenerNonNull1 = (listener) != (null);
                if(listenerNonNull1 ){
                    listener.onImageClick(comment);
                }
                break;
            }
            // Reached from bodyText, the template text view.
            case 3:{
                // listener dependencies
                CommentActionListener listener = commentActions;
                // expression: listener.onCommentClick(comment)
                PostCommentModel comment = this.comment;
                boolean listenerNonNull1 = (listener) != (null);
                if(listenerNonNull1 ){
                    listener.onCommentClick(comment);
                }
                break;
            }
            // Reached from startBarrier. Ids 3, 4 and 5 all end in onCommentClick.
            case 4:{
                // listener dependencies
                CommentActionListener listener = commentActions;
                // expression: listener.onCommentClick(comment)
                PostCommentModel comment = this.comment;
                boolean listenerNonNull1 = (listener) != (null);
                if(listenerNonNull1 ){
                    listener.onCommentClick(comment);
                }
                break;
            }
            // Reached from timeText, whose visibility follows the comment text.
            case 5:{
                // listener dependencies
                CommentActionListener listener = commentActions;
                // expression: listener.onCommentClick(comment)
                PostCommentModel comment = this.comment;
                boolean listenerNonNull1 = (listener) != (null);
                if(listenerNonNull1 ){
                    listener.onCommentClick(comment);
                }
                break;
            }
            // Reached from editText, which is visible only when the comment's viewAll is true.
            case 6:{
                // listener dependencies
                CommentActionListener listener = commentActions;
                // expression: listener.onViewAllClick(comment)
                PostCommentModel comment = this.comment;
                boolean listenerNonNull1 = (listener) != (null);
                if(listenerNonNull1 ){
                    listener.onViewAllClick(comment);
                }
                break;
            }
        }
    }
    /**
     * Stores into the parent field commentActions. Bit 0x8 makes the next pass hand the listener
     * to inputView, while clicks read the field directly and see the new value at once.
     */
    public void setListener(@Nullable CommentActionListener Listener) {
        this.commentActions = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Assigns rather than ORs, dropping other pending bits, because 0x20 alone is in every
     * top-level mask and forces every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        inputView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first and then the included one, since unapplied changes in
        // either leave the row stale.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives every comment-derived branch in executeBindings. 98 is the id that
     * notifyPropertyChanged reports to observers.
     */
    public void setComment( PostCommentModel Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads isExpanded.
     */
    public void setIsSecret(java.lang.Boolean IsSecret) {
        this.isExpanded = IsSecret;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock. A setter that runs during the
        // pass then sets a fresh bit and schedules another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so the whole pass works on one comment and one
        // listener.
        PostCommentModel comment = this.comment;
        CommentActionListener listener = commentActions;
        int tagLabelVisibility = 0;
        ReplyTo replyTo;
        String templateText;
        boolean hasReplyTo;
        ReplyToData answer;
        boolean isSecretMessage;
        String thumbnailUrl;
        boolean self;
        int viewAllVisibility;
        int commentTextVisibility;
        int templateTextVisibility;
        int commentImageVisibility;
        String answerUrl;
        // the bits OR-ed into dirtyFlags record which branches later bindings depend on
        if ((dirtyFlags & 0x26L) != 0L) {
            // Comment-derived values are recomputed only for 0x24. A profile-only change (0x2)
            // takes the else branch and keeps only the self check below.
            if ((dirtyFlags & 0x24L) != 0L) {
                ReactionData commentTemplate;
                boolean viewAll;
                String text;
                ImageData commentImage;
                String privacy;
                // A null comment gives null text and image and viewAll false, so the text, image,
                // template and view-all views all end up GONE.
                if (comment != null) {
                    commentTemplate = comment.getCommentTemplate();
                    replyTo = comment.getReplyTo();
                    viewAll = comment.getViewAll();
                    privacy = comment.getPrivacy();
                    text = comment.getText();
                    commentImage = comment.getCommentImage();
                } else {
                    privacy = null;
                    commentTemplate = null;
                    replyTo = null;
                    text = null;
                    commentImage = null;
                    viewAll = false;
                }
                dirtyFlags |= viewAll ? 0x20000000000L : 0x10000000000L;
                templateText = commentTemplate != null ? commentTemplate.getText() : null;
                hasReplyTo = replyTo != null;
                viewAllVisibility = viewAll ? View.VISIBLE : View.GONE;
                boolean textEmpty = TextUtils.isEmpty(text);
                boolean noCommentImage = commentImage == null;
                if (hasReplyTo) {
                    dirtyFlags |= 0x200L | 0x80000000L;
                } else {
                    dirtyFlags |= 0x100L | 0x40000000L;
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    dirtyFlags |= hasReplyTo ? 0x200000L : 0x100000L;
                }
                dirtyFlags |= textEmpty ? 0x2000L : 0x1000L;
                dirtyFlags |= noCommentImage ? 0x800000000L : 0x400000000L;
                answer = replyTo != null ? replyTo.getAnswer() : null;
                // Privacy is compared ignoring case, so "SECRETMESSAGE" also counts, and a null
                // privacy is never secret. Bit 0x800 records the result and gates the weekly card
                // check below.
                isSecretMessage = privacy != null && privacy.equalsIgnoreCase("secretMessage");
                dirtyFlags |= isSecretMessage ? 0x800L : 0x400L;
                thumbnailUrl = commentImage != null ? commentImage.getThumbnailUrl() : null;
                boolean templateTextEmpty = TextUtils.isEmpty(templateText);
                commentTextVisibility = textEmpty ? View.GONE : View.VISIBLE;
                commentImageVisibility = noCommentImage ? View.GONE : View.VISIBLE;
                dirtyFlags |= templateTextEmpty ? 0x80000L : 0x40000L;
                answerUrl = answer != null ? answer.getUrl() : null;
                templateTextVisibility = templateTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                templateText = null;
                thumbnailUrl = null;
                replyTo = null;
                answer = null;
                answerUrl = null;
                isSecretMessage = false;
                hasReplyTo = false;
                viewAllVisibility = View.VISIBLE;
                commentTextVisibility = View.VISIBLE;
                templateTextVisibility = View.VISIBLE;
                commentImageVisibility = View.VISIBLE;
            }
            // Sits outside the 0x24 branch, so a profile-only pass still knows whether the comment
            // is the viewer's own. Bit 0x1000000000 (not self) later gates the profile read.
            self = comment != null && comment.getSelf();
            dirtyFlags |= self ? 0x2000000000L : 0x1000000000L;
        } else {
            templateText = null;
            thumbnailUrl = null;
            replyTo = null;
            answer = null;
            answerUrl = null;
            isSecretMessage = false;
            hasReplyTo = false;
            self = false;
            viewAllVisibility = View.VISIBLE;
            commentTextVisibility = View.VISIBLE;
            templateTextVisibility = View.VISIBLE;
            commentImageVisibility = View.VISIBLE;
        }

        String answerType;
        boolean isTextAnswer;
        boolean isImageAnswer;
        String authorName;
        boolean isHiddenSecret;
        // The mask combines the bits for secret message, reply present and not self, so this block
        // runs only when at least one of them was set in this pass.
        if ((dirtyFlags & 0x1080200a00L) != 0L) {
            if ((dirtyFlags & 0x800L) != 0L) {
                // A secret comment counts as hidden only when its weekly card id is null or empty.
                // With a card id, the answer URL is shown instead.
                isHiddenSecret = TextUtils.isEmpty(comment != null ? comment.getWeeklyCardId() : null);
            } else {
                isHiddenSecret = false;
            }
            if ((dirtyFlags & 0x80200200L) != 0L) {
                if (comment != null) {
                    replyTo = comment.getReplyTo();
                }
                if (replyTo != null) {
                    answer = replyTo.getAnswer();
                }
                answerType = answer != null ? answer.getType() : null;
                if ((dirtyFlags & 0x200200L) != 0L) {
                    // The type match ignores case, so "TEXT" and "text" both count. A missing
                    // answer or type gives false.
                    isTextAnswer = answerType != null && answerType.equalsIgnoreCase("text");
                    if ((dirtyFlags & 0x200L) != 0L) {
                        dirtyFlags |= isTextAnswer ? 0x800000L : 0x400000L;
                    }
                } else {
                    isTextAnswer = false;
                }
                // True only when a reply exists (bit 0x80000000) and its answer type is image.
                isImageAnswer = (dirtyFlags & 0x80000000L) != 0L && answerType != null
                        && answerType.equalsIgnoreCase("image");
            } else {
                answerType = null;
                isTextAnswer = false;
                isImageAnswer = false;
            }
            // For the viewer's own comment the profile is never read or observed, and the name
            // becomes "You" below.
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                // read comment.from.profile.firstName
                CommentUserData from = comment != null ? comment.getFrom() : null;
                UserProfileModel profile = from != null ? from.getProfile() : null;
                // Observes the profile in slot 1, so its later changes reach onChangeProfile.
                updateRegistration(1, profile);
                authorName = profile != null ? profile.getFirstName() : null;
            } else {
                authorName = null;
            }
        } else {
            authorName = null;
            answerType = null;
            isTextAnswer = false;
            isImageAnswer = false;
            isHiddenSecret = false;
        }

        boolean isImageReply;
        // Hidden secret now also needs the secret-message flag. An image reply needs both a reply
        // and an image answer. Bit 0x4000, set when the comment is not hidden, allows the text
        // reply preview.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (!isSecretMessage) {
                isHiddenSecret = false;
            }
            isImageReply = hasReplyTo && isImageAnswer;
            if (isHiddenSecret) {
                dirtyFlags |= 0x8000L | 0x20000000L;
            } else {
                dirtyFlags |= 0x4000L | 0x10000000L;
            }
            dirtyFlags |= isImageReply ? 0x8000000000L : 0x4000000000L;
        } else {
            isImageReply = false;
            isHiddenSecret = false;
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            if (self) {
                authorName = "You";
            }
        } else {
            authorName = null;
        }
        // viewTag is read only for image replies; otherwise it stays false until it is read again
        // below.
        boolean viewTag = (dirtyFlags & 0x8000000000L) != 0L && comment != null && comment.getViewTag();
        // Candidate for the text reply preview: not a hidden secret, a reply exists, and its
        // answer type is text.
        boolean showReplyText = (dirtyFlags & 0x4000L) != 0L && hasReplyTo && isTextAnswer;
        if ((dirtyFlags & 0x400000L) != 0L && answerType != null) {
            isImageAnswer = answerType.equalsIgnoreCase("image");
        }
        // Example: a hidden secret shows "Secret Message"; otherwise the answer URL itself is the
        // text, which is null when there is no reply.
        String replyTextValue = (dirtyFlags & 0x24L) != 0L ? (isHiddenSecret ? "Secret Message" : answerUrl) : null;
        int replyImageVisibility;
        if ((dirtyFlags & 0x24L) != 0L) {
            // A hidden secret always uses the text preview, even without a reply.
            if (isHiddenSecret) {
                showReplyText = true;
            }
            // The rounded reply image in likeIcon shows only for image replies whose comment has
            // viewTag set.
            boolean showReplyImage = isImageReply && viewTag;
            dirtyFlags |= showReplyText ? 0x8000000L : 0x4000000L;
            dirtyFlags |= showReplyImage ? 0x80000000000L : 0x40000000000L;
            replyImageVisibility = showReplyImage ? View.VISIBLE : View.GONE;
        } else {
            replyImageVisibility = View.VISIBLE;
            showReplyText = false;
        }
        // isImageAnswer is reused from here on. It ends up true for a reply whose answer type is
        // text or image, that is, for any reply preview.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (isTextAnswer) {
                isImageAnswer = true;
            }
        } else {
            isImageAnswer = false;
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            if (!hasReplyTo) {
                isImageAnswer = false;
            }
            dirtyFlags |= isImageAnswer ? 0x2000000L : 0x1000000L;
        } else {
            isImageAnswer = false;
        }
        // For a text preview, viewTag is read again from the comment, since the earlier read
        // covered only image replies.
        if ((dirtyFlags & 0x8000000L) != 0L && comment != null) {
            viewTag = comment.getViewTag();
        }
        // isHiddenSecret is reused in the same way. From here it means the row has a tag-label
        // candidate: a hidden secret, or a reply with a text or image answer.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (isImageAnswer) {
                isHiddenSecret = true;
            }
            dirtyFlags |= isHiddenSecret ? 0x80L : 0x40L;
        } else {
            isHiddenSecret = false;
        }
        int replyTextVisibility;
        if ((dirtyFlags & 0x24L) != 0L) {
            // Example: a reply with answer type "text" and viewTag true gives showReply true and
            // replyText VISIBLE. With viewTag false the same reply is GONE.
            boolean showReply = showReplyText && viewTag;
            dirtyFlags |= showReply ? 0x20000L : 0x10000L;
            replyTextVisibility = showReply ? View.VISIBLE : View.GONE;
        } else {
            replyTextVisibility = View.VISIBLE;
        }
        // Read again so that the tag-label decision below uses the comment's own viewTag, whatever
        // the earlier paths left in the variable.
        if ((dirtyFlags & 0x80L) != 0L && comment != null) {
            viewTag = comment.getViewTag();
        }
        // tagLabelVisibility starts at 0 (View.VISIBLE) and turns GONE unless a candidate exists
        // and viewTag is true. rootLayout receives the result.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (!isHiddenSecret) {
                viewTag = false;
            }
            dirtyFlags |= viewTag ? 0x200000000L : 0x100000000L;
            if (!viewTag) {
                tagLabelVisibility = View.GONE;
            }
        }

        // Listeners are attached only on a full refresh. They read the current fields at click
        // time, so later comment or listener changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.avatarImage.setOnClickListener(mCommentImageClickListener);
            this.timeText.setOnClickListener(mCommentTextClickListener);
            this.bodyText.setOnClickListener(mReactionTextClickListener);
            this.authorText.setOnClickListener(mAuthorTextClickListener);
            this.editText.setOnClickListener(mViewAllClickListener);
            this.startBarrier.setOnClickListener(mCommentClickAreaClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.avatarImage.setVisibility(commentImageVisibility);
            ImageBinding.setRoundedImage50(this.avatarImage, thumbnailUrl);
            this.rootLayout.setVisibility(tagLabelVisibility);
            this.timeText.setVisibility(commentTextVisibility);
            TextViewBindingAdapter.setText(this.bodyText, templateText);
            this.bodyText.setVisibility(templateTextVisibility);
            // The ImageBinding adapter runs after the direct setVisibility call on bodyText, so
            // whatever visibility it sets is the one that stays.
            ImageBinding.setVisibility(this.bodyText, templateText);
            this.likeIcon.setVisibility(replyImageVisibility);
            ImageBinding.setRoundedImage10(this.likeIcon, answerUrl);
            TextViewBindingAdapter.setText(this.replyText, replyTextValue);
            this.replyText.setVisibility(replyTextVisibility);
            // The included binding gets the same comment and applies it in executeBindingsOn at
            // the end of this pass.
            this.inputView.setComment(comment);
            this.editText.setVisibility(viewAllVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Example: a comment with self true shows "You". Otherwise the text is the profile's
            // first name, or null if from or profile is missing.
            TextViewBindingAdapter.setText(this.authorText, authorName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs when the listener (0x8) changes or on a full refresh.
            this.inputView.setAuthor(listener);
        }
        // Flushes the included binding after its setters above, so it renders with this pass's
        // values.
        executeBindingsOn(inputView);
    }
}
