/*
 * Pairs an icon ImageView with its ConstraintLayout container and takes a ShareCardListIconDto
 * through the abstract setIconDto, leaving the concrete subclass to map the DTO onto the icon.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.share.ShareCardListIconDto;

public abstract class ShareCardIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  protected ShareCardListIconDto iconDto;

  protected ShareCardIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  /**
   * Null is permitted, and the implementing subclass decides what a null DTO shows.
   */
  public abstract void setIconDto(@Nullable ShareCardListIconDto iconDto);
}
