/*
 * Binds a header layout to a Header model: the ConstraintLayout root, a content container, a
 * title, an icon and a divider. The model goes in through the abstract setHeader and comes back
 * out of getHeader, which returns the protected mHeader exactly as stored.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.Header;

public abstract class HeaderBinding extends ViewDataBinding {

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
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;
    // Views


    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ConstraintLayout root, ConstraintLayout content, TextView title,
                            ImageView icon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.title = title;
        this.icon = icon;
        this.divider = divider;
    }

    /**
     * A subclass implements this, and null is accepted. getHeader then reports whatever value the
     * subclass stored.
     */
    public abstract void setHeader(@Nullable Header header);

    /**
     * This returns null before any header has been stored.
     */
    @Nullable
    public Header getHeader() {
        return mHeader;
    }

}
