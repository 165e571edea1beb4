/*
 * Typed holder for the category_clubs_list_bttom_sheet_dialog layout: it keeps the root, close
 * button, header image, coordinator, club list and two texts, creates instances through inflate
 * with no parent, and carries one DiscoveryItemData variable with an abstract setter and a plain
 * getter. The club list's adapter and layout manager are not set here, so whoever inflates the
 * sheet must supply them.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.DiscoveryItemData;

public abstract class CategoryClubsListBottomSheetBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter named root.
   */
  public final LinearLayout rootLayout;

  public final AppCompatImageView closeButton;

  public final ImageView headerImage;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView clubsList;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * getDiscoveryItem returns this field unchanged; it is null until a value is written.
   */
  protected DiscoveryItemData mDiscoveryItem;

  protected CategoryClubsListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, AppCompatImageView closeButton, ImageView headerImage,
      CoordinatorLayout coordinatorLayout, RecyclerView clubsList, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.coordinatorLayout = coordinatorLayout;
    this.clubsList = clubsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static CategoryClubsListBottomSheetBinding inflate(LayoutInflater inflater) {
    // Falls through to the two-argument inflate with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryClubsListBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the sheet container or dialog must take the returned root view.
    return ViewDataBinding.<CategoryClubsListBottomSheetBinding>inflateInternal(inflater, R.layout.category_clubs_list_bttom_sheet_dialog, null, false, component);
  }

  public abstract void setDiscoveryItem(DiscoveryItemData discoveryItem);

  public DiscoveryItemData getDiscoveryItem() {
    return mDiscoveryItem;
  }
}
