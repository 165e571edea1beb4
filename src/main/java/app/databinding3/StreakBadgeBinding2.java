/*
 * Holds final references to a streak badge's icon, root ConstraintLayout and streak text, plus a
 * nullable ProfileStreak in mStreak that subclasses assign through setStreak.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.ProfileStreak;

public abstract class StreakBadgeBinding2 extends ViewDataBinding {

    @Nullable
    protected ProfileStreak mStreak;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView streakView;

    protected StreakBadgeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView streakView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.streakView = streakView;
    }
    /**
     * Abstract and without a getter here, so mStreak is read only from subclasses and this
     * package; the annotation allows null.
     */
    public abstract void setStreak(@Nullable ProfileStreak streak);
}
