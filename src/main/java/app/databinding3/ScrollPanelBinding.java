/*
 * Holds the seven views of a scrolling panel layout: an action button, three ImageViews, a
 * ScrollView, a title and a root LinearLayout. It declares neither a bindable variable nor an
 * inflate method, and keeps only view references.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * backButton, imgInfo and rightIcon are all ImageView. The order here differs from the fields, so
   * a swap compiles and shows the wrong image slot.
   */
  protected ScrollPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout rootLayout, ImageView backButton, ImageView imgInfo,
      ImageView rightIcon, ScrollView scrollView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned from the argument with the same name, so the field declaration order
    // has no effect on which view a field receives.
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.imgInfo = imgInfo;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }
}
