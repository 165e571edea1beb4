/*
 * Abstract data-binding base for a user club list item with a card, image, name, count and action
 * button. It also provides static factories that inflate item_user_club_layout into it. The
 * one-argument inflate forwards to the two-argument form with the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class UserClubItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView clubCard;

  @NonNull
  public final ImageView clubImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  protected UserClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView clubCard, ImageView clubImage, TextView countText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.clubCard = clubCard;
    this.clubImage = clubImage;
    this.countText = countText;
    this.nameText = nameText;
  }

  @NonNull
  public static UserClubItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserClubItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // view itself. The cast relies on the layout being generated as this binding type.
    return (UserClubItemBinding) inflateInternal(
      inflater, R.layout.item_user_club_layout, null, false, component);
  }
}
