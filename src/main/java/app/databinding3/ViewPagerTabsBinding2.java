/*
 * Holds a ViewPager2 with a TabLayout, a barrier and two text views, with no bindable values, so
 * callers set up the pager and tabs in code.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding2 extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ViewPager2 pager;

  /**
   * This class does not link the tabs to the pager; code using them must connect the two, for
   * instance through TabLayoutMediator, and give the pager an adapter.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  protected ViewPagerTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ViewPager2 pager, TabLayout tabLayout, TextView emptyText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.errorText = errorText;
  }
}
