/*
 * Abstract binding of the club info dialog layout: it keeps a reference to each view the layout
 * names and to three bindable variables, while the subclass decides how setting a variable updates
 * those views. inflate builds it from club_info_layout_new. The getters return the stored fields,
 * so they reflect whatever the subclass setters last stored.
 */
package app.ui.clubfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.club.revamp.LayoutIds;
import club.ui.ClubInfoViewModel;
import com.miretra.android.club.data.model.ClubInfoHeaderModel;

/**
 * Holds the views of club_info_layout_new (the club info dialog: toolbar, club header, copy-link
 * row, member list and leave-club row) and its three variables.
 */
public abstract class ClubInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout statusBar;

  /**
   * The included toolbar layout, held as its own view binding rather than as a plain view.
   */
  @NonNull
  public final ClubInfoToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView countText;

  /**
   * In the subclass this slot is bound to the copy-link row (txt_copy_link), not to a subtitle.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerView;

  @Bindable
  protected ClubInfoViewModel mBoundViewModel;

  @Bindable
  protected ClubInfoHeaderModel.ClubInfo mClubInfo;

  /** Text colour of the header texts ("#RRGGBB"); null keeps the layout's colours. */
  @Bindable
  protected String mDescription;

  /**
   * The caller passes each view already found. _localFieldCount is the number of observable fields
   * the base watches, and the subclass passes 0.
   */
  protected ClubInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout statusBar, ClubInfoToolbarBinding toolbar, NestedScrollView scrollView,
      ImageView imageView, TextView titleText, TextView descriptionText, TextView countText,
      TextView subtitleView, RecyclerView recyclerView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  public abstract void setBoundViewModel(@Nullable ClubInfoViewModel boundViewModel);

  @Nullable
  public ClubInfoViewModel getBoundViewModel() {
    return mBoundViewModel;
  }

  public abstract void setClubInfo(@Nullable ClubInfoHeaderModel.ClubInfo clubInfo);

  @Nullable
  public ClubInfoHeaderModel.ClubInfo getClubInfo() {
    return mClubInfo;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ClubInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<ClubInfoHeaderBinding>inflateInternal(inflater, LayoutIds.club_info_layout_new, null, false, bindingComponent);
  }
}
