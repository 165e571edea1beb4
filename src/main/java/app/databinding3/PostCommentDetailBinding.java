/*
 * References a comment-detail layout's views: five barriers, five guidelines, four images, two
 * ConstraintLayout sections, seven texts, a divider and a nested PostCommentBinding12. It binds
 * them to a PostCommentModel, a CommentActionListener and a String. Those values go in through
 * abstract setters that a subclass implements, and no getters read them back. The two accessors at
 * the end hand out text2 and layout1 under other names.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.comments.PostCommentModel;

import app.comments.CommentActionListener;

public abstract class PostCommentDetailBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected PostCommentModel mPost;

    @Bindable
    protected CommentActionListener mUser;

    @Bindable
    protected String mText;
    // Variables


    // Views
    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView text1;

    @NonNull
    public final Barrier barrier5;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    /**
     * This is a nested PostCommentBinding12 for an included layout, so its views are reached
     * through this field, not the root.
     */
    @NonNull
    public final PostCommentBinding12 actionsInclude;

    @NonNull
    public final TextView text7;

    @NonNull
    public final View divider;
    // Views


    protected PostCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Barrier startBarrier, Barrier endBarrier, ImageView image1,
                                       Guideline guideline1, Guideline guideline2, Barrier barrier3,
                                       Guideline guideline3, Barrier barrier4, Guideline guideline4,
                                       Guideline guideline5, ImageView image2, ConstraintLayout layout1,
                                       ConstraintLayout layout2, ImageView image3, TextView text1,
                                       Barrier barrier5, TextView text2, TextView text3,
                                       ImageView image4, TextView text4, TextView text5, TextView text6,
                                       PostCommentBinding12 actionsInclude, TextView text7, View divider) {
        // The constructor takes 25 views in the same order as the fields. Several neighbouring
        // parameters share a type, for example guideline4 and guideline5 or text4, text5 and
        // text6, so a subclass that swaps two of them still compiles but binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.image1 = image1;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.barrier3 = barrier3;
        this.guideline3 = guideline3;
        this.barrier4 = barrier4;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.image2 = image2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.image3 = image3;
        this.text1 = text1;
        this.barrier5 = barrier5;
        this.text2 = text2;
        this.text3 = text3;
        this.image4 = image4;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.actionsInclude = actionsInclude;
        this.text7 = text7;
        this.divider = divider;
    }

    /**
     * Each of the three setters accepts null, and a subclass decides how the value reaches the
     * views.
     */
    public abstract void setUser(@Nullable CommentActionListener user);

    public abstract void setText(@Nullable String text);

    public abstract void setPost(@Nullable PostCommentModel post);

    // The views under the names CommentReplyViewHolder uses.
    public TextView getTvCommentReplyText() { return text2; }
    /**
     * Like getTvCommentReplyText, this returns a final field, so every call yields the same view
     * for the binding's lifetime.
     */
    public ConstraintLayout getCommentLayout() { return layout1; }

}
