/*
 * Holds the views of the club info layout as final fields, together with the club info value it
 * shows. It offers two inflate methods that build the binding from R.layout.club_info_layout.
 * Callers inflate it first and then call setClubInfo, which a subclass implements; getClubInfo
 * reads mClubInfo back. The inflated root has no parent, so the caller must add it to a container.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.ClubInfoHeader;

public abstract class ClubInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Unlike the other fields, this is a nested binding rather than a View, and the views of the
   * included layout are reached through it.
   */
  @NonNull
  public final BaseButtonImageBinding contentView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a subclass's setClubInfo writes this field, so it stays null, and getClubInfo returns
   * null, until that setter runs.
   */
  @Bindable
  protected ClubInfoHeader.ClubInfo mClubInfo;

  /**
   * The parameter order differs from the field order, and the fields are assigned by name. Callers
   * must pass views in this parameter order, because swapping two TextViews such as cityText and
   * dateText still compiles.
   */
  protected ClubInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, NestedScrollView scrollView,
      RecyclerView recyclerView, LinearLayout linearLayout, BaseButtonImageBinding contentView,
      TextView cityText, TextView countText, TextView dateText, TextView nameText,
      TextView aboutText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cityText = cityText;
    this.countText = countText;
    this.dateText = dateText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.nameText = nameText;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.aboutText = aboutText;
    this.tagText = tagText;
    this.recyclerView = recyclerView;
  }

  public abstract void setClubInfo(@Nullable ClubInfoHeader.ClubInfo clubInfo);

  public ClubInfoHeader.ClubInfo getClubInfo() {
    return mClubInfo;
  }

  @NonNull
  public static ClubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default binding component, so both overloads inflate the same
    // layout the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ClubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, with no parent layout
    // params applied.
    return ViewDataBinding.<ClubInfoBinding>inflateInternal(inflater, R.layout.club_info_layout, null, false, bindingComponent);
  }
}
