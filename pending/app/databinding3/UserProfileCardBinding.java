/*
 * Abstract data-binding holder for a profile card layout. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding, then stores eight child references
 * in public final fields, one of which (actionView) is typed BaseButtonImageBinding rather than
 * View. Three nullable protected fields hold the user, headline and location layout variables, and
 * their abstract setters leave storing and rebinding to a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileCardBinding extends ViewDataBinding {

  /**
   * Arguments are positional and assigned in the order they arrive, so a call that swaps the two
   * TextViews still compiles.
   */
  protected UserProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, View dividerView, ProfileSectionView headerView,
      ConstraintLayout contentLayout, RecyclerView itemList, BaseButtonImageBinding actionView,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.actionView = actionView;
    this.countText = countText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ProfileSectionView headerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final BaseButtonImageBinding actionView;

  @NonNull
  public final TextView countText;

  @Nullable
  protected UserProfileModel mUser;

  @Nullable
  protected String mHeadline;

  @Nullable
  protected String mLocation;

  public abstract void setUser(@Nullable UserProfileModel user);

  public abstract void setHeadline(@Nullable String headline);

  public abstract void setLocation(@Nullable String location);
}
