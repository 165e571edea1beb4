/*
 * Binds a word card layout with a custom FillPathTextView, two RecyclerViews, an image, an info
 * container and seven plain text views, and carries two bindable values, a WordUnfilledModel and a
 * UserProfileModel. It declares no setters or inflate methods, so both values and the list
 * adapters are supplied from outside this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.WordUnfilledModel;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class WordUnfilledBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * A custom text view from the app's widgets package; anything it draws beyond plain text is
   * defined in that class.
   */
  @NonNull
  public final FillPathTextView fillPathText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  /**
   * itemsList and tagsList are separate RecyclerViews, each needing its own adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected WordUnfilledModel wordUnfilled;

  @Bindable
  protected UserProfileModel userProfile;

  /**
   * The seven TextView parameters are interleaved with other views, so callers must keep this
   * exact order; a swap between two TextViews still compiles but binds the wrong view.
   */
  protected WordUnfilledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FillPathTextView fillPathText, LinearLayout infoLayout, TextView hintText,
      TextView subtitleText, RecyclerView itemsList, RecyclerView tagsList, ImageView imageView,
      TextView countText, TextView dateText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.fillPathText = fillPathText;
    this.infoLayout = infoLayout;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.itemsList = itemsList;
    this.tagsList = tagsList;
    this.imageView = imageView;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerText = footerText;
  }
}
