/*
 * Holds an avatar and a name view for a profile header, with seven bindable fields: a user model
 * and six strings in two groups of three. This class declares no setters or getters for these
 * fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class ProfileHeaderBinding6 extends ViewDataBinding {
  @Bindable
  protected UserProfileModel mUser;

  @Bindable
  protected String mNameText;

  @Bindable
  protected String mUsernameText;

  @Bindable
  protected String mBioText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameView;

  /**
   * Unlike the m-prefixed strings above, these three fields have no prefix; both groups hold
   * Strings.
   */
  @Bindable
  protected java.lang.String headline;

  @Bindable
  protected java.lang.String subheadline;

  @Bindable
  protected java.lang.String bio;

  protected ProfileHeaderBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameView = nameView;
  }
}
