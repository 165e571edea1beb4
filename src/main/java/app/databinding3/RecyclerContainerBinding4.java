/*
 * Holds a LinearLayout container and a RecyclerView for a layout with no bindable variables. A
 * subclass passes both views once, and callers reach them through the final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerContainerBinding4(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
