/*
 * Holds a header layout's root, content container, title text and icon, plus a protected bindable
 * Header slot. Unlike HeaderBinding in this package, it has no divider and declares neither a
 * setter nor a getter for the Header. The slot is therefore reached only by subclasses or package
 * code.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.Header;

public abstract class HeaderLayoutBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected Header mHeader;
    // Variables


    // Views
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;
    // Views


    protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout root, ConstraintLayout content, TextView titleText,
                                  ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.titleText = titleText;
        this.icon = icon;
    }

}
