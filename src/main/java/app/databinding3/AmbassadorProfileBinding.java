/*
 * Declares the views and bound values for an ambassador profile layout. A concrete subclass
 * supplies the setters and writes the values into the views. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores the four views it is
 * given.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView flagImage;

  protected UserProfileModel userProfile;

  protected AmbassadorModel ambassador;

  protected String name;

  protected String description;

  /**
   * It is held like the other values, but it has no abstract setter declared here.
   */
  protected UserProfileClickedEvent badgeState;

  protected AmbassadorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView avatar, TextView title, ImageView flagImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.title = title;
    this.flagImage = flagImage;
  }

  /**
   * Each setter takes null. How null is shown is up to the implementing class.
   */
  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setName(@Nullable String name);

  public abstract void setDescription(@Nullable String description);
}
