/*
 * Exposes the views of a comment item: a divider, two barriers, a guideline, an image, two
 * ConstraintLayout sections, a nested RecyclerView and six text views. None of the three bindable
 * slots has a setter or getter in this class, so only subclasses or package code assign mPost,
 * mText and mUser. The included binding's views are reached through reactionsInclude rather than
 * the root.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.comments.PostCommentModel;

import app.comments.CommentActionListener;

/**
 * Comment item bound to a PostCommentModel, a text string and a CommentActionListener held in
 * mUser. It includes a Lottie animation view and a nested GroupCommentUserProfileBinding.
 */
public abstract class PostCommentBinding2 extends ViewDataBinding {

    // Variables
    @Bindable
    protected PostCommentModel mPost;

    @Bindable
    protected String mText;

    @Bindable
    protected CommentActionListener mUser;
    // Variables


    // Views
    @NonNull
    public final View divider;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Guideline guideline;

    /**
     * Plays an animation loaded from a file or resource, and callers start, stop or swap it
     * through this reference.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final GroupCommentUserProfileBinding reactionsInclude;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    /**
     * A RecyclerView nested in the item shows nothing until an adapter is set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    /**
     * endBarrier sits between text5 and text6 both here and in the constructor's parameter list,
     * so a subclass passing views positionally must keep that order.
     */
    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final TextView text6;
    // Views


    protected PostCommentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  View divider, Barrier barrier, ConstraintLayout root, ImageView image,
                                  Guideline guideline, LottieAnimationView animation,
                                  GroupCommentUserProfileBinding reactionsInclude,
                                  ConstraintLayout layout1, ConstraintLayout layout2,
                                  RecyclerView recyclerView, TextView text1, TextView text2,
                                  TextView text3, TextView text4, TextView text5, Barrier endBarrier,
                                  TextView text6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.barrier = barrier;
        // The root parameter is stored as rootLayout, apart from the _root passed to the base
        // constructor and returned by getRoot().
        this.rootLayout = root;
        this.image = image;
        this.guideline = guideline;
        this.animation = animation;
        this.reactionsInclude = reactionsInclude;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.recyclerView = recyclerView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.endBarrier = endBarrier;
        this.text6 = text6;
    }

}
