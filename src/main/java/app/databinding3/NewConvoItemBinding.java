/*
 * Exposes a row built from time and name texts, an icon and a RelativeLayout, and keeps one
 * bindable NewConvoDataItem.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

public abstract class NewConvoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The item is bindable but has no setter here; a concrete subclass fills it and decides which of
   * the four views it drives.
   */
  @Bindable
  protected NewConvoDataItem mItem;

  protected NewConvoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, RelativeLayout rowLayout, TextView nameText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.rowLayout = rowLayout;
    this.nameText = nameText;
    this.iconImage = iconImage;
  }
}
