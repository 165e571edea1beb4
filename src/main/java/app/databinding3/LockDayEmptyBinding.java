/*
 * Abstract binding holder for an empty-state layout with an icon and two texts. A subclass passes
 * the three non-null views, which are kept in public final fields, along with the base
 * ViewDataBinding arguments. The @Bindable model field holds a LockDayEmptyStateModel, but this
 * class declares no setter or bind step that uses it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel;

public abstract class LockDayEmptyBinding extends ViewDataBinding {

    @Bindable
    protected LockDayEmptyStateModel model;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected LockDayEmptyBinding(
            final Object bindingComponent,
            final View root,
            final int bindingId,
            @NonNull final ImageView icon,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText
    ) {
        super(bindingComponent, root, bindingId);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
