/*
 * Holds the views of an empty-state summary card, a LinearLayout container with title, subtitle
 * and action texts, plus a bindable SummaryEmptyCardModel. The model is left for subclasses to
 * assign, since no setter is declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.user.SummaryEmptyCardModel;

public abstract class SummaryEmptyCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @Bindable
    protected SummaryEmptyCardModel mEmptyCard;

    /**
     * Views are stored by position, so the three TextView arguments must arrive as title,
     * subtitle, action.
     */
    protected SummaryEmptyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView titleText, TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
