/*
 * Abstract binding for a streak card. It holds an avatar ImageView, a Lottie animation view, two
 * ConstraintLayout containers and title and subtitle texts, all set once by the constructor, plus
 * a ProfileStreak slot that is filled through the abstract setStreak.
 */
package app.databinding3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileStreakBinding5 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView streakAnimation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout streakContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    @Nullable
    protected com.miretra.android.lwcore.model.ProfileStreak streak;

    /**
     * Arguments are stored in order in the matching final fields; _localFieldCount is passed to
     * the base class unchanged.
     */
    protected ProfileStreakBinding5(final Object _bindingComponent, final android.view.View _root, final int _localFieldCount
            , final android.widget.ImageView avatarImage, final com.airbnb.lottie.LottieAnimationView streakAnimation, final androidx.constraintlayout.widget.ConstraintLayout streakContainer
            , final androidx.constraintlayout.widget.ConstraintLayout footerLayout, final android.widget.TextView titleText
            , final android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.streakAnimation = streakAnimation;
        this.streakContainer = streakContainer;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract: storing streak, and any rebind that follows, happens in the concrete subclass.
     */
    public abstract void setStreak(@Nullable com.miretra.android.lwcore.model.ProfileStreak Streak);
}
