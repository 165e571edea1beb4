/*
 * Exposes a layout's two text views, primary and secondary, as final fields. No bound variable is
 * declared, so the class only carries these view references.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;

    protected DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText,
            TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
