/*
 * Binds a screen that hosts a FragmentContainerView together with a toolbar holding back and
 * navigation icons, a title and an action button. The two static inflate overloads chain together:
 * the one-argument form passes the default binding component to the two-argument form, which
 * inflates activity_container_toolbar.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.miretra.android.R;

public abstract class ContainerToolbarBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final RelativeLayout toolbarContainer;

  public final ConstraintLayout rootLayout;

  public final Button actionButton;

  public final ImageView navIcon;

  public final ImageView backIcon;

  public final TextView titleText;

  protected ContainerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, RelativeLayout toolbarContainer,
      ConstraintLayout rootLayout, Button actionButton, ImageView navIcon, ImageView backIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarContainer = toolbarContainer;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.navIcon = navIcon;
    this.backIcon = backIcon;
    this.titleText = titleText;
  }

  public static ContainerToolbarBinding inflate(LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered through
    // DataBindingUtil.setDefaultComponent, and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerToolbarBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false yields a detached view tree, so the caller must
    // attach the root itself, for example by passing getRoot() to setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_container_toolbar, null,
        false, component);
  }
}
