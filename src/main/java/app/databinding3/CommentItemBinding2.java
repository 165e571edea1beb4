/*
 * Binds one comment row. executeBindings() copies the comment model's text, image, template, time,
 * count and visibilities into the row's views, and hands the author's profile, user id, creation
 * value and comment text to the included profile binding. Setters and observable callbacks record
 * what changed as bits in dirtyFlags and request a rebind. Each pass snapshots and clears those
 * bits under the lock, then writes only the views whose masks match. Taps on four views reach
 * onItemClick through index-carrying listeners and are forwarded, with the current comment, to the
 * listener from setCommentListener. The profile reached through getFrom() is observed, so its
 * changes rebind the row without a new comment.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import app.comments.ActionListener;
import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.HashMap;

/**
 * Implements both callback interfaces so the four click listeners and the included binding route
 * back to the one object that holds the current comment and listener.
 */
public class CommentItemBinding2 extends PostCommentBinding2 implements PositionClickListener.ItemClickCallback, ActionListener {
    /**
     * Built once in the static block and shared by every instance; mapBindings uses both to fill
     * the 17-slot view array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * 0x1 commenter profile changed, 0x2 include changed, 0x4 comment set, 0x8 listener set, 0x10
     * comment text set, 0x20 full rebind. Bits from 0x40 up are set inside executeBindings() only, to record
     * which way a condition went during that pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Created once in the constructor and attached only on a full rebind (0x20). Each is built
     * with an index that onItemClick switches on: edit 3, react 4, reply 1, profile 2.
     */
    private final android.view.View.OnClickListener editClickListener;
    private final android.view.View.OnClickListener reactClickListener;
    private final android.view.View.OnClickListener replyClickListener;
    private final android.view.View.OnClickListener profileClickListener;

