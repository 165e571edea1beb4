/*
 * Holds the views of a tabbed pager screen: a TabLayout, a ViewPager, two icon-and-text pairs and
 * layout containers, plus a bindable pair of label strings. Three getters expose rightIcon,
 * leftIcon and leftText under toolbar names, returning the same objects as the fields.
 */
package app.databinding3;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * android.util.Pair is immutable, with public final first and second fields, so changing a label
   * means binding a new Pair. The field is null until one is bound.
   */
  @Bindable
  protected Pair<String, String> mLabelPair;

  /**
   * The icons and texts are each passed left then right, and swapping either pair compiles but
   * exchanges the two sides.
   */
  protected ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout topLayout, TabLayout tabLayout,
      ConstraintLayout bottomLayout, ImageView leftIcon, ImageView rightIcon, TextView leftText,
      TextView rightText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomLayout = bottomLayout;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  // The toolbar's views under the names the conversation container uses.
  public ImageView getToolbarIcon() {
    return rightIcon;
  }

  /**
   * getToolbarIcon returns rightIcon while this method returns leftIcon, so the two toolbar names
   * refer to views on opposite sides.
   */
  public ImageView getToolbarActionButton() {
    return leftIcon;
  }

  public TextView getToolbarSubTitle() {
    return leftText;
  }
}
