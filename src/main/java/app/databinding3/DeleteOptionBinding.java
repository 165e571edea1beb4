/*
 * Abstract binding for a delete option row with a ConstraintLayout root and a label, holding
 * bindable option, confirmed and deleteOption values; setOption is the only setter a subclass must
 * implement.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.DeleteOption;

public abstract class DeleteOptionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView label;
    @Bindable
    protected DeleteOption option;
    @Bindable
    protected Boolean confirmed;

    @Bindable
    protected com.miretra.android.data.model.DeleteOption deleteOption;

    protected DeleteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label = label;
    }

    /**
     * This is the single required setter; the confirmed and deleteOption fields get no setter
     * here.
     */
    public abstract void setOption(@Nullable DeleteOption option);
}
