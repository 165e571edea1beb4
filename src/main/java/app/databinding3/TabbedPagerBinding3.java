/*
 * Abstract binding base for a tabbed pager screen that holds the root and content layouts, a tab
 * layout, an icon, a title and a ViewPager as final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabbedPagerBinding3 extends ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * rootLayout and contentLayout are both ConstraintLayout and are passed first and third, so
     * swapping them compiles but gives each field the other container.
     */
    protected TabbedPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                  com.google.android.material.tabs.TabLayout tabLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                  android.widget.ImageView imageView, android.widget.TextView titleText, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /** The toolbar's icon under the name the containers use. */
    public android.widget.ImageView getToolbarIcon() {
        // Returns the same instance as the imageView field, so changes made through either name
        // affect one view.
        return imageView;
    }
}
