/*
 * Abstract binding base for a weekly summary layout: it keeps a divider view and three icon images
 * passed by a subclass, plus a summary card and a subtitle string as protected fields for
 * subclasses to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.WeeklySummaryCard;

public abstract class WeeklySummaryBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    protected WeeklySummaryCard summary;
    protected String subtitle;

    protected WeeklySummaryBinding(final Object o, final View view, final int n, final View divider, final ImageView firstIcon, final ImageView secondIcon, final ImageView thirdIcon) {
        super(o, view, n);
        this.divider = divider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
