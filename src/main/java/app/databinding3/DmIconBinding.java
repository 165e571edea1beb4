/*
 * Keeps the seven views of a DM icon row as final fields and declares setIconInfo, through which a
 * subclass receives the DmIconInfo to display. No getter is declared, so the bound value in
 * mIconInfo can be read only inside subclasses, and it is null until the setter is called.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.user.getUserDetail.DmIconInfo;

public abstract class DmIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected DmIconInfo mIconInfo;

  /**
   * nameText, timeText, countText and statusText are all TextView and are listed in a different
   * order from the fields. A swap compiles but fills the wrong label.
   */
  protected DmIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, ConstraintLayout contentLayout, ImageView iconView,
      TextView nameText, TextView timeText, TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.iconView = iconView;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  public abstract void setIconInfo(@Nullable DmIconInfo iconInfo);
}
