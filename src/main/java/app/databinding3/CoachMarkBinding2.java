/*
 * Abstract data-binding base for a coach-mark overlay: a RelativeLayout root holding an image and
 * a content layout, plus the coach mark to display.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.CoachMark;

public abstract class CoachMarkBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  protected CoachMark coachMark;

  @NonNull
  public final RelativeLayout root;

  /**
   * The views arrive already inflated and are stored once; only the coach mark is set after
   * construction.
   */
  protected CoachMarkBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView imageView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  public abstract void setCoachMark(@Nullable CoachMark coachMark);
}
