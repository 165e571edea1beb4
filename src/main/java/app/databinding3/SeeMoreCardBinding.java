/*
 * Holds a button, an icon and a title for a see-more card, with one bindable card data model. The
 * model has an abstract setter and a getter that returns the stored field, which is null until it
 * is assigned.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.explore.SeeMoreCardDataModel;

public abstract class SeeMoreCardBinding extends ViewDataBinding {
  @Bindable
  protected SeeMoreCardDataModel mCardData;

  /**
   * A real Button widget, unlike the TextView buttons used in the dialog binding.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the three views; the card data is not set here and starts as null.
   */
  protected SeeMoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setCardData(@Nullable SeeMoreCardDataModel cardData);

  @Nullable
  public SeeMoreCardDataModel getCardData() {
    return mCardData;
  }
}
