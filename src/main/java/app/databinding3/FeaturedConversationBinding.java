/*
 * Binds a featured conversation tile, a root container, a title and an icon, to two bindable
 * values: the SubSection it shows and a click-listener interface.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.home.SubSection;
import com.miretra.android.interfaces.FeaturedConversationClickInterface;

public abstract class FeaturedConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @Bindable
  protected SubSection subSection;

  /**
   * Stored like any other bindable value; this class attaches it to no view itself, so clicks
   * reach it only through whatever reads this field.
   */
  @Bindable
  protected FeaturedConversationClickInterface clickListener;

  protected FeaturedConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
