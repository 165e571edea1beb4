/*
 * Exposes a frame and two image views as final fields, filled once by a subclass constructor after
 * it has found them; the class binds no variables and keeps no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImagesBinding extends ViewDataBinding {

  public final FrameLayout frame;

  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  protected FrameImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView primaryImage, ImageView secondaryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }
}
