/*
 * Declares the views and variables of a post comment layout for a concrete subclass to bind. The
 * constructor receives every view already looked up and keeps each one in a public final field.
 * These include footerBinding, a nested PostCommentBinding3, and the repliesList RecyclerView. The
 * variables comment, author, reactions, expanded and selected are written through abstract setters
 * and read back through plain getters. enabled and highlighted have fields, but no setter or
 * getter is declared for them here.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentActionListener;
import app.comments.CommentActionListener2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.view.widgets.HapticTextView;

public abstract class PostCommentBinding8 extends ViewDataBinding {

    // views
    public final Barrier barrierTop;
    public final Barrier barrierMiddle;
    public final Barrier barrierLower;
    public final ShapeableImageView avatarImage;
    public final Guideline guidelineStart;
    public final Barrier contentBarrier;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final LottieAnimationView animationView;
    public final PostCommentBinding3 footerBinding;
    public final ConstraintLayout rootLayout;
    public final RecyclerView repliesList;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView bodyText;
    public final TextView likeCountText;
    public final TextView replyText;
    public final HapticTextView actionText;
    public final TextView moreText;
    public final Barrier bottomBarrier;
    public final View divider;
    // variables
    protected PostCommentModel comment;
    protected CommentActionListener author;
    protected CommentActionListener2 reactions;
    /**
     * These are boxed Booleans, so each can also be null, a third state apart from true and false.
     */
    protected Boolean expanded;
    protected Boolean selected;
    protected Boolean enabled;

    @Bindable
    protected Boolean highlighted;

    protected PostCommentBinding8(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , Barrier barrierTop
            , Barrier barrierMiddle
            , Barrier barrierLower
            , ShapeableImageView avatarImage
            , Guideline guidelineStart
            , Barrier contentBarrier
            , Guideline guidelineTop
            , Guideline guidelineBottom
            , LottieAnimationView animationView
            , PostCommentBinding3 footerBinding
            , ConstraintLayout rootLayout
            , RecyclerView repliesList
            , TextView nameText
            , TextView timeText
            , TextView bodyText
            , TextView likeCountText
            , TextView replyText
            , HapticTextView actionText
            , TextView moreText
            , Barrier bottomBarrier
            , View divider
        ) {
        // The binding component, root view and local field count go to ViewDataBinding. Every
        // other argument is stored unchanged in the field of the same name.
        super(_bindingComponent, _root,  _localFieldCount);
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierLower = barrierLower;
        this.avatarImage = avatarImage;
        this.guidelineStart = guidelineStart;
        this.contentBarrier = contentBarrier;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.animationView = animationView;
        this.footerBinding = footerBinding;
        this.rootLayout = rootLayout;
        this.repliesList = repliesList;
        this.nameText = nameText;
        this.timeText = timeText;
        this.bodyText = bodyText;
        this.likeCountText = likeCountText;
        this.replyText = replyText;
        this.actionText = actionText;
        this.moreText = moreText;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
    }
    /**
     * How each setter reaches the views is left to the subclass; this class only declares the
     * setters.
     */
    public abstract void setAuthor(CommentActionListener _Author);
    public abstract void setExpanded(Boolean Expanded);
    public abstract void setComment(PostCommentModel _Comment);
    public abstract void setReactions(CommentActionListener2 _Reactions);
    public abstract void setSelected(Boolean Selected);
    /**
     * The getters return the stored references directly, so callers see the same model and
     * listener objects that the binding holds.
     */
    public PostCommentModel getComment() { return comment; }
    public CommentActionListener getAuthor() { return author; }
    public CommentActionListener2 getReactions() { return reactions; }
    public Boolean getExpanded() { return expanded; }
    public Boolean getSelected() { return selected; }

}
