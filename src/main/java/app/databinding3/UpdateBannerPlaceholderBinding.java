/*
 * Exposes the image view of the update banner placeholder layout, plus static helpers that inflate
 * R.layout.item_update_banner_placeholder into a new binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class UpdateBannerPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  /**
   * Stores the single banner image view after passing the component, root and local field count to
   * ViewDataBinding.
   */
  protected UpdateBannerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component, so callers that have no component of their own
   * can use this overload.
   */
  @NonNull
  public static UpdateBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, attaching it only when attachToRoot is true. It
    // returns the binding created for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_update_banner_placeholder, root, attachToRoot, component);
  }
}
