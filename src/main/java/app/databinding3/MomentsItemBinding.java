/*
 * Holds the avatar, name and time views of a moments list item and the MomentsDataModel they show.
 * The views are fixed at construction and handed to ViewDataBinding with the root and local field
 * count.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.MomentsDataModel;

public abstract class MomentsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  protected MomentsDataModel moments;

  protected MomentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
