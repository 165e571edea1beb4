/*
 * Holds a coordinator-rooted layout with a content container, an icon and two text views. It
 * declares no bindable values, so it serves only for direct, typed view access. The constructor
 * copies each view into a final field and stores root as rootLayout.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    
    /**
     * titleText and messageText are both TextView, so their order in a call is not checked by the
     * compiler.
     */
    protected CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout root, LinearLayout content, ImageView icon, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.content = content;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
