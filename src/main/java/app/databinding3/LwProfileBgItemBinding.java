/*
 * Binds the item_view_lw_profile_bg layout, which exposes a single ImageView and has no bound
 * variables. The inflate pair creates it detached from any parent, so the caller must attach
 * getRoot().
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class LwProfileBgItemBinding extends ViewDataBinding {
    public final ImageView backgroundImage;

    protected LwProfileBgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }

    public static LwProfileBgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LwProfileBgItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null parent, the root's layout parameters are not resolved against any container
        // during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_lw_profile_bg, null, false, component);
    }
}
