/*
 * Binds the dialog_confirm_dob layout, made of a title, an icon, a hint and two further text
 * views. It declares no bindable values, so callers fill the views directly after inflating. The
 * static inflate methods create it detached from any parent.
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

public abstract class ConfirmDobDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView negativeText;

  protected ConfirmDobDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView hintText, TextView positiveText,
      TextView negativeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.hintText = hintText;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
  }

  @NonNull
  public static ConfirmDobDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDobDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the caller must place the root itself, for
    // example as a dialog's content view.
    return ViewDataBinding.<ConfirmDobDialogBinding>inflateInternal(inflater, R.layout.dialog_confirm_dob, null, false, component);
  }
}
