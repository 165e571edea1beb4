/*
 * Abstract data-binding holder for a layout with two divider views. It binds no model and only
 * passes the binding component, the root view and the local field count on to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerPairBinding extends ViewDataBinding {
    public final View leftDivider;
    public final View rightDivider;

    protected DividerPairBinding(Object bindingComponent, View rootView, int localFieldCount, View leftDivider, View rightDivider) {
        super(bindingComponent, rootView, localFieldCount);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }
}
