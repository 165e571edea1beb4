/*
 * Exposes the views of a streak reminder layout: title, body, days and footer texts, a badge
 * image, a Lottie animation, an action button and a root ConstraintLayout. It also keeps a
 * UserStreakBadgeResponse in mBadgeResponse, written by subclasses through setBadgeResponse and
 * read back by getBadgeResponse. Two static inflate methods build the layout, and the one-argument
 * form calls the two-argument one.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserStreakBadgeResponse;

public abstract class StreakReminderBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setBadgeResponse stores a value, and null may also be stored.
     */
    @Nullable
    protected UserStreakBadgeResponse mBadgeResponse;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView bodyView;
    @NonNull
    public final android.widget.TextView daysView;
    @NonNull
    public final android.widget.TextView footerView;

    /**
     * Takes the eight views in field order; the parameter named root is kept as rootLayout.
     */
    protected StreakReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.Button actionButton
        , android.widget.ImageView badgeImage
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView bodyView
        , android.widget.TextView daysView
        , android.widget.TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.badgeImage = badgeImage;
        this.animationView = animationView;
        // getRoot() returns the _root passed to super; this field holds the view passed as root,
        // which this code does not tie to the same object.
        this.rootLayout = root;
        this.bodyView = bodyView;
        this.daysView = daysView;
        this.footerView = footerView;
    }
    /**
     * Abstract; getBadgeResponse returns mBadgeResponse, so an implementation must store the value
     * there for the getter to see it.
     */
    public abstract void setBadgeResponse(@Nullable UserStreakBadgeResponse badgeResponse);

    /**
     * Returns the stored field directly, not anything shown on screen, and it is not annotated, so
     * callers should expect null.
     */
    public UserStreakBadgeResponse getBadgeResponse() {
        return mBadgeResponse;
    }

    @NonNull
    public static StreakReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, shared by every caller of this
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StreakReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so whoever shows the reminder must
        // attach the returned root view. The cast assumes the layout resource yields this binding
        // type.
        return (StreakReminderBinding) ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.bottom_sheet_streak_reminder, null, false, bindingComponent);
    }
}
