/*
 * Holds an ImageView and a RoundedView and takes an image URL through an abstract setter.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.view.widgets.RoundedView;

public abstract class RoundedImageBinding extends ViewDataBinding {
  public final ImageView image;

  public final RoundedView roundedView;

  /**
   * A plain String with no getter; loading an image from it is not done in this class.
   */
  protected String mImageUrl;

  protected RoundedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RoundedView roundedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.roundedView = roundedView;
  }

  public abstract void setImageUrl(String imageUrl);
}
