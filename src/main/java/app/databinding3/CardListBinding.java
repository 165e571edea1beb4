/*
 * Collects the views of a card layout: a title, an icon, body text, five images, two included
 * sub-layouts and a list. There are no bindable variables, so callers fill these views directly.
 * Each included layout appears as its own binding object, so its inner views are reached through
 * statsBar and progressRing.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
  /**
   * A constraint Barrier only positions other views and has no content to set.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  /**
   * A nested binding for an included layout; it owns its own views and variables.
   */
  @NonNull
  public final StatsTextBinding statsBar;

  @NonNull
  public final AmbassadorProfileBinding2 progressRing;

  @NonNull
  public final RecyclerView list;

  /**
   * Takes twelve view arguments after the three parent parameters and stores each one in the field
   * of the same name.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView titleView, ImageView iconView, TextView bodyView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      StatsTextBinding statsBar, AmbassadorProfileBinding2 progressRing, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.titleView = titleView;
    this.iconView = iconView;
    this.bodyView = bodyView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.statsBar = statsBar;
    this.progressRing = progressRing;
    this.list = list;
  }
}
