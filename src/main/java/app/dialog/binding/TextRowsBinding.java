/*
 * Holds five TextViews, first to fifth, that a subclass passes in at construction along with the
 * root view and its observed-field count. The class adds no variables, model or inflate helpers.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextRowsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    protected TextRowsBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , TextView fourthText
            , TextView fifthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
