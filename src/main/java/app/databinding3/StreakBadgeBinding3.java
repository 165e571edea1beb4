/*
 * Holds the nine views of the streak badge bottom sheet, including a Lottie animation view, plus a
 * bindable UserStreakBadgeResponse. Callers inflate it from R.layout.dialog_bottom_streak and then
 * call setStreakBadge, which a subclass implements to receive the response. The root comes back
 * unattached, so the caller adds it to its container.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.lwcore.model.UserStreakBadgeResponse;

public abstract class StreakBadgeBinding3 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * LottieAnimationView plays vector animations from the Lottie library and is also an ImageView
   * subtype, so image calls work on it too.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * No getter is declared, so the bound response cannot be read back through this class from
   * outside.
   */
  @Bindable
  protected UserStreakBadgeResponse mStreakBadge;

  /**
   * The parameters match the field declaration order one to one. Adding a view means inserting it
   * at the same position in both lists, plus an assignment below.
   */
  protected StreakBadgeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView badgeImage, LinearLayout bottomLayout,
      LottieAnimationView animationView, RecyclerView listView, ConstraintLayout rootLayout,
      TextView footerText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.bottomLayout = bottomLayout;
    this.animationView = animationView;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setStreakBadge(@Nullable UserStreakBadgeResponse streakBadge);

  @NonNull
  public static StreakBadgeBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, reaching the same inflateInternal call as the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static StreakBadgeBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false return the root detached, without parent layout params.
    return ViewDataBinding.<StreakBadgeBinding3>inflateInternal(inflater, R.layout.dialog_bottom_streak, null, false, bindingComponent);
  }
}
