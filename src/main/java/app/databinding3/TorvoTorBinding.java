/*
 * Exposes a post card's root and content layouts, image, divider, progress bar and title, body and
 * date texts as final fields, with two bindable variables that a subclass reads when it binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.TorvoTorModel;

/**
 * Binds a TorvoTorModel and a title. Neither has a setter declared here.
 */
public abstract class TorvoTorBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  /**
   * Stays null until a subclass or this package assigns it.
   */
  @Bindable
  protected TorvoTorModel post;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  /**
   * The progress bar is a plain view here; nothing in this class shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView dateText;

  protected TorvoTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView imageView,
      View divider, ProgressBar progressBar, TextView titleText, TextView bodyText,
      TextView dateText) {
    // The superclass keeps the component and root; the eight view fields are assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.dateText = dateText;
  }
}
