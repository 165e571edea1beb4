/*
 * Holds the icon and perk text views of the item_ambassador_perk layout and one bindable perk name
 * string. Callers get an instance through inflate, which inflates that layout without a parent,
 * and then pass the name to setPerkName, whose body a concrete subclass supplies.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class AmbassadorPerkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView perkText;

  @Bindable
  protected String mPerkName;

  protected AmbassadorPerkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView perkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.perkText = perkText;
  }

  public abstract void setPerkName(@Nullable String perkName);

  @NonNull
  public static AmbassadorPerkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, and it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmbassadorPerkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the row detached, so the caller adds it to its own
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ambassador_perk, null, false, component);
  }
}
