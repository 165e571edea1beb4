/*
 * Binds one comment row from a PostCommentModel: it fills the image badge, comment text, template
 * text, created-at text, reaction count, and the author's name and avatar, and routes taps on five
 * views to a click listener. Setters and the profile observer only mark bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and updates only the view groups
 * whose inputs changed. The author's UserProfileModel is registered as an observed field, so its
 * changes come back through onFieldChange. Taps go through PositionClickListener objects, which
 * call onItemClick with a fixed id; it reads the current comment and listener at tap time.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwbase.CommentRowViewHolder;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticTextView;

import java.util.HashMap;

/**
 * Dirty bits are 0x1 for a whole-profile change, 0x2 for comment set, 0x4 for listener set, 0x8
 * for profile field 110 changed and 0x10 for a full rebind. The masks 0x12, 0x13 and 0x1b each
 * include 0x10, so a full rebind refreshes every view group.
 */
public class CommentItemBinding6 extends CommentItemBinding5 implements PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings only needs the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no expressions; each value is a slot in the 18-entry bindings
        // array, after slots 0 to 8 that hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_start_main, 10);
        sViewsWithIds.put(R.id.guideline_end, 11);
        sViewsWithIds.put(R.id.tag_barrier_reaction, 12);
        sViewsWithIds.put(R.id.guideline_profile_start, 13);
        sViewsWithIds.put(R.id.guideline_profile_bottom, 14);
        sViewsWithIds.put(R.id.ubuntu_barrier, 15);
        sViewsWithIds.put(R.id.iv_ubantu, 16);
        sViewsWithIds.put(R.id.anchor_view, 17);
    }
    /**
     * There is one listener per clickable view, each carrying the id that onItemClick switches on;
     * they are built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * This field is only read and written inside synchronized (this) blocks; executeBindings takes
     * a copy and clears it.
     */
    private long mDirtyFlags;
    public CommentItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated layout once and collects 18 views into the array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, CommentItemBinding6.sIncludes, CommentItemBinding6.sViewsWithIds));
    }
    private CommentItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observed-field slot, which executeBindings uses for the
        // profile registration.
        super(bindingComponent, root, 1, (View)bindings[17], (ImageView)bindings[4], (Guideline)bindings[11], (Barrier)bindings[14], (Guideline)bindings[13], (Guideline)bindings[9], (Guideline)bindings[10], (LottieAnimationView)bindings[16], (ConstraintLayout)bindings[0], (Barrier)bindings[12], (TextView)bindings[6], (TextView)bindings[5], (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[7], (HapticTextView)bindings[8], (TextView)bindings[3], (Barrier)bindings[15]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views.
        this.badgeIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
        this.bodyView.setTag(null);
        this.avatar.setTag(null);
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.replyView.setTag(null);
        this.countView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // The second argument is the id onItemClick receives: 1 avatar, 2 timeView, 3 countView, 4
        // badgeIcon and 5 replyView, matching the attachments in executeBindings.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Replaces the provisional -1 with the full-rebind bit 0x10 and requests the first bind.
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings clears the bits.
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of OR-ing it in; since every mask tested in executeBindings
            // includes 0x10, this alone refreshes everything.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 0 is the slot passed to updateRegistration for the author's profile; no
        // other slot is registered.
        switch (localFieldId) {
            case 0: {
                return this.onProfileModelChanged((UserProfileModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Field id 0 means the whole observable changed and maps to 0x1, which reloads the avatar, the
     * initials and the name. Field 110 maps to 0x8, which only reloads the avatar from its URL and
     * the initials visibility. Returning true tells the framework to schedule a rebind; any other
     * field id is ignored.
     */
    private boolean onProfileModelChanged(final UserProfileModel profileModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 110) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Ids 98 and 19 are the comment and listener variables; returning false for any other id
        // tells the caller the variable is not part of this layout.
        boolean b = true;
        if (98 == n) {
            this.setComment((PostCommentModel)o);
        }
        else {
            if (19 != n) {
                b = false;
                return b;
            }
            this.setAuthor((CommentRowViewHolder.OnCommentsClickedListener)o);
        }
        return b;
    }
    @Override
    public void setAuthor(@Nullable final CommentRowViewHolder.OnCommentsClickedListener author) {
        // executeBindings never reads the listener; only onItemClick does, at tap time, so bit 0x4
        // on its own changes no view.
        this.mAuthor = author;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable final PostCommentModel comment) {
        this.mComment = comment;
        synchronized (this) {
            // Bit 0x2 drives every comment-derived view; through the 0x13 mask it also recomputes
            // self and the name shown.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass marks bits for a later pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PostCommentModel comment = this.mComment;
        // Each failing condition below switches this off; it ends true only when the comment is
        // the viewer's own and ubuntuBy has at least one entry.
        boolean showReactionCount = true;
        HashMap<String, UbuntuBy> ubuntuBy;
        String templateText;
        boolean ubuntuByMissing;
        String thumbnailUrl;
        boolean self;
        UserProfileModel profile;
        String commentText;
        String createdAtValue;
        int templateVisibility;
        int commentTextVisibility;
        int commentImageVisibility;
        String profileImageURL;
        int initialsVisibility;
        // The 0x1b mask covers comment, profile and full-rebind changes; only the listener bit 0x4
        // skips all of this.
        if ((dirtyFlags & 0x1bL) != 0L) {
            final long commentFlags = dirtyFlags & 0x12L;
            if (commentFlags != 0L) {
                ReactionData commentTemplate;
                ImageData commentImage;
                // A null comment yields nulls here, which later hide the text, image and template
                // views.
                if (comment != null) {
                    commentTemplate = comment.getCommentTemplate();
                    ubuntuBy = comment.getUbuntuBy();
                    commentText = comment.getText();
                    createdAtValue = comment.getCreatedAtValue();
                    commentImage = comment.getCommentImage();
                }
                else {
                    commentTemplate = null;
                    ubuntuBy = null;
                    commentText = null;
                    createdAtValue = null;
                    commentImage = null;
                }
                if (commentTemplate != null) {
                    templateText = commentTemplate.getText();
                }
                else {
                    templateText = null;
                }
                ubuntuByMissing = ubuntuBy == null;
                final boolean commentTextEmpty = TextUtils.isEmpty(commentText);
                final boolean commentImageMissing = commentImage == null;
                if (commentFlags != 0L) {
                    // Bits above 0x10 never come from setters. They are markers OR'ed into the
                    // local copy to record which side of a test was taken, and later steps check
                    // them instead of recomputing. Here 0x8000 means ubuntuBy exists and 0x10000
                    // means it is null.
                    dirtyFlags |= ubuntuByMissing ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= commentTextEmpty ? 256L : 128L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= commentImageMissing ? 1048576L : 524288L;
                }
                thumbnailUrl = commentImage != null ? commentImage.getThumbnailUrl() : null;
                final boolean templateTextEmpty = TextUtils.isEmpty(templateText);
                // Empty text hides the view.
                commentTextVisibility = commentTextEmpty ? View.GONE : View.VISIBLE;
                commentImageVisibility = commentImageMissing ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= templateTextEmpty ? 16384L : 8192L;
                }
                templateVisibility = templateTextEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                // When the comment is unchanged these defaults are never written to views, because
                // every view that uses them is guarded by 0x12.
                templateVisibility = View.VISIBLE;
                ubuntuByMissing = false;
                commentTextVisibility = View.VISIBLE;
                commentImageVisibility = View.VISIBLE;
                thumbnailUrl = null;
                templateText = null;
                ubuntuBy = null;
                commentText = null;
                createdAtValue = null;
            }
            // self feeds both the name (0x13) and the reaction count (0x12). Marker 0x40000
            // records self for the count logic, and 0x200000 records not-self so the full name is
            // built.
            if ((dirtyFlags & 0x13L) != 0L) {
                if (comment != null) {
                    self = comment.getSelf();
                }
                else {
                    self = false;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= self ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    dirtyFlags |= self ? 0x400000L : 0x200000L;
                }
            }
            else {
                self = false;
            }
            CommentUserData from;
            if (comment != null) {
                from = comment.getFrom();
            }
            else {
                from = null;
            }
            if (from != null) {
                profile = from.getProfile();
            }
            else {
                profile = null;
            }
            // Moves the observed-field listener in slot 0 to the profile of the current comment on
            // every pass that touches comment or profile.
            this.updateRegistration(0, profile);
            if (profile != null) {
                profileImageURL = profile.getProfileImageURL();
            }
            else {
                profileImageURL = null;
            }
            final boolean profileImageEmpty = TextUtils.isEmpty(profileImageURL);
            if ((dirtyFlags & 0x1bL) != 0L) {
                dirtyFlags |= profileImageEmpty ? 1024L : 512L;
            }
            // initials are shown only when there is no profile picture
            initialsVisibility = profileImageEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            ubuntuByMissing = false;
            self = false;
            templateVisibility = View.VISIBLE;
            commentTextVisibility = View.VISIBLE;
            commentImageVisibility = View.VISIBLE;
            initialsVisibility = View.VISIBLE;
            profile = null;
            commentText = null;
            thumbnailUrl = null;
            templateText = null;
            ubuntuBy = null;
            createdAtValue = null;
            profileImageURL = null;
        }
        // Starts as self plus a non-null ubuntuBy, since 0x40000 was only set when self is true
        // and the comment bits were dirty.
        boolean selfWithUbuntu = (0x40000L & dirtyFlags) != 0L && ubuntuBy != null;
        int ubuntuCount;
        boolean noUbuntu;
        // This branch is only reachable when ubuntuBy is non-null, so noUbuntu here means an empty
        // map.
        if ((0x8000L & dirtyFlags) != 0L) {
            if (ubuntuBy != null) {
                ubuntuCount = ubuntuBy.size();
            }
            else {
                ubuntuCount = 0;
            }
            noUbuntu = ubuntuCount == 0;
        }
        else {
            ubuntuCount = 0;
            noUbuntu = false;
        }
        String displayName;
        // On the not-self path the name is the first and last name joined by a space; for example
        // "Ann" and "Lee" give "Ann Lee". For the viewer's own comment this is skipped and "You"
        // is set below.
        if ((0x200000L & dirtyFlags) != 0L) {
            String firstName;
            String lastName;
            if (profile != null) {
                firstName = profile.getFirstName();
                lastName = profile.getLastName();
            }
            else {
                firstName = null;
                lastName = null;
            }
            displayName = firstName + " " + lastName;
        }
        else {
            displayName = null;
        }
        final long commentFlags = dirtyFlags & 0x12L;
        // noUbuntu becomes true for a null or empty map. The markers 0x800000 (the map has
        // entries) and 0x1000 (own comment with a map) feed the count step below.
        if (commentFlags != 0L) {
            if (ubuntuByMissing) {
                noUbuntu = true;
            }
            if (!self) {
                selfWithUbuntu = false;
            }
            if (commentFlags != 0L) {
                dirtyFlags |= noUbuntu ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= selfWithUbuntu ? 0x1000L : 0x800L;
            }
        }
        else {
            noUbuntu = false;
            selfWithUbuntu = false;
        }
        // Without 0x13 the name view is not touched, so the null set here is never shown.
        if ((dirtyFlags & 0x13L) != 0L) {
            if (self) {
                displayName = "You";
            }
        }
        else {
            displayName = null;
        }
        String countText;
        // Runs when the map has entries or the comment is the viewer's own with a map. The size is
        // read again because the earlier read only happened under 0x8000.
        if ((dirtyFlags & 0x801000L) != 0L) {
            if (ubuntuBy != null) {
                ubuntuCount = ubuntuBy.size();
            }
            countText = (dirtyFlags & 0x800000L) != 0L ? "" + ubuntuCount : null;
            if ((dirtyFlags & 0x1000L) == 0L || ubuntuCount == 0) {
                showReactionCount = false;
            }
        }
        else {
            countText = null;
            showReactionCount = false;
        }
        final long reactionFlags = dirtyFlags & 0x12L;
        int reactionCountVisibility;
        String reactionText;
        // For example, the viewer's own comment with 3 entries gives the text "3", visible.
        // Someone else's comment with 3 entries gives "3" but GONE. An empty or null map gives ""
        // and GONE.
        if (reactionFlags != 0L) {
            if (!selfWithUbuntu) {
                showReactionCount = false;
            }
            reactionText = noUbuntu ? "" : countText;
            if (reactionFlags != 0L) {
                dirtyFlags |= showReactionCount ? 64L : 32L;
            }
            reactionCountVisibility = showReactionCount ? View.VISIBLE : View.GONE;
        }
        else {
            reactionText = null;
            reactionCountVisibility = View.VISIBLE;
        }
        // Listeners are attached only on a full rebind; the listener objects never change, so
        // later passes do not need to touch them.
        if ((0x10L & dirtyFlags) != 0L) {
            this.badgeIcon.setOnClickListener(this.mCallback4);
            this.avatar.setOnClickListener(this.mCallback1);
            this.timeView.setOnClickListener(this.mCallback2);
            this.replyView.setOnClickListener(this.mCallback5);
            this.countView.setOnClickListener(this.mCallback3);
        }
        // Comment-driven views: nameView shows createdAtValue, and replyView shows the reaction
        // count text with the visibility worked out above.
        if ((dirtyFlags & 0x12L) != 0L) {
            this.badgeIcon.setVisibility(commentImageVisibility);
            app.binding.ImageBinding.setImage(this.badgeIcon, thumbnailUrl);
            TextViewBindingAdapter.setText(this.textView, commentText);
            this.textView.setVisibility(commentTextVisibility);
            TextViewBindingAdapter.setText(this.bodyView, templateText);
            this.bodyView.setVisibility(templateVisibility);
            app.binding.ImageBinding.setVisibility(this.bodyView, templateText);
            TextViewBindingAdapter.setText(this.nameView, createdAtValue);
            TextViewBindingAdapter.setText(this.replyView, reactionText);
            this.replyView.setVisibility(reactionCountVisibility);
        }
        // This also runs when only profile field 110 changed. It reloads the avatar from its URL
        // and shows timeView, which setInitials fills, only when there is no picture.
        if ((0x1bL & dirtyFlags) != 0L) {
            app.binding.AppBindingKt.loadProfileImage(this.avatar, profileImageURL);
            this.timeView.setVisibility(initialsVisibility);
        }
        // Whole-profile path: the avatar adapter is given the profile itself, initials are set on
        // timeView and countView gets the display name.
        if ((dirtyFlags & 0x13L) != 0L) {
            app.binding.AppBindingKt.loadProfileImage(this.avatar, profile);
            app.binding.AppBindingKt.setInitials(this.timeView, profile);
            TextViewBindingAdapter.setText(this.countView, displayName);
        }
    }

    /**
     * Every case reads mComment and mAuthor at tap time, so a tap does nothing while no listener
     * is set, and it passes whatever comment is current, possibly null. Ids 1, 2 and 3 (avatar,
     * timeView, countView) open the menu, 4 (badgeIcon) selects the comment and 5 (replyView)
     * reports a click.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        boolean b = false;
        switch (n) {
            default: {
                break;
            }
            case 5: {
                final PostCommentModel comment = this.mComment;
                final CommentRowViewHolder.OnCommentsClickedListener author = this.mAuthor;
                if (author != null) {
                    b = true;
                }
                if (b) {
                    author.onCommentClicked(comment);
                }
                break;
            }
            case 4: {
                final PostCommentModel comment2 = this.mComment;
                final CommentRowViewHolder.OnCommentsClickedListener author2 = this.mAuthor;
                if (author2 != null) {
                    b = true;
                }
                if (b) {
                    author2.onCommentSelected(comment2);
                }
                break;
            }
            case 3: {
                final PostCommentModel comment3 = this.mComment;
                final CommentRowViewHolder.OnCommentsClickedListener author3 = this.mAuthor;
                if (author3 != null) {
                    b = true;
                }
                if (b) {
                    author3.onCommentMenuOpened(comment3);
                }
                break;
            }
            case 2: {
                final PostCommentModel comment4 = this.mComment;
                final CommentRowViewHolder.OnCommentsClickedListener author4 = this.mAuthor;
                if (author4 != null) {
                    b = true;
                }
                if (b) {
                    author4.onCommentMenuOpened(comment4);
                }
                break;
            }
            case 1: {
                final PostCommentModel comment5 = this.mComment;
                final CommentRowViewHolder.OnCommentsClickedListener author5 = this.mAuthor;
                if (author5 != null) {
                    b = true;
                }
                if (b) {
                    author5.onCommentMenuOpened(comment5);
                }
                break;
            }
        }
    }
}
