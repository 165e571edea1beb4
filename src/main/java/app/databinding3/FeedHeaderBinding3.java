/*
 * Exposes a feed header's avatar, container, name and time views and keeps one bindable
 * FeedHeaderDto. With no setter or inflate method here, both the views and the mHeader value come
 * from a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.FeedHeaderDto;

public abstract class FeedHeaderBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * This field is protected and has no setter in this class, so outside code cannot change it
   * through this type.
   */
  @Bindable
  protected FeedHeaderDto mHeader;

  protected FeedHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ConstraintLayout container, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
