/*
 * Binding for R.layout.club_week_day: root and content layouts, an icon, a title and a divider
 * view, with a bindable WeekStatus nested in ClubWeeklyHeader. The static inflate methods create
 * it from that layout. The one-argument form passes the default component to the two-argument
 * form, which inflates with no parent and without attaching.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.club.data.model.ClubWeeklyHeader;

public abstract class WeekDayBinding2 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    
    // Bound fields
    @Bindable
    protected ClubWeeklyHeader.WeekStatus weekStatus;
    
    /**
     * root and content are both ConstraintLayout, so swapping them would compile; keep the order.
     */
    protected WeekDayBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ConstraintLayout content, ImageView icon, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.content = content;
        this.icon = icon;
        this.titleText = titleText;
        this.divider = divider;
    }
    
    @NonNull
    public static WeekDayBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static WeekDayBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToParent false, the returned view is detached. Its root
        // layout params are not resolved until the caller adds it to a parent.
        return ViewDataBinding.<WeekDayBinding2>inflateInternal(inflater, com.miretra.android.R.layout.club_week_day, null, false, component);
    }
}
