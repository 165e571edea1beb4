/*
 * Abstract data-binding base for a week theme header: a ConstraintLayout root with an image, title
 * text and a divider view, plus expanded and theme values for a subclass to bind. It declares no
 * setters, so its public members are only the view references.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme;

public abstract class WeekThemeHeaderBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  protected Boolean expanded;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @Nullable
  protected WeekTheme theme;

  /**
   * Views are stored once and never reassigned.
   */
  protected WeekThemeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView imageView, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
