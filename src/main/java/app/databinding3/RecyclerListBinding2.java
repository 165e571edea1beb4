/*
 * Abstract binding for a screen built around a RecyclerView inside a ConstraintLayout, with an
 * optional included BaseButtonImageBinding exposed both as baseButton and through getToolbar.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Marked nullable, so code that reads this field directly has to allow for a configuration of
     * the layout without this include.
     */
    @Nullable
    public final BaseButtonImageBinding baseButton;

    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , RecyclerView recyclerView
            , BaseButtonImageBinding baseButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.baseButton = baseButton;
    }

    /** The included common_toolbar under the name the screens use (the layouts that use it have it). */
    @NonNull
    public BaseButtonImageBinding getToolbar() {
        return baseButton;
    }

}
