/*
 * Holds direct references to the views of an ambassador layout, a nested profile binding and one
 * name text view, and three bindable values the layout can read: a title, a user profile and an
 * ambassador model. Callers pass values through the three abstract setters, and a concrete
 * subclass decides how each value reaches the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorBinding3 extends ViewDataBinding {
  /**
   * A binding for an included layout, so the views inside it are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final AmbassadorProfileBinding3 headerView;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected String title;

  @Bindable
  protected UserProfileModel userProfile;

  @Bindable
  protected AmbassadorModel ambassador;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it; the two views are stored exactly as passed.
   */
  protected AmbassadorBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AmbassadorProfileBinding3 headerView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.nameText = nameText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);
}
