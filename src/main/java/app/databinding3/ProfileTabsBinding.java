package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.miretra.android.view.CustomTabLayout;

/**
 * Profile screen views: app bar, cover and profile images, two FourDividersBinding tabs, a tab container,
 * a CustomTabLayout and a ViewPager. The title is the only bindable value.
 */
public abstract class ProfileTabsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FourDividersBinding leftTab;

  @NonNull
  public final FourDividersBinding rightTab;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until it is assigned.
   */
  @Bindable
  protected String mTitle;

  /**
   * leftTab and rightTab share a type, as do coverImage and profileImage, so a swapped argument
   * compiles without error.
   */
  protected ProfileTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView coverImage, ImageView profileImage, FourDividersBinding leftTab,
      FourDividersBinding rightTab, LinearLayout tabContainer, CustomTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.profileImage = profileImage;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /** The tab layout under the name the conversation tabs screen uses. */
  public CustomTabLayout getTabLayoutConvo() {
    return tabLayout;
  }
}
