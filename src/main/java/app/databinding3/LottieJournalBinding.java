/*
 * Base type for a data-binding class of a journal view that layers a background image, a
 * LottieAnimationView, close and share icons, a badge and a FillPathTextView inside nested
 * ConstraintLayouts. It holds the same PostJournalResponse type as JournalPostBinding2 in its
 * protected journal field. It declares no setter, so a concrete subclass decides how the value
 * reaches the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcore.model.PostJournalResponse;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class LottieJournalBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * animation is the Lottie view itself, so playback calls such as setting the animation source
     * or starting it are made on this field.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final FillPathTextView textView;

    @NonNull
    public final ImageView badge;

    protected PostJournalResponse journal;

    protected LottieJournalBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, ConstraintLayout rootLayout,
                    ConstraintLayout contentLayout, ImageView backgroundImage,
                    LottieAnimationView animation, ImageView closeIcon,
                    ConstraintLayout footerLayout, ImageView shareIcon,
                    FillPathTextView textView, ImageView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backgroundImage = backgroundImage;
        this.animation = animation;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
        this.shareIcon = shareIcon;
        this.textView = textView;
        this.badge = badge;
    }
}
