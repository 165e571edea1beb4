/*
 * Abstract data-binding base for a club location block. It holds final references to its two
 * layouts, icon, three text lines, label and LocationFeedTag, plus protected fields for the bound
 * values and a click handler. A generated subclass supplies the inflated views through the
 * constructor and implements the setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.view.widgets.LocationFeedTag;

import analytics4.UserProfileClickedEvent;

public abstract class ClubLocationBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView label;

  @NonNull
  public final LocationFeedTag locationTag;

  @NonNull
  protected String subtitle;

  @Nullable
  protected ClubInfoModel clubInfo;

  @NonNull
  protected String title;

  @NonNull
  protected String location;

  @NonNull
  protected UserLocationModel userLocation;

  @Nullable
  protected Boolean visible;

  @NonNull
  protected Long userId;

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  protected UserProfileClickedEvent handler;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps
   * each view. The argument order differs from the field order, so a subclass must follow the
   * parameter list rather than the field list when passing views.
   */
  protected ClubLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout rootLayout, LocationFeedTag locationTag, TextView label,
      ImageView iconView, TextView line1, TextView line2, TextView line3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootLayout = rootLayout;
    this.locationTag = locationTag;
    this.label = label;
    this.iconView = iconView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  public abstract void setLocation2(@Nullable String location2);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * The user id is a boxed Long, so null is a possible value distinct from zero.
   */
  public abstract void setUserId(@Nullable Long userId);

  public abstract void setTitle(@Nullable String title);
}
