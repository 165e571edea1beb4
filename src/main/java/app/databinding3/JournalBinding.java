/*
 * Holds seven views of a journal layout and three bindable values: a JournalAddResponseModel, an
 * overlay-wrapped BlankGeneralModel and a plain journal text string. No setters or getters are
 * declared here, so only subclasses set and read these fields, and all three start out null.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class JournalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected JournalAddResponseModel mJournalResponse;

  /**
   * The generic argument fixes the wrapped type, so a FilledWithOverlay of any other model type
   * will not compile here.
   */
  @Bindable
  protected FilledWithOverlay<BlankGeneralModel> mOverlayUser;

  @Bindable
  protected String mJournalText;

  /**
   * The parameters start with rootLayout and titleText, while the fields are declared
   * alphabetically. The ImageView arguments iconView and avatarView sit next to each other, and
   * swapping them still compiles.
   */
  protected JournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView iconView, ImageView avatarView,
      RecyclerView listView, TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.countText = countText;
    this.iconView = iconView;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.titleText = titleText;
  }
}
