/*
 * Abstract binding for a card layout: a ConstraintLayout, a Guideline, an image and two text
 * views, supplied by a subclass and kept as final fields. The accessors at the end return the
 * value text and the binding root under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * CardBinding passes the view from mapping slot 0 here.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView image, ConstraintLayout cardContainer, TextView labelText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.image = image;
    this.cardContainer = cardContainer;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /** layout_no_data as the chat screen's "something went wrong" block: its retry text and its root. */
  public TextView getTxtRetry() { return valueText; }
  /**
   * Delegates to ViewDataBinding.getRoot(), the outermost view this binding was built on.
   */
  public View getRootView() { return getRoot(); }
}
