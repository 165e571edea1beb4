/*
 * Holds a card's image and title views and two bindable fields of the same FutureCardModel type,
 * futureCard and model.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.FutureCardModel;

public abstract class FutureCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @Bindable
  protected FutureCardModel futureCard;

  /**
   * Written with the fully qualified name of the same imported type; it is a separate field, so
   * futureCard and model can hold different objects.
   */
  @Bindable
  protected com.miretra.android.flow.conversations.model.FutureCardModel model;

  protected FutureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }
}
