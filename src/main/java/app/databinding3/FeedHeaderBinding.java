/*
 * Binding for a feed header: an avatar, a nested ProfileStreakBinding3 under the name
 * mediaBinding, the root layout, and title and date texts, with a FeedHeaderDto variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.FeedHeaderDto;

public abstract class FeedHeaderBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ProfileStreakBinding3 mediaBinding;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView dateText;

  /**
   * Null until a subclass assigns it; binding expressions that read it see null before then.
   */
  protected FeedHeaderDto feedHeader;

  protected FeedHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage,
      ProfileStreakBinding3 mediaBinding, ConstraintLayout rootLayout,
      TextView titleText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.mediaBinding = mediaBinding;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
  }
}
