/*
 * Binding over a frame layout with three texts, countText, likesText and commentsText, and two
 * plain View references, backButton and closeButton. It declares no variables, so it only gives
 * typed access to these views.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameStatsBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final TextView countText;

  public final TextView likesText;

  public final TextView commentsText;

  /** The close control at the top of the image edit screens (backButton and closeButton are the names they use). */
  public final View backButton;

  public final View closeButton;

  /**
   * backButton and closeButton are both plain View, so swapping them in the call compiles without
   * error; the order must be kept.
   */
  protected FrameStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView countText, TextView likesText, TextView commentsText,
      View backButton, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.countText = countText;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }
}
