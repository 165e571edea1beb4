/*
 * Abstract data-binding base for a locked recommendation row, bound to a LockedStatus value. The
 * row is a container holding an image, a lock icon, a row layout, and title and subtitle text. A
 * generated subclass passes the inflated views to the constructor and implements setLockedStatus.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RecommendationsModel;

public abstract class LockedRecommendationBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  protected RecommendationsModel.LockedStatus lockedStatus;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The views are stored once as final references; only the locked status changes after
   * construction.
   */
  protected LockedRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatImageView lockIcon, ConstraintLayout container,
      LinearLayout rowLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.lockIcon = lockIcon;
    this.container = container;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations receive a nested RecommendationsModel.LockedStatus value, which may be null.
   */
  public abstract void setLockedStatus(
      @Nullable RecommendationsModel.LockedStatus lockedStatus);
}
