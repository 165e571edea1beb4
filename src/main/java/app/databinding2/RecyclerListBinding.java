/*
 * Abstract binding for a list screen: a linear layout root, a recycler view, a title label and a
 * loading label, plus bindable title and subtitle strings whose setters a subclass implements.
 * Instances are created through inflate, which goes through the deprecated inflateWithBinding with
 * the default binding component and returns a detached view.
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
import androidx.recyclerview.widget.RecyclerView;

import app.dm.LayoutIds;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, RecyclerView list, TextView titleText, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.titleText = titleText;
        this.loadingText = loadingText;
    }

    public final LinearLayout root;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView loadingText;
    /**
     * Both setters are abstract, so the subclass decides how the title and subtitle reach the
     * labels.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
    @Deprecated
    public static RecyclerListBinding inflateWithBinding(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root to its
        // container.
        return inflateInternal(inflater, LayoutIds.recyclerList, null, false, component);
    }
}
