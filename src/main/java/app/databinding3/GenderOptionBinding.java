/*
 * Holds the three views of an option row (a check image, its LinearLayout container and a label)
 * plus a nullable FriendShipGenderOptionModel that a subclass reads to fill them; no setter for
 * the model is declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.userPreference.FriendShipGenderOptionModel;

public abstract class GenderOptionBinding extends ViewDataBinding {
  public final LinearLayout itemLayout;

  public final ImageView checkImage;

  public final TextView labelText;

  @Nullable
  protected FriendShipGenderOptionModel genderOption;

  protected GenderOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage, LinearLayout itemLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
  }
}
