package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a sub-section card: title, subtitle, badge and icon inside a card and relative
 * layout, plus the item and a selection flag.
 */
public abstract class SubSectionCardBinding2 extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.RelativeLayout cardLayout;

    protected com.miretra.android.flow.conversations.model.SubSectionItem mItem;
    /**
     * A boxed Boolean, so the selection state can be null as well as true or false.
     */
    protected java.lang.Boolean mSelected;

    /**
     * This constructor need views to access the Views with IDs, passed as the bindings[] variable
     * into the super class constructor and the instance variables that hold the Views.
     */
    protected SubSectionCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView badgeText
        , android.widget.ImageView iconImage
        , android.widget.RelativeLayout cardLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.badgeText = badgeText;
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
    }
}
