/*
 * Abstract binding for a search or input field layout. An icon, a label, a container, an EditText
 * and an error view are always present, while a close button, a hint and a counter may be absent.
 * It binds no variables and only stores the references it is given.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EditText input;
    /**
     * The nullable fields are null when the inflated configuration of the layout lacks those
     * views, so callers should check them before use.
     */
    @Nullable
    public final ImageView closeButton;
    @Nullable
    public final TextView hintView;
    @NonNull
    public final TextView errorView;
    @Nullable
    public final TextView counterView;

    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView label
            , ConstraintLayout container
            , EditText input
            , ImageView closeButton
            , TextView hintView
            , TextView errorView
            , TextView counterView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
        this.input = input;
        this.closeButton = closeButton;
        this.hintView = hintView;
        this.errorView = errorView;
        this.counterView = counterView;
    }

}
