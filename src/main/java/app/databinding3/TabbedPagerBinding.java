/*
 * Abstract holder of final references to a tabbed pager layout's views: a title, a label and an
 * icon, a TabLayout with its ViewPager, and root and content ConstraintLayouts. It declares no
 * variables, and its constructor only stores the views and passes the component, root view and
 * local field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding{

    public final TextView labelView;
    public final TextView titleView;
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ConstraintLayout contentContainer;
    public final ImageView iconView;
    public final ViewPager viewPager;
    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView titleView,
            TabLayout tabLayout, ConstraintLayout contentContainer, ImageView iconView, TextView labelView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.contentContainer = contentContainer;
        this.iconView = iconView;
        this.labelView = labelView;
        this.viewPager = viewPager;
    }

}
