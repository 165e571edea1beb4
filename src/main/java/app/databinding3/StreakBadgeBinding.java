/*
 * Holds a streak badge's image, container and text as final fields set once by the constructor,
 * with a protected streak model for a subclass's bindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StreakBadgeBinding extends ViewDataBinding {
    protected com.miretra.android.lwcore.model.ProfileStreak streak;
    public final android.widget.ImageView badgeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView streakText;

    /**
     * The signature order is image, container, text; a subclass must pass its mapped views in that
     * order.
     */
    protected StreakBadgeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView badgeImage, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.TextView streakText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.container = container;
        this.streakText = streakText;
    }
}
