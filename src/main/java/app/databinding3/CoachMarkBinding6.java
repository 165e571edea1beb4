/*
 * Gives typed, final references to the views of one inflated layout: an app bar, a tab strip, a
 * pager, and nested bindings for included sections. It also keeps a CoachMark slot for bound data.
 * A concrete subclass passes every view into the constructor once and implements setCoachMark.
 * Nothing here reads the model or touches the views, so all display logic lives in that subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miretra.android.data.model.CoachMark;
import com.miretra.android.view.widgets.HapticImageView;

public abstract class CoachMarkBinding6 extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final Group groupOne;

    public final Group groupTwo;

    public final HapticImageView iconOne;

    public final HapticImageView iconTwo;

    public final HapticImageView iconThree;

    public final HapticImageView iconFour;

    /**
     * A nested binding rather than a plain view: its own fields reach the views inside the
     * included section. toolbarEnd is a second, separate instance of the same binding type.
     */
    public final FourDividersBinding toolbarStart;

    public final FourDividersBinding toolbarEnd;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final LinearLayout sideContainer;

    public final TabLayout tabs;

    public final CoachMarkBinding4 bottomBar;

    public final FrameLayout container;

    public final AppCompatTextView titleText;

    public final ViewPager2 pager;

    /**
     * Protected, so subclasses and classes in this package can reach it; it is null until
     * something assigns it.
     */
    protected CoachMark mCoachMark;

    /**
     * Arguments are positional and several share a type: two Groups, four HapticImageViews and two
     * FourDividersBinding. Swapping two of them still compiles but wires the wrong view. Note that
     * container comes third here even though it is declared later.
     */
    protected CoachMarkBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CoordinatorLayout coordinator, FrameLayout container,
            Group groupOne, Group groupTwo, HapticImageView iconOne, HapticImageView iconTwo,
            HapticImageView iconThree, HapticImageView iconFour,
            FourDividersBinding toolbarStart, FourDividersBinding toolbarEnd,
            RelativeLayout headerLayout, RelativeLayout footerLayout, LinearLayout sideContainer,
            TabLayout tabs, CoachMarkBinding4 bottomBar, AppCompatTextView titleText,
            ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.container = container;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.toolbarStart = toolbarStart;
        this.toolbarEnd = toolbarEnd;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.sideContainer = sideContainer;
        this.tabs = tabs;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.pager = pager;
    }

    public abstract void setCoachMark(CoachMark coachMark);
}
