/*
 * Abstract binding for a two-line layout: a linear layout root with title and subtitle labels,
 * plus bindable title and subtitle values. inflate uses the default binding component and the
 * deprecated inflateWithBinding, which inflates the layout without a parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dm.LayoutIds;

public abstract class TextLayoutBinding extends ViewDataBinding {

    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The fields are named titleValue and subtitleValue, but the variable ids used to set them are
     * title and subtitle.
     */
    @Bindable
    protected String titleValue;
    @Bindable
    protected String subtitleValue;

    @Deprecated
    public static TextLayoutBinding inflateWithBinding(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // attachToParent is false and no parent is given, so the returned root is not yet in any
        // hierarchy.
        return inflateInternal(inflater, LayoutIds.textLayout, null, false, component);
    }
}
