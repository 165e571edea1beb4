/*
 * Abstract binding for a row with an icon, two LinearLayout rows, a label and a TickerView; it
 * declares no bindable variables and only keeps the view references passed to its constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout topRow;
    @NonNull
    public final LinearLayout bottomRow;
    @NonNull
    public final TextView label;
    /**
     * Callers set this view up directly, since this class binds nothing to it.
     */
    @NonNull
    public final TickerView ticker;

    protected TickerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , LinearLayout topRow
            , LinearLayout bottomRow
            , TextView label
            , TickerView ticker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.label = label;
        this.ticker = ticker;
    }

}
