/*
 * Binds a week theme row, a root container, an image, a title and two divider views, to a bindable
 * WeekTheme and a selected flag.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme;

public abstract class WeekThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * topDivider and bottomDivider are plain Views, so only View-level calls such as setVisibility
   * apply to them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected WeekTheme weekTheme;

  /**
   * A boxed Boolean, so null is possible besides true and false; unboxing a null value in code
   * throws a NullPointerException.
   */
  @Bindable
  protected Boolean selected;

  protected WeekThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, TextView titleText, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
