/*
 * Holds the card layout, four texts and the entity variable. It has no inflate method or setter,
 * so instances come from DataBindingUtil and the entity is assigned by a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.home.MireTraEntity;

/**
 * Card for one MireTraEntity with name, subtitle, distance and duration texts.
 */
public abstract class MireTraEntryBinding extends ViewDataBinding {
  public final TextView nameText;

  public final ConstraintLayout cardLayout;

  public final TextView subtitleText;

  public final TextView distanceText;

  public final TextView durationText;

  protected MireTraEntity entry;

  /**
   * The four TextView parameters surround the card layout in this order, so the subclass must pass
   * them exactly as listed; a swap still compiles.
   */
  protected MireTraEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ConstraintLayout cardLayout, TextView subtitleText, TextView distanceText,
      TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.cardLayout = cardLayout;
    this.subtitleText = subtitleText;
    this.distanceText = distanceText;
    this.durationText = durationText;
  }
}
