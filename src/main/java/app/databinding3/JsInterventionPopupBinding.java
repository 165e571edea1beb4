/*
 * Binds the fragment_js_intervention_full_popup layout: a close Button, a dismiss ImageView, a
 * FrameLayout and a RelativeLayout for the popup body, and title and message texts. Nothing is
 * bindable, so callers inflate it and then set texts and click listeners on the public fields
 * directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class JsInterventionPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout popupFrame;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * closeButton and dismissButton have different widget types, a Button and an ImageView, so each
   * click target is wired through its own field.
   */
  protected JsInterventionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, FrameLayout popupFrame, ImageView dismissButton,
      RelativeLayout contentLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.popupFrame = popupFrame;
    this.dismissButton = dismissButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static JsInterventionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent, which may be null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JsInterventionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflation is detached, with a null parent and attach false, so the caller returns or
    // attaches getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_js_intervention_full_popup, null, false, component);
  }
}
