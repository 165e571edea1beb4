/*
 * Holds the views of a pop-up layout as final fields, which are set once in the constructor, and
 * keeps one nullable bindable model. Applying that model to the icon, title and linCta views is
 * left to a concrete subclass through the abstract setter.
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

/**
 * Pop-up views: an icon, a title and a LinearLayout of linCta. The bindable variable is the
 * nested Cta model.
 */
public abstract class AmbassadorPopUpBinding extends ViewDataBinding {
  @Bindable
  protected AmbassadorModel.PopUp.Cta mCtaModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout linCta;

  @NonNull
  public final TextView titleView;

  protected AmbassadorPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout linCta, TextView titleView) {
    // The local field count tells the parent how many observable fields this binding watches. The
    // view references are stored only after the parent has taken the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.linCta = linCta;
    this.titleView = titleView;
  }

  /**
   * Accepts null. What the binding then does with the model is decided by the concrete subclass.
   */
  public abstract void setCtaModel(@Nullable AmbassadorModel.PopUp.Cta cta);
}
