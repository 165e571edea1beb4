/*
 * Holds the views of one comment row as final fields set by the constructor, including the nested
 * comment binding. It also keeps the comment model and action listener, which a subclass stores
 * through the abstract setters. The getters at the end hand out the same field references under
 * other names, so callers reach the views without a lookup.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier avatarBarrier;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final PostCommentBinding3 commentBinding;
    public final androidx.constraintlayout.widget.Guideline endGuide;
    public final androidx.constraintlayout.widget.Barrier footerBarrier;
    public final com.airbnb.lottie.LottieAnimationView likeAnimation;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.Guideline startGuide;
    public final android.widget.TextView actionText;
    public final android.widget.TextView authorName;
    public final android.widget.TextView likesText;
    public final android.widget.TextView repliesText;
    public final android.widget.TextView timeText;
    protected com.miretra.android.appdata.dto.comments.PostCommentModel comment;
    protected app.comments.CommentActionListener listener;

    /**
     * Assignment order here does not matter, but argument order does: a subclass must pass the
     * views in this signature's order, which differs from the field declarations.
     */
    protected CommentItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.Barrier avatarBarrier, com.google.android.material.imageview.ShapeableImageView avatarImage, androidx.constraintlayout.widget.Guideline startGuide, androidx.constraintlayout.widget.Guideline endGuide, com.airbnb.lottie.LottieAnimationView likeAnimation, PostCommentBinding3 commentBinding, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.Barrier footerBarrier, android.widget.TextView authorName, android.widget.TextView timeText, android.widget.TextView likesText, android.widget.TextView repliesText, android.widget.TextView actionText, androidx.constraintlayout.widget.Barrier bottomBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.avatarBarrier = avatarBarrier;
        this.avatarImage = avatarImage;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.likeAnimation = likeAnimation;
        this.commentBinding = commentBinding;
        this.rootLayout = rootLayout;
        this.footerBarrier = footerBarrier;
        this.authorName = authorName;
        this.timeText = timeText;
        this.likesText = likesText;
        this.repliesText = repliesText;
        this.actionText = actionText;
        this.bottomBarrier = bottomBarrier;
    }
    public abstract void setCommentModel(com.miretra.android.appdata.dto.comments.PostCommentModel commentModel);
    /**
     * Takes the listener that getUserHeader later returns; whether it lands in the listener field
     * is up to the subclass implementation.
     */
    public abstract void setUserHeader(app.comments.CommentActionListener listener);

    /**
     * Both getters read protected fields that nothing in this class writes, so each returns null
     * until subclass code assigns it.
     */
    public com.miretra.android.appdata.dto.comments.PostCommentModel getCommentModel() { return comment; }
    public app.comments.CommentActionListener getUserHeader() { return listener; }
    // The views under the names CommentItemHolder uses: the binding shows authorName only for a
    // non-empty text and writes the sender's name into actionText.
    public android.widget.TextView getTvCommentReplyText() { return authorName; }
    /**
     * Each of these returns the view held in a final field, so the same instance comes back on
     * every call, and it is null only if null was passed to the constructor.
     */
    public android.view.View getHighlightView() { return rootLayout; }
    public android.view.View getSecondaryView() { return actionText; }
    public android.view.View getTertiaryView() { return avatarImage; }
}
