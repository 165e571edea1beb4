/*
 * Exposes the views of a comment row as final fields: avatar, name, time, badge, body, reply,
 * haptic text, like animation and count, plus the guidelines and barriers that position them. It
 * also carries two bound variables, a PostCommentModel and an OnCommentsClickedListener, stored in
 * mComment and mAuthor. Subclasses implement setComment and setAuthor, and the getters here only
 * read those two fields back. Views are fixed at construction and never reassigned.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.lwbase.CommentRowViewHolder;

public abstract class CommentItemBinding5 extends ViewDataBinding {

    /**
     * Comment last handed to a subclass's setComment; stays null until one is assigned, and null
     * is also a legal value.
     */
    @Nullable
    protected PostCommentModel mComment;
    /**
     * Listener of type OnCommentsClickedListener given through setAuthor; null when none has been
     * set.
     */
    @Nullable
    protected CommentRowViewHolder.OnCommentsClickedListener mAuthor;
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuide;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView likeAnimation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final android.widget.TextView bodyView;
    @NonNull
    public final android.widget.TextView replyView;
    @NonNull
    public final com.miretra.android.view.widgets.HapticTextView textView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;

    /**
     * Receives every view already resolved by the concrete subclass and stores each unchanged. The
     * parameter order must match the order in which the subclass passes them, or views land in the
     * wrong fields.
     */
    protected CommentItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View rootView
        , android.widget.ImageView avatar
        , androidx.constraintlayout.widget.Guideline topGuide
        , androidx.constraintlayout.widget.Barrier topBarrier
        , androidx.constraintlayout.widget.Guideline leftGuide
        , androidx.constraintlayout.widget.Guideline rightGuide
        , androidx.constraintlayout.widget.Guideline bottomGuide
        , com.airbnb.lottie.LottieAnimationView likeAnimation
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , android.widget.TextView nameView
        , android.widget.TextView timeView
        , android.widget.ImageView badgeIcon
        , android.widget.TextView bodyView
        , android.widget.TextView replyView
        , com.miretra.android.view.widgets.HapticTextView textView
        , android.widget.TextView countView
        , androidx.constraintlayout.widget.Barrier bottomBarrier
        ) {
        // _localFieldCount tells the base class how many observable local fields the subclass may
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.avatar = avatar;
        this.topGuide = topGuide;
        this.topBarrier = topBarrier;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.bottomGuide = bottomGuide;
        this.likeAnimation = likeAnimation;
        this.contentLayout = contentLayout;
        this.contentBarrier = contentBarrier;
        this.nameView = nameView;
        this.timeView = timeView;
        this.badgeIcon = badgeIcon;
        this.bodyView = bodyView;
        this.replyView = replyView;
        this.textView = textView;
        this.countView = countView;
        this.bottomBarrier = bottomBarrier;
    }
    /**
     * Abstract. getComment returns mComment, so an implementation that does not assign that field
     * leaves getComment returning the previous value.
     */
    public abstract void setComment(@Nullable PostCommentModel comment);

    public abstract void setAuthor(@Nullable CommentRowViewHolder.OnCommentsClickedListener author);

    /**
     * Reads the field directly and does not wait for any pending rebind to run.
     */
    @Nullable
    public PostCommentModel getComment() { return mComment; }

    /**
     * Like getComment, it returns whatever the last setAuthor implementation stored, including
     * null.
     */
    @Nullable
    public CommentRowViewHolder.OnCommentsClickedListener getAuthor() { return mAuthor; }

}
