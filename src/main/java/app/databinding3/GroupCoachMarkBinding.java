/*
 * Binding for a coach mark over a group list: title, body and hint texts, a relative mark layout
 * and a linear button layout, driven by a GroupListCoachMark.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.GroupListCoachMark;

public abstract class GroupCoachMarkBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RelativeLayout markLayout;

  public final LinearLayout buttonLayout;

  public final TextView bodyText;

  public final TextView hintText;

  protected GroupListCoachMark coachMark;

  protected GroupCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout markLayout, LinearLayout buttonLayout, TextView bodyText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.markLayout = markLayout;
    this.buttonLayout = buttonLayout;
    this.bodyText = bodyText;
    this.hintText = hintText;
  }

  /**
   * Abstract; the subclass decides how the coach mark reaches the views. Before it is called,
   * coachMark is null.
   */
  public abstract void setCoachMark(GroupListCoachMark coachMark);
}
