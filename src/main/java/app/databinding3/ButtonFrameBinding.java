/*
 * Abstract Data Binding base for a frame around a button; the button, the frame and a nested
 * BaseButtonImageBinding for an included layout are each assigned once, in the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class ButtonFrameBinding extends ViewDataBinding {
    // views
    public final android.widget.Button button;
    public final android.widget.FrameLayout frame;
    public final BaseButtonImageBinding buttonImage;

    protected ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.FrameLayout frame
        , BaseButtonImageBinding buttonImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.frame = frame;
        this.buttonImage = buttonImage;
    }

}
