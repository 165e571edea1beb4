/*
 * Holds typed references to the views of a list layout: title, subtitle, count, label and footer
 * texts, two images, a container with guidelines and a barrier, and a RecyclerView. It also holds
 * two bindable values, a sample response of general models and a header title string. A concrete
 * subclass finds the views and hands them to the constructor once, and the final fields keep them
 * for the binding's life. No setter or binding step appears here, so reading the two bindable
 * values is left to subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.SampleResponse;

public abstract class BlankListBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView footerText;
    /**
     * The type parameter ties the response to BlankGeneralModel. Being protected, it can be
     * assigned and read only by subclasses or by code in this package.
     */
    @Bindable
    protected SampleResponse<BlankGeneralModel> mBlankResponse;
    @Bindable
    protected String mHeaderTitle;

    /**
     * Forwards the component, root view and observed-field count to ViewDataBinding, then stores
     * each view by position, so a subclass must pass views in exactly this order.
     */
    protected BlankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, TextView titleText, Guideline guidelineStart, Guideline guidelineEnd,
        ConstraintLayout container, TextView subtitleText, ImageView icon, RecyclerView list,
        TextView countText, ImageView badgeIcon, TextView labelText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.container = container;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.list = list;
        this.countText = countText;
        this.badgeIcon = badgeIcon;
        this.labelText = labelText;
        this.footerText = footerText;
    }
}
