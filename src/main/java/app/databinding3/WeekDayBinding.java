/*
 * Base type for a data-binding class of one day cell, with an icon, a day label and a divider
 * inside nested ConstraintLayouts, bound to a WeekStatus kept in the protected weekStatus field.
 * inflateBinding inflates the week_day layout with the default binding component. It returns the
 * binding detached, for the caller to attach to a parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus;

public abstract class WeekDayBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final View divider;

    protected WeekStatus weekStatus;

    protected WeekDayBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, ConstraintLayout rootLayout,
                    ConstraintLayout contentLayout, ImageView icon, TextView dayText,
                    View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.dayText = dayText;
        this.divider = divider;
    }

    @NonNull
    public static WeekDayBinding inflateBinding( @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeekDayBinding inflateWithComponent( LayoutInflater inflater, Object _bindingComponent) {
        // Because no parent is given, the root's XML layout params are not applied until the
        // caller attaches it, for example in an adapter or a parent layout.
        return (WeekDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.week_day, null, false, _bindingComponent);
    }
}
