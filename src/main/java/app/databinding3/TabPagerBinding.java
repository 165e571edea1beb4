/*
 * Abstract data-binding base that stores a title TextView, a RadioGroup and a ViewPager once each,
 * in public final fields set by the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final TextView mTitle;
    public final RadioGroup mTabGroup;
    public final ViewPager mPager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , RadioGroup tabGroup
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = title;
        this.mTabGroup = tabGroup;
        this.mPager = pager;
    }
}
