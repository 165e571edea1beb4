/*
 * Gives typed access to a discovery list item: a card whose content is an included
 * AnsweredByListBinding2, plus a root RelativeLayout, title, subtitle, icon, action text and a
 * divider. Its single bound variable, a DiscoveryItemData, lives in mItem. Subclasses fill that
 * field through setItem and decide how it maps onto the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.DiscoveryItemData;

public abstract class DiscoveryItemBinding4 extends ViewDataBinding {

    @Nullable
    protected DiscoveryItemData mItem;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    /**
     * A nested binding rather than a view. Reach its views through its own fields, and its root
     * view through getRoot.
     */
    @NonNull
    public final AnsweredByListBinding2 cardContent;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView actionView;
    @NonNull
    public final android.view.View divider;

    /**
     * Takes the eight view references in field order and keeps each as a final field.
     */
    protected DiscoveryItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , AnsweredByListBinding2 cardContent
        , android.widget.RelativeLayout root
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView actionView
        , android.view.View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.cardContent = cardContent;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.divider = divider;
    }
    /**
     * Abstract, and this class has no getter, so only subclasses and this package can read mItem
     * back.
     */
    public abstract void setItem(@Nullable DiscoveryItemData item);

}
