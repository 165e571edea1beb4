/*
 * Holds the view fields and promo card model slot shared by promo-card bindings. A subclass maps
 * the inflated views and passes them to this constructor, which stores them after the base class
 * records the root and local field count.
 */
package app.databinding3;

import android.view.View;

public abstract class PromoCardBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View containerView;
    protected com.miretra.android.appdata.dto.response.daily.PromoCardModel promoCard;

    protected
    PromoCardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ImageView, android.widget.RelativeLayout RootLayout, android.view.View ContainerView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = ImageView;

        this.rootLayout = RootLayout;

        this.containerView = ContainerView;

    }
}
