/*
 * Binds a layout built around a custom HapticTextView with an icon and label and value text views,
 * and declares no bindable values, so callers set text and images on the views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.view.widgets.HapticTextView;

public abstract class HapticTextBinding extends ViewDataBinding {
  @NonNull
  public final HapticTextView hapticText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Two TextViews sit next to each other in the parameters, so swapping labelText and valueText
   * compiles but binds the wrong view.
   */
  protected HapticTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HapticTextView hapticText, ImageView iconImage, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hapticText = hapticText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
