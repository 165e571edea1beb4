/*
 * Exposes a relationship card's avatar and badge images, a loading ProgressBar, the root
 * ConstraintLayout, and name, age, location and bio texts. It keeps two bindable values, a status
 * string and one RelationShipModel.Result.Data entry, and neither has a setter here, so a concrete
 * subclass assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RelationShipModel;

public abstract class RelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView bioText;

  @Bindable
  protected String mStatus;

  /**
   * The type is the Data class nested in RelationShipModel.Result, so this binding holds one such
   * entry rather than the whole response.
   */
  @Bindable
  protected RelationShipModel.Result.Data mRelationship;

  /**
   * avatarImage and badgeImage share the ImageView type, and the four texts share TextView, so
   * argument order alone maps them to their fields.
   */
  protected RelationshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ProgressBar loadingBar, ConstraintLayout rootLayout,
      TextView nameText, ImageView badgeImage, TextView ageText, TextView locationText,
      TextView bioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.ageText = ageText;
    this.locationText = locationText;
    this.bioText = bioText;
  }
}
