/*
 * Abstract binding holder for a profile streak layout. A subclass passes six non-null views, kept
 * in public final fields: an icon, a Lottie animation view, two constraint layouts and two texts.
 * It also passes the base ViewDataBinding arguments. The @Bindable streak field holds the bound
 * ProfileStreak, and setStreak is abstract, so each concrete binding decides how storing a streak
 * marks it dirty and updates the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcore.model.ProfileStreak;

public abstract class ProfileStreakBinding3 extends ViewDataBinding {

    @Bindable
    protected ProfileStreak streak;

    @NonNull
    public final ImageView streakIcon;

    @NonNull
    public final LottieAnimationView streakAnimation;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView streakCountText;

    @NonNull
    public final TextView streakLabelText;

    protected ProfileStreakBinding3(
            final Object bindingComponent,
            final View root,
            final int bindingId,
            @NonNull final ImageView streakIcon,
            @NonNull final LottieAnimationView streakAnimation,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final TextView streakCountText,
            @NonNull final TextView streakLabelText
    ) {
        super(bindingComponent, root, bindingId);
        this.streakIcon = streakIcon;
        this.streakAnimation = streakAnimation;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.streakCountText = streakCountText;
        this.streakLabelText = streakLabelText;
    }

    /**
     * Accepts null, and what a null streak shows depends on the implementing binding.
     */
    public abstract void setStreak(@Nullable final ProfileStreak profileStreak);
}
