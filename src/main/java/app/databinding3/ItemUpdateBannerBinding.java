/*
 * Inflates R.layout.item_update_banner and exposes its views: a CardView, two icons and three text
 * views. There are no bindable values. Both inflate overloads reach
 * ViewDataBinding.inflateInternal, and the three-argument form fills in the default binding
 * component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class ItemUpdateBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView actionText;

  protected ItemUpdateBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView leftIcon, ImageView rightIcon, TextView titleText,
      TextView bodyText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.actionText = actionText;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies the LayoutParams for the layout's root tag. A null root with attachToRoot false
   * returns a detached view whose layout_ attributes are not applied.
   */
  @NonNull
  public static ItemUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent registered, or null if
    // nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return ItemUpdateBannerBinding directly.
    // The layout passed here must be the one this binding type was built for.
    return ViewDataBinding.<ItemUpdateBannerBinding>inflateInternal(inflater, R.layout.item_update_banner, root, attachToRoot, component);
  }
}
