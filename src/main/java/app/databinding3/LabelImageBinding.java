/*
 * Holds one ImageView and a String label. setLabel is left to a subclass, and getLabel returns
 * mLabel, which is null until something stores a value.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelImageBinding extends ViewDataBinding {
    public final ImageView image;

    protected String mLabel;

    protected LabelImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return mLabel;
    }
}
