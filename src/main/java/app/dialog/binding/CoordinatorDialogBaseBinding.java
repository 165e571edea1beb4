/*
 * Holds the views of a dialog built on a CoordinatorLayout, together with its CommonDialogModel,
 * as an abstract ViewDataBinding. It declares no setters or inflate helpers, so subclasses handle
 * the model. The constructor passes the three binding arguments to ViewDataBinding and stores each
 * view reference.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CoordinatorDialogBaseBinding extends ViewDataBinding {
    protected CommonDialogModel model;
    /**
     * Every view field is final and assigned once, in the constructor, for the life of the
     * binding.
     */
    public final CoordinatorLayout root;
    public final LinearLayout container;
    public final ImageView closeView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView messageView;
    public final TextView negativeView;
    public final TextView positiveView;

    protected CoordinatorDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CoordinatorLayout root, LinearLayout container, ImageView closeView,
                                           TextView titleView, TextView subtitleView, TextView messageView,
                                           TextView negativeView, TextView positiveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.closeView = closeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.negativeView = negativeView;
        this.positiveView = positiveView;
    }
}
