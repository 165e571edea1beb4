/*
 * Binds one call-to-action entry of an ambassador pop-up, an icon, a container and a label, to a
 * bindable AmbassadorModel.PopUp.Cta.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;

public abstract class PopUpCtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  /**
   * Holds a single Cta, the nested type from AmbassadorModel.PopUp, so showing several actions
   * takes one binding each.
   */
  @Bindable
  protected AmbassadorModel.PopUp.Cta cta;

  protected PopUpCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.labelText = labelText;
  }
}
