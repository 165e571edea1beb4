/*
 * Declares the ambassador item binding as an abstract ViewDataBinding that holds the model and the
 * four views. Subclasses do the dirty tracking and implement setAmbassadorModel. The static
 * inflate helpers inflate the layout named by CommonIds.ambassadorItem through the data-binding
 * library and cast the result to this type.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonIds;
import com.miretra.android.lwcommonui.model.AmbassadorModelCUI;

public abstract class AmbassadorItemBinding extends ViewDataBinding {
    /**
     * Read by subclass executeBindings; null until setAmbassadorModel is called.
     */
    protected AmbassadorModelCUI ambassadorModel;
    /**
     * View references are final and assigned once, in the constructor.
     */
    public final ConstraintLayout root;
    public final ImageView avatarView;
    public final TextView nameView;
    public final ImageView badgeView;

    protected AmbassadorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout root, ImageView avatarView, TextView nameView,
                                    ImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.badgeView = badgeView;
    }

    public abstract void setAmbassadorModel(AmbassadorModelCUI ambassadorModel);

    public static AmbassadorItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // Passes the library's process-wide default DataBindingComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmbassadorItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent,
                                                Object component) {
        // The cast assumes the binding created for this layout extends this class; if it does not,
        // a ClassCastException is thrown here.
        return (AmbassadorItemBinding) ViewDataBinding.inflateInternal(inflater, CommonIds.ambassadorItem, parent,
                attachToParent, component);
    }
}
