/*
 * Holds the views of a photo preview layout: a barrier, an overlay view, icon and thumbnail
 * images, caption and info texts, and a zoomable PhotoView from the PhotoView library. There are
 * no bindable variables, so images and text are set on these fields directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView infoView;

  /**
   * PhotoView extends ImageView, so image loaders that target an ImageView can fill it.
   */
  @NonNull
  public final PhotoView photoView;

  protected PhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View overlay, ImageView iconView, TextView captionView, ImageView thumbnail,
      TextView infoView, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.overlay = overlay;
    this.iconView = iconView;
    this.captionView = captionView;
    this.thumbnail = thumbnail;
    this.infoView = infoView;
    this.photoView = photoView;
  }
}
