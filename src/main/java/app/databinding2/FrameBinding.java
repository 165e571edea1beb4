/*
 * Abstract binding for a layout whose only view is a frame layout, exposed as the final field
 * frame for a subclass to fill in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
    public final FrameLayout frame;
}
