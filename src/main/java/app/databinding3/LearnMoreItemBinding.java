/*
 * Declares references to an icon and a RelativeLayout plus one bindable title. It supplies static
 * factories that inflate the learn_more_items_adapter layout into this binding type. getItemTitle
 * returns the stored field directly, and setItemTitle is left to a subclass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LearnMoreItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final RelativeLayout itemLayout;
    @Bindable
    protected String mItemTitle;

    protected LearnMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView itemIcon, RelativeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIcon = itemIcon;
        this.itemLayout = itemLayout;
    }

    public abstract void setItemTitle(@Nullable String itemTitle);

    @Nullable
    public String getItemTitle() {
        return mItemTitle;
    }

    /**
     * Uses DataBindingUtil's default component, so callers need not pass one.
     */
    @NonNull
    public static LearnMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LearnMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root is detached and no parent
        // layout params are applied to it.
        return ViewDataBinding.<LearnMoreItemBinding>inflateInternal(inflater, com.miretra.android.R.layout.learn_more_items_adapter, null, false, component);
    }
}
