/*
 * Abstract data-binding holder for a comment row made of a ConstraintLayout, a LinearLayout of
 * actions, a Lottie animation view and a like-count TextView. A subclass binds two variables that
 * arrive through the abstract setters: the PostCommentModel and a CommentActionListener, which is
 * stored in a field named mAuthor.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.comments.PostCommentModel;

import app.comments.CommentActionListener;

public abstract class PostCommentBinding11 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final LinearLayout actions;
    public final LottieAnimationView likeAnimation;
    public final TextView likeCount;
    protected PostCommentModel mComment;
    protected CommentActionListener mAuthor;

    protected PostCommentBinding11(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, LinearLayout actions, LottieAnimationView likeAnimation, TextView likeCount) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.actions = actions;
        this.likeAnimation = likeAnimation;
        this.likeCount = likeCount;
    }

    public abstract void setComment(PostCommentModel comment);

    public abstract void setAuthor(CommentActionListener author);
}
