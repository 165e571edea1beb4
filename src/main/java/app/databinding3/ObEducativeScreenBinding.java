/*
 * Exposes an educative screen's title, description and action texts, a LinearLayoutCompat for
 * buttons and the root ConstraintLayout, and binds one ObEducativeScreenDomainModel. Callers hand
 * the model to setScreen, which a concrete subclass implements to map the model onto the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.onboarding.ObEducativeScreenDomainModel;

public abstract class ObEducativeScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * This is a container only: no button is a field of this binding, so any buttons placed in it
   * are reached through this layout.
   */
  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected ObEducativeScreenDomainModel mScreen;

  protected ObEducativeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayoutCompat buttonContainer, ConstraintLayout rootLayout,
      TextView descriptionText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  /**
   * The annotation allows null here.
   */
  public abstract void setScreen(@Nullable ObEducativeScreenDomainModel screen);
}
