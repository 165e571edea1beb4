/*
 * Abstract binding for the dialog layout. It holds final references to the root constraint layout,
 * the icon, the title, the message and the two button labels, plus a bindable dialog model that a
 * subclass fills in. Callers get an instance through inflate, which goes through the deprecated
 * inflateWithBinding with the default binding component. The concrete subclass passes the resolved
 * views to the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

import app.dm.LayoutIds;

public abstract class DialogBinding extends ViewDataBinding {

    /**
     * Uses the app-wide default component, so binding adapters registered on it apply to this
     * layout.
     */
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, ImageView icon, TextView title, TextView messageText, TextView positiveText, TextView negativeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView messageText;
    public final TextView positiveText;
    public final TextView negativeText;
    @Bindable
    protected CommonDialogModel model;

    @Deprecated
    public static DialogBinding inflateWithBinding(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToParent false, so the inflated view comes back detached and
        // the caller must add it to a hierarchy.
        return inflateInternal(inflater, LayoutIds.dialog, null, false, component);
    }
}
