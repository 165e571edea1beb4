/*
 * Abstract coach-mark binding that keeps the title, container, button row and two text views
 * handed over at construction; the CoachMark model comes in through setCoachMark.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.CoachMark;

public abstract class CoachMarkBinding4 extends ViewDataBinding {
  public final TextView titleText;

  public final RelativeLayout coachMarkLayout;

  public final LinearLayout buttonLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected CoachMark coachMark;

  protected CoachMarkBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout coachMarkLayout, LinearLayout buttonLayout,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coachMarkLayout = coachMarkLayout;
    this.buttonLayout = buttonLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Abstract, so every concrete subclass decides how the CoachMark it receives reaches the views
   * above.
   */
  public abstract void setCoachMark(CoachMark coachMark);
}
