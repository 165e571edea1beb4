/*
 * Binds a filter panel built around a Material RangeSlider, with a title, a check box, a close
 * image button, a nested ViewStackBinding, a RecyclerView, a ScrollView and four labels. It has no
 * bindable values, so callers read the slider and write the labels in code. Two extra getters
 * expose the close button and check box under the names other code reads.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderFilterBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Nested binding of an included layout; its views are reached through it.
   */
  @NonNull
  public final ViewStackBinding filterOptions;

  /**
   * A RangeSlider holds a list of thumb values within its valueFrom to valueTo range; with two
   * thumbs, getValues returns the lower and upper values, for example 18.0 and 30.0.
   */
  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView doneText;

  /**
   * Five TextView and two ConstraintLayout parameters are mixed with other views, so the argument
   * order must match the field order exactly; a swap between views of the same type still
   * compiles.
   */
  protected RangeSliderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView titleText, CheckBox checkBox, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ImageButton closeButton, ViewStackBinding filterOptions,
      RangeSlider slider, RecyclerView list, ScrollView scrollView, TextView minLabel,
      TextView maxLabel, TextView valueLabel, TextView doneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.closeButton = closeButton;
    this.filterOptions = filterOptions;
    this.slider = slider;
    this.list = list;
    this.scrollView = scrollView;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.valueLabel = valueLabel;
    this.doneText = doneText;
  }

  /** The back button under the name the preferences screen reads. */
  public ImageButton getIvBackButton() { return closeButton; }

  /** The "age doesn't matter" box under the name the preferences screen reads. */
  public CheckBox getAgeMatterSwitch() { return checkBox; }
}
