/*
 * Holds typed references to the views of the checklist achievement dialog layout (a Lottie
 * animation, an action button and two texts) plus three data variables for its binding
 * expressions. inflate builds the layout detached from any parent and returns the binding, so the
 * caller must place getRoot() itself. getDescription and getSubtitle expose the same two text
 * views under other names.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.response.Cta;

public abstract class AchievementChecklistBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final AppCompatButton actionButton;

  public final TextView titleText;

  public final TextView descriptionText;

  protected String titleValue;

  protected String subtitleValue;

  protected Cta achievement;

  /**
   * Runs super first so the base class sets up the root and its table of _localFieldCount observed
   * fields before the four view references are stored; each final field is set exactly once here.
   */
  protected AchievementChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatButton actionButton, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /** The @id/title text (bound into descriptionText) under the name the achievement dialog reads. */
  public TextView getDescription() { return descriptionText; }

  /** The @id/subtitle text (bound into titleText). */
  public TextView getSubtitle() { return titleText; }

  public static AchievementChecklistBinding inflate(LayoutInflater inflater) {
    // Passes the process-wide default binding component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AchievementChecklistBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AchievementChecklistBinding>inflateInternal(inflater, com.miretra.android.R.layout.dialog_checklist_achievement, null, false, component);
  }
}
