/*
 * Binds a group introduction panel made of six text views (title, subtitle, count, detail, footer
 * and action) and a ConstraintLayout. Each reference is final and set once by the constructor, and
 * the GroupIntroResponse is kept as the only bound variable, with no setter or getter declared
 * here.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.GroupIntroResponse;

public abstract class GroupIntroBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView detailText;

  public final TextView footerText;

  public final TextView actionText;

  /**
   * Null until a subclass or code in this package assigns it.
   */
  protected GroupIntroResponse groupIntro;

  protected GroupIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleText, TextView subtitleText, TextView countText,
      TextView detailText, TextView footerText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.actionText = actionText;
  }
}
