/*
 * Exposes the views of an onboarding intro screen as final fields (three constraint layouts, an
 * image container with two images, a button bar, barriers, a title, a subtitle, five labels and
 * two dividers) and declares a bindable intro screen model that the abstract setter supplies to a
 * subclass. The get-started button is not a field; it is looked up on the root each time it is
 * asked for.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.onboarding.ObIntroScreenDomainModel;

public abstract class ObIntroScreenBinding extends ViewDataBinding {
  /**
   * Filled through setIntroScreen; null until that is called.
   */
  @Bindable
  protected ObIntroScreenDomainModel introScreen;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The frame layout contains the image views placed inside it in the layout.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  /**
   * The two barriers only position the views they reference.
   */
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView subtitleText;

  /**
   * Five separate label views; none of them is set in this class.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Plain views with no data of their own.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  protected ObIntroScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout topLayout, ConstraintLayout middleLayout,
      ConstraintLayout bottomLayout, FrameLayout imageContainer, ImageView imageView,
      ImageView iconView, LinearLayoutCompat buttonBar, Barrier startBarrier, Barrier endBarrier,
      TextView subtitleText, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, View dividerTop, View dividerBottom) {
    // Runs the superclass first; every view field below is assigned once, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.iconView = iconView;
    this.buttonBar = buttonBar;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /** The intro screen's "Get started" button (@id/btn_get_started). */
  public View getBtnGetStarted() { return getRoot().findViewById(com.miretra.android.R.id.btn_get_started); }

  /**
   * The only setter declared here; null is allowed.
   */
  public abstract void setIntroScreen(@Nullable ObIntroScreenDomainModel introScreen);
}
