/*
 * Binds a fragment layout made of a TabLayout, a ViewPager2 and an included loading state, and
 * provides static inflate methods. The one-argument inflate passes the default binding component
 * to the two-argument form. That form inflates the layout detached from any parent. Nothing here
 * connects the tabs to the pager, so that falls to the caller.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class FollowContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BaseButtonImageBinding loadingState;

  @NonNull
  public final ViewPager2 pager;

  protected FollowContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, BaseButtonImageBinding loadingState, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.loadingState = loadingState;
    this.pager = pager;
  }

  @NonNull
  public static FollowContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add getRoot() to the view
    // hierarchy.
    return (FollowContainerFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.fragment_follow_container, null, false, component);
  }
}
