/*
 * Collects the views of a tabbed main screen: an app bar and header layout, a TabLayout and a
 * ViewPager2, left and right icons, a background image and a bottom bar. It also holds two nested
 * FourDividersBinding instances used as left and right tab buttons. There are no bindable
 * variables, so a subclass only supplies the references once, through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * Both tab buttons have the same type, so passing them in swapped order compiles but exchanges
     * left and right.
     */
    @NonNull
    public final FourDividersBinding leftTabButton;
    @NonNull
    public final FourDividersBinding rightTabButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores references by argument position after ViewDataBinding is set up; the two icon
     * ImageViews can also be swapped without a compile error.
     */
    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView backgroundImage, CoordinatorLayout coordinatorLayout,
        ImageView leftIcon, ImageView rightIcon, FourDividersBinding leftTabButton,
        FourDividersBinding rightTabButton, RelativeLayout headerLayout, LinearLayout bottomBar,
        TabLayout tabs, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.coordinatorLayout = coordinatorLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftTabButton = leftTabButton;
        this.rightTabButton = rightTabButton;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
