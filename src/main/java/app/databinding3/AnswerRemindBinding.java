/*
 * Keeps final references to the views of one inflated layout, plus three bindable values, as an
 * abstract ViewDataBinding that a concrete subclass extends. The layout has a ConstraintLayout
 * root, two barriers, a progress bar, an avatar image and three text views. The subclass passes in
 * views it has already located. This class hands the root and local field count to the superclass
 * first, then stores each view in its matching field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AnswerByWithRemindStatus;

public abstract class AnswerRemindBinding extends ViewDataBinding {
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  /**
   * The three bindable values are protected and have no setter here, so only subclasses or code in
   * this package can assign them. Each one holds null until that happens.
   */
  @Bindable
  protected String answerText;

  @Bindable
  protected String questionText;

  @Bindable
  protected AnswerByWithRemindStatus remindStatus;

  protected AnswerRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier titleBarrier, Barrier avatarBarrier, ProgressBar progressBar,
      ConstraintLayout rootLayout, TextView nameText, ImageView avatarImage, TextView timeText,
      TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarrier = titleBarrier;
    this.avatarBarrier = avatarBarrier;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.distanceText = distanceText;
  }
}
