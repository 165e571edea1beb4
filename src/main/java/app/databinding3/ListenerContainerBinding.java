/*
 * Binding for a paged container with a TabLayout above a ViewPager2, an action button and an
 * included button binding. It is created by the static inflate pair, where the one-argument
 * inflate forwards to the two-argument one with the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretra.android.R;
import app.dialog.binding.BaseButtonImageBinding;

public abstract class ListenerContainerBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TabLayout tabLayout;

  public final BaseButtonImageBinding baseButton;

  /**
   * ViewPager2 needs an adapter before it shows pages, and tabLayout is not linked to it here, so
   * the caller connects the two, for example with TabLayoutMediator.
   */
  public final ViewPager2 pager;

  protected ListenerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TabLayout tabLayout, BaseButtonImageBinding baseButton,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.tabLayout = tabLayout;
    this.baseButton = baseButton;
    this.pager = pager;
  }

  public static ListenerContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListenerContainerBinding inflate(LayoutInflater inflater, Object component) {
    return (ListenerContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragent_listener_container, null, false, component);
  }
}
