/*
 * Abstract binding base for a conversation category row: it holds the root RelativeLayout and the
 * title TextView, both handed in by a subclass constructor, plus two slots typed as
 * NewConvoCategoryDetailResponse for that subclass to fill.
 */
package app.databinding3;

import androidx.databinding.Bindable;

import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConvoCategoryBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    protected com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse category;

    @Bindable
    protected NewConvoCategoryDetailResponse response;

    protected ConvoCategoryBinding(final Object _bindingComponent, final android.view.View _root, final int _localFieldCount
            , final android.widget.RelativeLayout rootLayout, final android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
