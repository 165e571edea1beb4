/*
 * Binds the invalid_dob_dialog layout: it exposes the dialog's title, icon, body and OK texts as
 * final fields and offers static inflate methods that build the binding with no parent view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class InvalidDobDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView okText;

  protected InvalidDobDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView bodyText, TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.okText = okText;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the two-argument form.
   */
  @NonNull
  public static InvalidDobDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvalidDobDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the dialog's content view is the returned root, which the caller
    // places itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.invalid_dob_dialog, null, false, component);
  }
}
