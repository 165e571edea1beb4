/*
 * Exposes the icon and progress text of a streak progress item. Instances come from inflate, whose
 * one-argument form passes the default binding component to the deprecated two-argument form. That
 * form inflates R.layout.item_streak_progress without a parent and does not attach the view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class StreakProgressItemBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView progressText;
    // Views


    protected StreakProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView icon, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progressText = progressText;
    }

    @NonNull
    public static StreakProgressItemBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreakProgressItemBinding inflate(@NonNull LayoutInflater _inflater,
                                                    @Nullable Object _bindingComponent) {
        // attachToParent is false and no parent is given, so the caller places getRoot() wherever
        // it should appear.
        return ViewDataBinding.<StreakProgressItemBinding>inflateInternal(_inflater, R.layout.item_streak_progress, null, false, _bindingComponent);
    }

}