    /**
     * 0 is the commenter profile registered in executeBindings(). 1 is the included profile view.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object observable, int observableFieldId) {
        switch(localFieldId) {
            case 0: return onChangeCommentProfile((com.miretra.android.lwcore.model.UserProfileModel) observable, observableFieldId);
            case 1: return onChangeUserProfileView((GroupCommentUserProfileBinding) observable, observableFieldId);
        } return false;
    }

    /**
     * Only a change reported with field id 0 sets the bit and returns true; any other id returns
     * false, so no rebind is scheduled for it.
     */
    private boolean onChangeCommentProfile(com.miretra.android.lwcore.model.UserProfileModel CommentProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true; } } return
                false; }

    /**
     * Sets 0x2, which no mask in executeBindings() contains; the bit still makes
     * hasPendingBindings() report true until the next pass clears it.
     */
    private boolean onChangeUserProfileView(GroupCommentUserProfileBinding UserProfileView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true; } } return
                false; }

    /**
     * Passes the owner on to the included binding so both follow the same lifecycle.
     */
    @Override public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        reactionsInclude.setLifecycleOwner(owner); }

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into 17 slots: tagged views by tag index, the include at slot
        // 9, and id-only views at slots 10 to 16 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap)); }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching cases 0 and 1 of onFieldChange.
        // The casts fix which slot becomes which base-class field, so the slot numbers must agree
        // with the static block.
        super(bindingComponent, root, 2
                ,(android.view.View) bindings[13]
                ,(androidx.constraintlayout.widget.Barrier) bindings[10]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                ,(android.widget.ImageView) bindings[4]
                ,(androidx.constraintlayout.widget.Guideline) bindings[16]
                ,(com.airbnb.lottie.LottieAnimationView) bindings[11]
                ,(GroupCommentUserProfileBinding) bindings[9]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[15]
                ,(android.widget.TextView) bindings[7]
                ,(android.widget.TextView) bindings[6]
                ,(android.widget.TextView) bindings[5]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[3]
                ,(androidx.constraintlayout.widget.Barrier) bindings[12]
                ,(android.widget.TextView) bindings[8]
        );
        // Clears the tags mapBindings used to find these views; setContainedBinding links the
        // include to this binding as its parent.
        this.image.setTag(null); setContainedBinding(reactionsInclude);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Assigned before invalidateAll(), so the first pass, which runs under 0x20, has them to
        // attach.
        this.editClickListener = new PositionClickListener(this, 3);
        this.reactClickListener = new PositionClickListener(this, 4);
        this.replyClickListener = new PositionClickListener(this, 1);
        this.profileClickListener = new PositionClickListener(this, 2);
        invalidateAll(); }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Reads the listener and comment once per tap, so the values set last are used. With no
        // listener every index does nothing, while a null comment is passed through as is.
        CommentActionListener user = this.mUser;
        PostCommentModel post = this.mPost;

        boolean userJavaLangObjectNull = (user) != (null);
        // Indexes come from the listeners wired under 0x20 in executeBindings(): 1 from text5, 2
        // from image, 3 from text1, 4 from text6. Any other index is ignored.
        switch(index) {
            case 1: {
                if (userJavaLangObjectNull) {
                    user.onUbuntuCountClick(post);
                }
                break;
            }
            case 2: {
                if (userJavaLangObjectNull) {
                    user.onCommentImageClick(post);
                }
                break;
            }
            case 3: {
                if (userJavaLangObjectNull) {
                    user.onEditClick(post);
                }
                break;
            }
            case 4: {
                if (userJavaLangObjectNull) {
                    user.onViewAllClick(post);
                }
                break;
            }
        }
    }

    /** The commenter's picture in the included profile view: the listener's author tap, as the feed row's name. */
    @Override public void onAction(String avatarUrl) { if (this.mUser != null) this.mUser.onAuthorClick(this.mPost); }

    @Override protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0; }
        PostCommentModel post = this.mPost;
        String commentText = this.mText;
        int viewAllVisibility = 0;
        HashMap<String, UbuntuBy> ubuntuBy;
        long postCreatedAt;
        String commentTemplateText;
        boolean notSelf;
        boolean ubuntuByNull;
        UserProfileModel userDataProfile;
        String userId;
        int textVisibility;
        String createdAtValue;
        String commentImageThumbnail;
        int imageVisibility;
        int templateTextVisibility;
        // 0x25 covers a full rebind (0x20), a new comment (0x4) and a change in the observed
        // profile (0x1); all three need the profile re-read and re-registered below.
        if ((dirtyFlags & 0x25L) != 0) {
            long postDirty = dirtyFlags & 0x24L;
            // Comment fields are read only for 0x20 or 0x4. A profile-only change (0x1) takes the
            // else branch, whose defaults never reach a view because every write that uses them
            // also needs 0x24.
            if (postDirty != 0) {
                ReactionData commentTemplate;
                boolean postSelf;
                boolean postViewAll;
                String postText;
                ImageData commentImage;
                if (post != null) {
                    commentTemplate = post.getCommentTemplate();
                    postSelf = post.getSelf();
                    postViewAll = post.getViewAll();
                    ubuntuBy = post.getUbuntuBy();
                    postText = post.getText();
                    createdAtValue = post.getCreatedAtValue();
                    commentImage = post.getCommentImage();
                    postCreatedAt = post.getCreatedAt();
                } else {
                    // A null comment reads as not self, with no view-all, template, ubuntuBy map,
                    // text or image, which hides the image, text2, text3, text5 and text6.
                    postCreatedAt = 0L;
                    postSelf = false;
                    postViewAll = false;
                    commentTemplate = null;
                    ubuntuBy = null;
                    postText = null;
                    createdAtValue = null;
                    commentImage = null;
                }
                if (postDirty != 0) {
                    // Like the other branch bits set in this method, these two are never read
                    // later; only 0x100, 0x1000 and 0x100000 steer later steps.
                    dirtyFlags |= postViewAll ? 0x800000L : 0x400000L;
                }
                if (commentTemplate != null) {
                    commentTemplateText = commentTemplate.getText();
                } else {
                    commentTemplateText = null;
                }
                notSelf = !postSelf;
                // Example: getViewAll() true shows text6; false sets GONE, so text6 takes no
                // space.
                viewAllVisibility = postViewAll ? View.VISIBLE : View.GONE;
                // An empty but non-null ubuntuBy map is not null here; it is caught later by the
                // size check.
                ubuntuByNull = ubuntuBy == null;
                boolean postTextEmpty = TextUtils.isEmpty(postText);
                boolean commentImageNull = commentImage == null;
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= notSelf ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= ubuntuByNull ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= postTextEmpty ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= commentImageNull ? 0x20000L : 0x10000L;
                }
                // Only the thumbnail URL is passed on; a null image yields null here and, through
                // imageVisibility, a GONE image view.
                commentImageThumbnail = commentImage != null ? commentImage.getThumbnailUrl() : null;
                boolean templateTextEmpty = TextUtils.isEmpty(commentTemplateText);
                // TextUtils.isEmpty treats null and zero-length text alike, so both hide text2.
                textVisibility = postTextEmpty ? View.GONE : View.VISIBLE;
                imageVisibility = commentImageNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= templateTextEmpty ? 0x800L : 0x400L;
                }
                templateTextVisibility = templateTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                postCreatedAt = 0L;
                notSelf = false;
                viewAllVisibility = View.VISIBLE;
                ubuntuByNull = false;
                textVisibility = View.VISIBLE;
                imageVisibility = View.VISIBLE;
                templateTextVisibility = View.VISIBLE;
                commentTemplateText = null;
                ubuntuBy = null;
                createdAtValue = null;
                commentImageThumbnail = null;
            }
            CommentUserData userData;
            // The author data is read whether or not the comment changed, since a profile-only
            // change (0x1) must still pass the current profile on.
            if (post != null) {
                userData = post.getFrom();
            } else {
                userData = null;
            }
            if (userData != null) {
                userDataProfile = userData.getProfile();
            } else {
                userDataProfile = null;
            }
            // Registers the profile as local field 0, replacing any earlier one, so its changes
            // arrive through onChangeCommentProfile; a null profile leaves nothing observed.
            updateRegistration(0, userDataProfile);
            // The user id is fetched only when the comment itself changed. In a profile-only pass
            // it stays null but is not written, as its write needs 0x24.
            userId = (dirtyFlags & 0x24L) != 0 && userData != null ? userData.getUserId() : null;
        } else {
            // Only 0x2, 0x8 or 0x10 can be set here. No later write that uses these defaults runs,
            // since each needs 0x24 or 0x25.
            postCreatedAt = 0L;
            textVisibility = View.VISIBLE;
            notSelf = false;
            ubuntuByNull = false;
            imageVisibility = View.VISIBLE;
            templateTextVisibility = View.VISIBLE;
            userId = null;
            createdAtValue = null;
            commentTemplateText = null;
            userDataProfile = null;
            ubuntuBy = null;
            commentImageThumbnail = null;
        }
        int ubuntuBySize;
        boolean countHidden;
        // 0x1000 is set only when the comment has a non-null ubuntuBy map, so size and countHidden
        // are computed only then.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (ubuntuBy != null) {
                ubuntuBySize = ubuntuBy.size();
            } else {
                ubuntuBySize = 0;
            }
            countHidden = ubuntuBySize == 0;
        } else {
            ubuntuBySize = 0;
            countHidden = false;
        }
        long countDirty = dirtyFlags & 0x24L;
        boolean notSelfOrNoUbuntuBy;
        if (countDirty != 0) {
            // Example: the viewer's own comment with a map of 3 entries gives notSelf false and
            // ubuntuByNull false. That sets 0x100 and then 0x100000, the count text becomes "3",
            // and text5 stays visible.
            notSelfOrNoUbuntuBy = notSelf || ubuntuByNull;
            if (countDirty != 0) {
                dirtyFlags |= notSelfOrNoUbuntuBy ? 0x200L : 0x100L;
            }
        } else {
            notSelfOrNoUbuntuBy = false;
        }
        long countTextDirty = dirtyFlags & 0x24L;
        boolean noUbuntuBy;
        if (countTextDirty != 0) {
            // noUbuntuBy is true for a null map or, through countHidden, an empty one; the count
            // text is then blanked instead of showing 0.
            noUbuntuBy = ubuntuByNull || countHidden;
            if (countTextDirty != 0) {
                dirtyFlags |= noUbuntuBy ? 0x200000L : 0x100000L;
            }
        } else {
            noUbuntuBy = false;
        }
        String ubuntuBySizeText;
        // The count string is built only under 0x100000, which is set for a non-null, non-empty
        // map; the size is re-read from the map here.
        if ((dirtyFlags & 0x100100L) != 0) {
            if (ubuntuBy != null) {
                ubuntuBySize = ubuntuBy.size();
            }
            ubuntuBySizeText = (dirtyFlags & 0x100000L) != 0 ? "" + ubuntuBySize : null;
            if ((dirtyFlags & 0x100L) != 0) {
                countHidden = ubuntuBySize == 0;
            }
        } else {
            ubuntuBySizeText = null;
        }
        long countVisibilityDirty = dirtyFlags & 0x24L;
        String countText;
        int countVisibility;
        if (countVisibilityDirty != 0) {
            // Someone else's comment, or one with no map, always hides the count. With 3 entries
            // on another user's comment the text is still "3", but text5 is GONE.
            if (notSelfOrNoUbuntuBy) {
                countHidden = true;
            }
            countText = noUbuntuBy ? "" : ubuntuBySizeText;
            if (countVisibilityDirty != 0) {
                dirtyFlags |= countHidden ? 0x8000L : 0x4000L;
            }
            countVisibility = countHidden ? View.GONE : View.VISIBLE;
        } else {
            countText = null;
            countVisibility = View.VISIBLE;
        }
        // 0x20 comes only from invalidateAll(), so the listeners and the include's state are
        // attached once per full rebind, not on each new comment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.image.setOnClickListener(profileClickListener);
            this.text1.setOnClickListener(editClickListener);
            this.text5.setOnClickListener(replyClickListener);
            this.text6.setOnClickListener(reactClickListener);
            this.reactionsInclude.setState(this);
        }
        // Every write in this block uses values read from the comment, so the block runs only for
        // 0x20 or 0x4.
        if ((dirtyFlags & 0x24L) != 0) {
            this.image.setVisibility(imageVisibility);
            ImageBinding.setRoundedImage10(this.image, commentImageThumbnail);
            // setUserId receives the comment's getCreatedAt() value, which is 0 for a null
            // comment; setUsername receives the author's user id.
            this.reactionsInclude.setUserId(postCreatedAt);
            this.reactionsInclude.setUsername(userId);
            this.text2.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.text3, commentTemplateText);
            this.text3.setVisibility(templateTextVisibility);
            // This adapter runs after the direct visibility write above, so any visibility it sets
            // on text3 is the one left on screen.
            ImageBinding.setVisibility(this.text3, commentTemplateText);
            TextViewBindingAdapter.setText(this.text4, createdAtValue);
            TextViewBindingAdapter.setText(this.text5, countText);
            this.text5.setVisibility(countVisibility);
            this.text6.setVisibility(viewAllVisibility);
        }
        // 0x30 is a full rebind or setCommentText(); the text goes to the include's setBio and
        // touches none of this row's views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.reactionsInclude.setBio(commentText);
        }
        // The profile is passed on for 0x1 as well, so an observed profile change reaches the
        // include without a new comment.
        if ((dirtyFlags & 0x25L) != 0) {
            this.reactionsInclude.setProfile(userDataProfile);
        }
        // Runs the include's pending bindings now, in this same pass, so it shows the values just
        // set on it.
        ViewDataBinding.executeBindingsOn(this.reactionsInclude);
    }

    /**
     * Reports pending when this row has unprocessed bits or the include does.
     */
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true; } }

        if (reactionsInclude.hasPendingBindings()) { return true; }
        return false; }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 drops other pending bits. 0x20 is in every mask read by executeBindings(), so every
            // view write runs.
            dirtyFlags = 0x20; }
        reactionsInclude.invalidateAll();
        requestRebind(); }

    /**
     * Returns false for any id other than these three, so the caller can tell the variable was not
     * taken.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setComment((com.miretra.android.appdata.dto.comments.PostCommentModel) variable); }

        else if (19 == variableId) {
            setCommentListener((CommentActionListener) variable); }

        else if (41 == variableId) {
            setCommentText((java.lang.String) variable); }

        else {
            variableSet = false; }
        return variableSet; }

    /**
     * The comment is stored before its bit is set, so the pass that sees 0x4 reads the new
     * comment.
     */
    public void setComment(com.miretra.android.appdata.dto.comments.PostCommentModel Comment) {
        this.mPost = Comment;
        synchronized(this) {
            dirtyFlags |= 0x4L; }
        notifyPropertyChanged(98);
        super.requestRebind(); }

    /**
     * No branch of executeBindings() tests 0x8. The listener takes effect through onItemClick, which reads it on
     * each click.
     */
    public void setCommentListener(CommentActionListener CommentListener) {
        this.mUser = CommentListener;
        synchronized(this) {
            dirtyFlags |= 0x8L; }
        notifyPropertyChanged(19);
        super.requestRebind(); }

    /**
     * Sets 0x10, which together with 0x20 forms the 0x30 mask that passes the text to the include.
     */
    public void setCommentText(java.lang.String CommentText) {
        this.mText = CommentText;
        synchronized(this) {
            dirtyFlags |= 0x10L; }
        notifyPropertyChanged(41);
        super.requestRebind(); }

    static {
        // One included layout sits inside slot 1, and its root fills slot 9, the slot the
        // constructor casts to GroupCommentUserProfileBinding.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(1,
                new String[]{"group_detail_comment_user_profile_view"},
                new int[]{9},
                new int[]{com.miretra.android.R.layout.group_detail_comment_user_profile_view});
        // Views that have ids but no binding tags fill slots 10 to 16.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.miretra.android.R.id.barrierVerticalProfileBottom, 10);
        viewIdMap.put(com.miretra.android.R.id.iv_ubantu, 11);
        viewIdMap.put(com.miretra.android.R.id.ubuntu_barrier, 12);
        viewIdMap.put(com.miretra.android.R.id.anchor_view, 13);
        viewIdMap.put(com.miretra.android.R.id.cl_inner_comment_view, 14);
        viewIdMap.put(com.miretra.android.R.id.recycler_view_replies, 15);
        viewIdMap.put(com.miretra.android.R.id.guidelineStart, 16); } }
