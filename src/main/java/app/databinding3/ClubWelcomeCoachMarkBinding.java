/*
 * Holds the views of a welcome coach mark (a title, a container and a message) plus a
 * ClubWelcomeCoachMarkModel variable; there is no inflate, setter or getter here, so the model is
 * reached only through subclasses or the package.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel;

public abstract class ClubWelcomeCoachMarkBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout container;

  public final TextView messageText;

  protected ClubWelcomeCoachMarkModel mCoachMarkModel;

  protected ClubWelcomeCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.messageText = messageText;
  }
}
