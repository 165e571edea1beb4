/*
 * Holds the views of a dialog layout: a CoordinatorLayout, a ConstraintLayout, an icon, a title, a
 * message and two button TextViews. A single bindable dialog model can be read back through
 * getDialogModel. This class declares no setter for that model, so any assignment to it happens
 * outside this class.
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

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding15 extends ViewDataBinding {
  @Bindable
  protected CommonDialogModel mDialogModel;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * The buttons are plain TextViews, not Button widgets.
   */
  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView negativeButton;

  protected CommonDialogBinding15(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ConstraintLayout content, ImageView iconView,
      TextView titleView, TextView messageView, TextView positiveButton, TextView negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.content = content;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  /**
   * Returns the stored model as it is, or null if nothing has been assigned.
   */
  @Nullable
  public CommonDialogModel getDialogModel() {
    return mDialogModel;
  }
}
