/*
 * Holds a tabbed screen's app bar, coordinator, logo, two included toolbar bindings, a container,
 * a TabLayout, a title and a ViewPager2. It has no bound variables. Nothing here connects the tabs
 * to the pager, so that link must be made elsewhere, for example with TabLayoutMediator once the
 * pager has an adapter.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final ImageView logo;

    public final FourDividersBinding toolbarStart;

    public final FourDividersBinding toolbarEnd;

    public final LinearLayout container;

    public final TabLayout tabs;

    public final TextView titleText;

    public final ViewPager2 pager;

    /**
     * toolbarStart and toolbarEnd share a type, so passing them in reverse compiles but swaps the
     * two included sections.
     */
    protected TabbedPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CoordinatorLayout coordinator, ImageView logo,
            FourDividersBinding toolbarStart, FourDividersBinding toolbarEnd,
            LinearLayout container, TabLayout tabs, TextView titleText, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.logo = logo;
        this.toolbarStart = toolbarStart;
        this.toolbarEnd = toolbarEnd;
        this.container = container;
        this.tabs = tabs;
        this.titleText = titleText;
        this.pager = pager;
    }
}
