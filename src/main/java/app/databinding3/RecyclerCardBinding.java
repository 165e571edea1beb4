/*
 * Abstract data-binding holder for a layout with a RecyclerView, a ConstraintLayout and a title
 * TextView. No model is bound here, so it only exposes the three views, which are stored once
 * ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final ConstraintLayout layout;
    public final TextView title;

    protected RecyclerCardBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView list, ConstraintLayout layout, TextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.list = list;
        this.layout = layout;
        this.title = title;
    }
}
