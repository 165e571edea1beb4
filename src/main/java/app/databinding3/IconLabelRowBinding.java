/*
 * Keeps final references to a row's ConstraintLayout root, one ImageView and one TextView, set
 * once by the protected constructor. It has no bindable variables and no inflate method, so
 * instances come only through a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelRowBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;
    // Views


    protected IconLabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout root, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

}
