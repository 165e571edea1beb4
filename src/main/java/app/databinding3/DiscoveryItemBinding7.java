/*
 * Declares typed references to the views of a discovery card: the CardView, two LinearLayouts,
 * title, subtitle, meta and action text views, and an icon. It also exposes an included
 * answered-by layout as its own binding object. One bindable value, a DiscoveryItemData, is
 * declared. The protected constructor passes the binding component, root and observable-slot count
 * to ViewDataBinding and then stores each reference.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.DiscoveryItemData;

public abstract class DiscoveryItemBinding7 extends ViewDataBinding {

    @NonNull
    public final CardView discoveryCard;

    /**
     * An included layout surfaced as an AnsweredByBinding2 rather than a View, so its own views
     * and variables are reached through this object.
     */
    @NonNull
    public final AnsweredByBinding2 answeredByInclude;

    @NonNull
    public final LinearLayout discoveryTextLayout;

    @NonNull
    public final LinearLayout discoveryInfoLayout;

    @NonNull
    public final TextView discoveryTitle;

    @NonNull
    public final TextView discoverySubtitle;

    @NonNull
    public final ImageView discoveryIcon;

    @NonNull
    public final TextView discoveryMeta;

    @NonNull
    public final TextView discoveryAction;
    @Bindable
    protected DiscoveryItemData mDiscoveryItem;

    protected DiscoveryItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        CardView discoveryCard, AnsweredByBinding2 answeredByInclude,
        LinearLayout discoveryTextLayout, LinearLayout discoveryInfoLayout,
        TextView discoveryTitle, TextView discoverySubtitle, ImageView discoveryIcon,
        TextView discoveryMeta, TextView discoveryAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discoveryCard = discoveryCard;
        this.answeredByInclude = answeredByInclude;
        this.discoveryTextLayout = discoveryTextLayout;
        this.discoveryInfoLayout = discoveryInfoLayout;
        this.discoveryTitle = discoveryTitle;
        this.discoverySubtitle = discoverySubtitle;
        this.discoveryIcon = discoveryIcon;
        this.discoveryMeta = discoveryMeta;
        this.discoveryAction = discoveryAction;
    }

}
