/*
 * Holds the views of a content detail layout as final fields set once by the constructor,
 * including a list and an animation view. A subclass implements setContent and setSection to take
 * the filled content and the comments click listener; heading is a further protected field for its
 * bindings. getAnsweredAtText is not a field and searches the root tree on each call.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView animation;
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.ImageView image;
    public final android.widget.TextView actionText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    /**
     * The type argument fixes the payload to BlankGeneralModel, so setContent accepts only that
     * parameterisation.
     */
    protected com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> content;
    protected java.lang.String heading;
    protected answers.ReactableViewHolder.CommentsClickListener sectionListener;

    /**
     * The arguments must follow this signature's order, which begins with divider and animation
     * rather than the declaration order of the fields.
     */
    protected ContentDetailBinding(Object bindingComponent, View root, int localFieldCount, android.view.View divider, com.airbnb.lottie.LottieAnimationView animation, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView list, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView image, android.widget.TextView primaryText, android.widget.TextView secondaryText, android.widget.TextView footerText, android.widget.TextView actionText, androidx.constraintlayout.widget.Barrier bottomBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.animation = animation;
        this.rootLayout = rootLayout;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.bottomBarrier = bottomBarrier;
    }
    public abstract void setContent(com.miretra.android.appdata.dto.response.daily.FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> content);
    public abstract void setSection(answers.ReactableViewHolder.CommentsClickListener sectionListener);

    /** The answer's time (answer_layout), which ReactableViewHolder writes after binding. */
    public TextView getAnsweredAtText() {
        // findViewById returns null when no view with answered_at_text exists under the root, so a
        // caller that writes the time must handle a missing view; the lookup is repeated on every
        // call rather than cached.
        return getRoot().findViewById(com.miretra.android.R.id.answered_at_text);
    }
}
