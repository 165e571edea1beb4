package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of an included layout that the enclosing bindings hold as a field; they read no views of it.
 */
public abstract class AppToolbarBinding extends ViewDataBinding {
    protected AppToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
