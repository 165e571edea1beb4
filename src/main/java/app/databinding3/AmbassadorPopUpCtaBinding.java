/*
 * Holds the views of a pop-up call-to-action row: an icon, a content layout and a title text. A
 * concrete subclass binds a Cta model onto them. The views are fixed once in the constructor, and
 * the bound model is replaced through setCta, which accepts null.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;

public abstract class AmbassadorPopUpCtaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
  @Bindable
  protected AmbassadorModel.PopUp.Cta cta;

  protected AmbassadorPopUpCtaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  public abstract void setCta(@Nullable AmbassadorModel.PopUp.Cta cta);
}
