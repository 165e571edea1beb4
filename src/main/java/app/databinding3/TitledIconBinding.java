/*
 * Holds a row's ConstraintLayout container, an icon and a label TextView, and binds one title
 * string through the abstract setTitle.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitledIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rowContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected String mTitle;

  protected TitledIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowContainer, ImageView icon, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowContainer = rowContainer;
    this.icon = icon;
    this.labelText = labelText;
  }

  public abstract void setTitle(@Nullable String title);
}
