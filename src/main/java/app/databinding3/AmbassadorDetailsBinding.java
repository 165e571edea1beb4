/*
 * Binds the ambassador details layout: it keeps final references to its buttons, avatar image,
 * containers, progress bar, two recycler lists and text views, and to a nested profile header
 * binding. It carries three bindable values, an ambassador id and two screen-data objects of the
 * same type. Instances come from the static inflate methods, which build the
 * fragment_ambassador_detais layout without a parent, and the id is then passed through
 * setAmbassadorId.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.flow.common.AmbassadorUsecase;

public abstract class AmbassadorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCta1;

  @NonNull
  public final TextView btnCta2;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Nested binding for an included header layout; its own views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final ProfileHeaderBinding pageHeader;

  /**
   * recyclerJoinedUsers and recyclerPerks are independent; each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerJoinedUsers;

  @NonNull
  public final RecyclerView recyclerPerks;

  @NonNull
  public final RelativeLayout relAmbassadorGift;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView txtAmbassadorPerksTitle;

  @NonNull
  public final TextView txtBadgeNote;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView txtUserJoinedTitle;

  @Bindable
  protected String ambassadorId;

  /**
   * viewState and presenter share the AmbassadorScreenData type but are separate fields, so each
   * can hold a different object.
   */
  @Bindable
  protected AmbassadorUsecase.AmbassadorScreenData viewState;

  @Bindable
  protected AmbassadorUsecase.AmbassadorScreenData presenter;

  /**
   * Views are assigned purely by parameter position; many parameters share a type, for example two
   * RecyclerViews, two RelativeLayouts and eight TextViews, so swapped arguments still compile but
   * bind the wrong view.
   */
  protected AmbassadorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCta1, TextView btnCta2, ImageView avatarImage, LinearLayout contentLayout,
      ProgressBar loadingBar, ProfileHeaderBinding pageHeader, RecyclerView recyclerJoinedUsers,
      RecyclerView recyclerPerks, RelativeLayout relAmbassadorGift, RelativeLayout bottomLayout,
      TextView headlineText, TextView phoneText, TextView txtAmbassadorPerksTitle, TextView txtBadgeNote,
      TextView addressText, TextView cityText, TextView txtUserJoinedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta1 = btnCta1;
    this.btnCta2 = btnCta2;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.pageHeader = pageHeader;
    this.recyclerJoinedUsers = recyclerJoinedUsers;
    this.recyclerPerks = recyclerPerks;
    this.relAmbassadorGift = relAmbassadorGift;
    this.bottomLayout = bottomLayout;
    this.headlineText = headlineText;
    this.phoneText = phoneText;
    this.txtAmbassadorPerksTitle = txtAmbassadorPerksTitle;
    this.txtBadgeNote = txtBadgeNote;
    this.addressText = addressText;
    this.cityText = cityText;
    this.txtUserJoinedTitle = txtUserJoinedTitle;
  }

  /**
   * Abstract, so a concrete subclass decides how the id is stored and applied; null is allowed by
   * the annotation.
   */
  public abstract void setAmbassadorId(@Nullable String ambassadorId);

  /**
   * Convenience overload that uses the process-wide default binding component, which is null
   * unless one was set through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static AmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add it to a container or return it as a screen's view; component may be
    // null.
    return ViewDataBinding.<AmbassadorDetailsBinding>inflateInternal(inflater, R.layout.fragment_ambassador_detais, null, false, component);
  }
}
