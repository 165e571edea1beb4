/*
 * Binds a daily info card layout made of a constraint barrier, two constraint containers, an icon,
 * title and subtitle text views and a nested binding, with one bindable DailyInfoCardModel.
 * Callers use the fields to reach views, and the model has no setter in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel;

public abstract class DailyInfoCardBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that aligns to the outermost edge of the views it
   * references; it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Nested binding of type FooterBinding2; the included layout's views are reached through it.
   */
  @NonNull
  public final FooterBinding2 header;

  @Bindable
  protected DailyInfoCardModel dailyInfoCard;

  protected DailyInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout contentLayout, ConstraintLayout bodyLayout, ImageView icon,
      TextView title, TextView subtitle, FooterBinding2 header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.bodyLayout = bodyLayout;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.header = header;
  }
}
