/*
 * Abstract base for a binding around one text view, which a subclass passes in through the
 * constructor, with text and label fields for subclasses to fill.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    protected String text;
    @NonNull
    public final TextView textView;

    @Bindable
    protected String label;

    protected TextBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
