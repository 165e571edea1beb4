/*
 * Abstract binding base that exposes the root RelativeLayout and a title TextView of its layout,
 * and holds a recommendations data field for a concrete subclass to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RecommendationsData;

public abstract class RecommendationsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    protected RecommendationsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * No setter is declared for this field here, so only subclasses and same-package code can
     * reach it.
     */
    protected RecommendationsData recommendationsData;
}
