/*
 * Holds the six views of a dialog layout as final fields plus a bindable CommonDialogModel. There
 * is no setter, getter or inflate method here, so only subclasses read or write the model field,
 * and it is null until one does.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding3 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CommonDialogModel mDialogModel;

  /**
   * The root CoordinatorLayout comes first here, although rootLayout is the fourth field declared.
   * Callers must follow this parameter order, not the field order.
   */
  protected CommonDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, ConstraintLayout contentLayout, Button actionButton,
      RecyclerView listView, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
