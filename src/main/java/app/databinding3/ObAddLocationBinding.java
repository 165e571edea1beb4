/*
 * Binds the fragment_ob_add_location layout: it exposes its root, a location image, title,
 * subtitle and action texts, and a toolbar that is itself an included-layout binding. Static
 * inflate methods build it with no parent view, so the caller attaches the returned root.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class ObAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageLocation;

  /**
   * Binding of an included layout; its own views live on that object.
   */
  @NonNull
  public final ViewStackBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  protected ObAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageLocation, ViewStackBinding toolbar,
      TextView titleText, TextView subtitleText, TextView actionText) {
    // The superclass keeps the component and root; then the six view fields are assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageLocation = imageLocation;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the two-argument form.
   */
  @NonNull
  public static ObAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ObAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach; the caller adds the root, typically by returning
    // it from a fragment's view callback.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ob_add_location, null, false, component);
  }
}
