/*
 * Abstract data-binding holder for a layout that pairs a LinearLayout container with a ViewPager.
 * It binds no model, so its only job is to expose the two views as final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    public final ViewPager pager;

    protected PagerBinding2(Object bindingComponent, View rootView, int localFieldCount, LinearLayout container, ViewPager pager) {
        super(bindingComponent, rootView, localFieldCount);
        this.container = container;
        this.pager = pager;
    }
}
