/*
 * Tab-item binding with an icon and a title, created through the static inflate pair: the
 * one-argument form forwards to the two-argument form with the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class AmbassadorTabBinding extends ViewDataBinding {
  public final ImageView tabIcon;

  public final TextView tabTitle;

  protected AmbassadorTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIcon, TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  public static AmbassadorTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmbassadorTabBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false returns a root that is not attached to anything, so
    // the caller must add it to a container itself.
    return (AmbassadorTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ambassador_tab, null, false, component);
  }
}
