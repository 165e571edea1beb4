/*
 * Exposes a relationship row's avatar, badge, name, status, time and action icon views as final
 * fields, with a bindable relationship data item and a title string that a subclass reads when
 * binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RelationShipModel;

public abstract class RelationShipBinding extends ViewDataBinding {
  /**
   * Typed as the nested Data class inside RelationShipModel.Result; no setter is declared here.
   */
  @Bindable
  protected RelationShipModel.Result.Data relationData;

  @Bindable
  protected String title;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView actionIcon;

  protected RelationShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ConstraintLayout rootLayout, ImageView badgeImage, TextView nameText,
      TextView statusText, TextView timeText, ImageView actionIcon) {
    // Runs the superclass first, then assigns the seven view fields once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.actionIcon = actionIcon;
  }
}
