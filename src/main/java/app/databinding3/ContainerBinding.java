/*
 * Abstract binding holding a single ConstraintLayout and an untyped bindable data value for a
 * subclass to store and bind.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Typed as Object, so nothing here restricts what a subclass may store.
     */
    @Bindable
    protected Object data;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
