/*
 * Keeps final references to a CoordinatorLayout root, a LinearLayout content area, an icon and
 * three text views. It has no bindable variables and no inflate method, and all its state is the
 * six view references set once in the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorContentBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView actionText;
    // Views


    protected CoordinatorContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CoordinatorLayout root, LinearLayout content, ImageView icon,
                                        TextView titleText, TextView bodyText, TextView actionText) {
        // Every field is final, so the view set is fixed for this binding's lifetime, and a
        // different view tree needs a new instance.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

}
