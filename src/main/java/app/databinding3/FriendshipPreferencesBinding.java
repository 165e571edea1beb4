/*
 * Wraps the four views of the friendship preferences dialog and builds itself from
 * R.layout.dialog_friendship_preferences through either of two inflate methods. It has no bindable
 * variable, so it holds only view references. The returned root is unattached, so the caller must
 * place getRoot() in its container.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class FriendshipPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  protected FriendshipPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView iconView, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public static FriendshipPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component so callers need not pass one. Both overloads end in
    // the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static FriendshipPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToRoot false inflates the root without any parent layout
    // params.
    return ViewDataBinding.<FriendshipPreferencesBinding>inflateInternal(inflater, R.layout.dialog_friendship_preferences, null, false, bindingComponent);
  }
}
