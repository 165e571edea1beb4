/*
 * Exposes the views of a paged screen: a ViewPager, a circular page indicator, a title, an
 * included toolbar binding, a barrier and a root ConstraintLayout. It has no bound variables and
 * no inflate helpers, so the subclass or caller creates it and drives the pager and indicator.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.miretra.android.view.widgets.CircularPagerIndicator indicator;
    /**
     * A nested binding rather than a view; its own views are reached through its fields.
     */
    @NonNull
    public final BaseButtonImageBinding toolbar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.miretra.android.view.widgets.CircularPagerIndicator indicator
        , BaseButtonImageBinding toolbar
        , android.widget.TextView titleView
        , androidx.viewpager.widget.ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        // The parameter named root is stored as rootLayout. getRoot() still returns the _root
        // passed to super, which this code does not tie to the same view.
        this.rootLayout = root;
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.pager = pager;
    }

}
