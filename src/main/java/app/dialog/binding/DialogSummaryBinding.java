/*
 * Declares a dialog summary binding holding three TextViews fixed at construction and a
 * CommonDialogModel field for subclasses to set and read. The root view and the number of observed
 * fields go to the superclass.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class DialogSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    protected CommonDialogModel model;

    protected DialogSummaryBinding(Object bindingComponent, View root, int localFieldCount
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
