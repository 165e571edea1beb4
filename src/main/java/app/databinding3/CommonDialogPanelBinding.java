/*
 * Base type for a data-binding class of a simpler dialog panel with an icon, a title, a message
 * and two text views named for positive and negative choices. The constructor stores the views the
 * binding framework found. A concrete subclass fills them from the protected dialog field when it
 * binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogPanelBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView positiveText;

    @NonNull
    public final TextView negativeText;

    /**
     * Same model type as in CommonDialogBinding14, so one CommonDialogModel instance can be bound
     * to either layout.
     */
    protected CommonDialogModel dialog;

    protected CommonDialogPanelBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, CoordinatorLayout coordinator,
                    ConstraintLayout rootLayout, ImageView iconView, TextView titleText,
                    TextView messageText, TextView positiveText, TextView negativeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
