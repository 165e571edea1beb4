/*
 * Abstract data-binding holder for a layout with a single label TextView, keeping the bound String
 * in mText for a subclass to write into it.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public final TextView label;
    protected String mText;

    protected TextOnlyBinding(Object bindingComponent, View rootView, int localFieldCount, TextView label) {
        super(bindingComponent, rootView, localFieldCount);
        this.label = label;
    }
}
