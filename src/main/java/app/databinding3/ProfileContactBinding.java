/*
 * Exposes a profile contact row's container, avatar, title and detail views and keeps one bindable
 * ProfileContactModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.ProfileContactModel;

public abstract class ProfileContactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  /**
   * This is bindable without a setter here, so a concrete subclass assigns it and decides which
   * views it drives.
   */
  @Bindable
  protected ProfileContactModel mContact;

  protected ProfileContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView avatarImage, TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.detailText = detailText;
  }
}
