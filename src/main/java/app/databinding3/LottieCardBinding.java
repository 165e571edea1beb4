/*
 * Holds the views of a card built around a Lottie animation: root, content and footer layouts,
 * four image views, a LottieAnimationView and a FillPathTextView. It also keeps a nullable
 * BlankGeneralModel for a subclass to bind, with no setter declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class LottieCardBinding extends ViewDataBinding {
  public final ImageView arrowImage;

  public final LottieAnimationView animationView;

  public final ConstraintLayout footerLayout;

  public final FillPathTextView fillTextView;

  public final ImageView leadingImage;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final ImageView closeImage;

  public final ConstraintLayout rootLayout;

  @Nullable
  protected BlankGeneralModel blankGeneralModel;

  /**
   * Views arrive in a different order from the field declarations, and four of them are ImageViews
   * and three are ConstraintLayouts, so swapping two of the same type compiles and wires the wrong
   * view.
   */
  protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView leadingImage,
      LottieAnimationView animationView, ImageView iconImage, ConstraintLayout footerLayout,
      ImageView arrowImage, FillPathTextView fillTextView, ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.leadingImage = leadingImage;
    this.animationView = animationView;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
    this.fillTextView = fillTextView;
    this.closeImage = closeImage;
  }
}
