/*
 * Abstract data-binding base for a streaks layout with a count text, a goal text and a progress
 * bar for each; the constructor forwards the component, root and local field count to
 * ViewDataBinding and keeps the four views as public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.user.Streaks;

public abstract class StreaksBinding extends ViewDataBinding {
  public final TextView streakCountText;

  public final ProgressBar streakProgress;

  public final TextView goalText;

  public final ProgressBar goalProgress;

  /**
   * Streaks model slot for subclasses; no code here sets or reads it.
   */
  protected Streaks mStreaks;

  protected StreaksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView streakCountText, ProgressBar streakProgress,
      TextView goalText, ProgressBar goalProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streakCountText = streakCountText;
    this.streakProgress = streakProgress;
    this.goalText = goalText;
    this.goalProgress = goalProgress;
  }
}
