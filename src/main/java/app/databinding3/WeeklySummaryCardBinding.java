/*
 * Declares typed references to a primary and a secondary icon, and two bindable values, a title
 * string and a ProfileWeeklySummaryCard. The protected constructor passes the binding component,
 * root and observable-slot count to ViewDataBinding before storing both views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.ProfileWeeklySummaryCard;

public abstract class WeeklySummaryCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final ImageView secondaryIcon;
    @Bindable
    protected String mSummaryTitle;

    @Bindable
    protected ProfileWeeklySummaryCard mWeeklySummaryCard;

    protected WeeklySummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView primaryIcon, ImageView secondaryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

}
