/*
 * Holds the icon, check icon, container and label of a settings toggle row. It also holds a count
 * and enabled and selected flags, which a subclass binds through the three abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsToggleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView label;

  /**
   * All three values are nullable boxed types, so an implementation must handle null as well as a
   * number, true or false.
   */
  protected Integer count;

  protected Boolean enabledFlag;

  protected Boolean selectedFlag;

  protected SettingsToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatImageView checkIcon, LinearLayoutCompat container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkIcon = checkIcon;
    this.container = container;
    this.label = label;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setEnabled(@Nullable Boolean enabledFlag);

  public abstract void setSelected(@Nullable Boolean selectedFlag);
}
