/*
 * Abstract binding base that exposes an image, a linear container, a RecyclerView and an edit text
 * view from its layout for a concrete subclass to bind; it holds no model state.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvEdit;

    /**
     * Each view is stored exactly as passed, without null checks, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ListContainerBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout listContainer, RecyclerView list, TextView tvEdit) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.list = list;
        this.tvEdit = tvEdit;
    }
}
