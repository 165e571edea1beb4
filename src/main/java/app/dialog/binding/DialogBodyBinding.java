/*
 * Declares the common shape of a dialog body binding: three TextViews fixed at construction and a
 * CommonDialogModel field that subclasses assign and read while binding. The superclass receives
 * the root view and the number of observed fields the subclass tracks.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class DialogBodyBinding extends ViewDataBinding {
    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    protected CommonDialogModel model;

    protected DialogBodyBinding(Object bindingComponent, View root, int localFieldCount
            , TextView positiveText
            , TextView messageText
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveText = positiveText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
