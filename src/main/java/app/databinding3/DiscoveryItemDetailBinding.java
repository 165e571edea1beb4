/*
 * Holds a relative-layout root, a details column and two texts for one DiscoveryItemDetail; the
 * constructor only stores the views, and the class declares no inflate method and no accessor for
 * the variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.DiscoveryItemDetail;

public abstract class DiscoveryItemDetailBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final LinearLayout detailsLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  protected DiscoveryItemDetail mDiscoveryItem;

  protected DiscoveryItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, LinearLayout detailsLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
