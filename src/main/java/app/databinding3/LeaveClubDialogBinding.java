/*
 * Binds the dialog_leave_club layout's four text views: title, message, and positive and negative
 * texts. No values are bindable, so callers inflate the dialog and set the texts and click
 * listeners on these fields themselves.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class LeaveClubDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView negativeText;

  /**
   * All four arguments are TextViews, so their order alone decides which view becomes the title,
   * message, positive or negative field.
   */
  protected LeaveClubDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView positiveText, TextView negativeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
  }

  @NonNull
  public static LeaveClubDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveClubDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The dialog is inflated without a parent, so the caller supplies getRoot() to the dialog.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_leave_club, null, false, component);
  }
}
