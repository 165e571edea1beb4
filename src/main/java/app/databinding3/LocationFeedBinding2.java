/*
 * Abstract binding for a location line in a feed. It keeps a tag widget, an icon, and name, city,
 * address, distance and time texts, together with eight protected variables that concrete
 * subclasses fill through the matching abstract setters. The three getters at the end expose some
 * of these views under other names for callers that expect those names.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.view.widgets.LocationFeedTag;

public abstract class LocationFeedBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final LocationFeedTag locationTag;

  public final TextView distanceText;

  public final ImageView locationIcon;

  public final TextView nameText;

  public final TextView cityText;

  public final TextView addressText;

  public final TextView timeText;

  protected String locationTitle;

  /**
   * The boxed Long and Boolean types here let these variables be null when unset, so code reading
   * them must check for null before unboxing, or it throws NullPointerException.
   */
  protected Long locationId;

  protected String locationSubtitle;

  protected Boolean locationFlag;

  protected String locationCity;

  protected UserLocationModel userLocation;

  protected ClubInfoModel clubInfo;

  protected Boolean locationEnabled;

  protected LocationFeedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, LocationFeedTag locationTag,
      TextView distanceText, ImageView locationIcon, TextView nameText, TextView cityText,
      TextView addressText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.locationTag = locationTag;
    this.distanceText = distanceText;
    this.locationIcon = locationIcon;
    this.nameText = nameText;
    this.cityText = cityText;
    this.addressText = addressText;
    this.timeText = timeText;
  }

  public abstract void setLocationTitle(String locationTitle);

  public abstract void setLocationId(Long locationId);

  public abstract void setLocationSubtitle(String locationSubtitle);

  public abstract void setLocationFlag(Boolean locationFlag);

  public abstract void setLocationCity(String locationCity);

  /**
   * Named setLocation rather than after the userLocation field it takes, so callers must use this
   * name.
   */
  public abstract void setLocation(UserLocationModel userLocation);

  public abstract void setClubInfo(ClubInfoModel clubInfo);

  public abstract void setLocationEnabled(Boolean locationEnabled);

  /* The journal holders read these views under their layout ids (layout_name_time_with_club). */
  public TextView getTvName() { return nameText; }
  /**
   * getTvSubTitle returns cityText and getTvClubInfo returns distanceText, so text written through
   * these names lands in those views, not in addressText or timeText.
   */
  public TextView getTvSubTitle() { return cityText; }
  public TextView getTvClubInfo() { return distanceText; }
}
