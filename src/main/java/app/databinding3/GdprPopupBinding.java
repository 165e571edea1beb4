/*
 * Binding for the GDPR pop-up: a consent check box, a message text, the root and a confirm button,
 * with the GDPRPopUpModel they display.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel;

public abstract class GdprPopupBinding extends ViewDataBinding {
  public final CheckBox consentBox;

  public final TextView messageText;

  public final RelativeLayout rootLayout;

  public final Button confirmButton;

  protected GDPRPopUpModel gdprModel;

  protected GdprPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox consentBox, TextView messageText, RelativeLayout rootLayout, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentBox = consentBox;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
  }

  /**
   * Implemented by the subclass. It is the only public member declared for supplying the model,
   * which stays null until this is called.
   */
  public abstract void setGdprModel(GDPRPopUpModel gdprModel);
}
