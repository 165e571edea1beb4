/*
 * Binds the club_circular_header_item layout: two ConstraintLayouts, a ShapeableImageView avatar,
 * title and subtitle texts, and one bindable JoinedClubsHeader. The static inflate pair is the way
 * in: the one-argument form picks up the app-wide default DataBindingComponent and hands off to
 * the deprecated two-argument form, which calls ViewDataBinding.inflateInternal. No setter for the
 * header exists here, so a concrete subclass owns how mHeader is filled.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.JoinedClubsHeader;

public abstract class ClubCircularHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected JoinedClubsHeader mHeader;

  protected ClubCircularHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentLayout, ShapeableImageView avatarImage,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ClubCircularHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered through
    // DataBindingUtil.setDefaultComponent, which may be null, and that value is passed on
    // unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubCircularHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item comes back detached, and the root's own layout params from
    // the XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.club_circular_header_item, null, false, component);
  }
}
