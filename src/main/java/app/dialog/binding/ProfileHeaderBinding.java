/*
 * Declares the views of a profile header layout and inflate methods that build a binding for it
 * from the layout id in CommonIds. Both paths end in ViewDataBinding.inflateInternal with no
 * parent and attachToRoot false, so the caller must add getRoot() to a hierarchy. The subclass
 * passes each view through the constructor and binds no data.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonIds;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout container;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Views are stored in parameter order, so reordering these parameters needs the same change to
   * every subclass cast.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ImageView leftIcon, ImageView rightIcon,
      RelativeLayout container, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // The result is returned as this type, so the layout id must belong to a layout bound to this
    // class.
    return ViewDataBinding.inflateInternal(inflater, CommonIds.profileHeaderLayout, null, false, component);
  }
}
