/*
 * Declares typed references to a home card's RelativeLayout, four text views and two image views,
 * with one bindable RelationshipStateHolder. The protected constructor passes the binding
 * component, root and observable-slot count to ViewDataBinding, then stores each of the seven
 * views in the order they are given.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.home.vm.RelationshipStateHolder;

public abstract class HomeCardBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout homeCard;

    @NonNull
    public final TextView homeTitle;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final TextView homeSubtitle;

    @NonNull
    public final TextView homeAction;

    @NonNull
    public final TextView homeTime;

    @NonNull
    public final ImageView homeBadge;
    @Bindable
    protected RelationshipStateHolder mHomeViewModel;

    protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout homeCard, TextView homeTitle, ImageView homeIcon, TextView homeSubtitle,
        TextView homeAction, TextView homeTime, ImageView homeBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeCard = homeCard;
        this.homeTitle = homeTitle;
        this.homeIcon = homeIcon;
        this.homeSubtitle = homeSubtitle;
        this.homeAction = homeAction;
        this.homeTime = homeTime;
        this.homeBadge = homeBadge;
    }

}
