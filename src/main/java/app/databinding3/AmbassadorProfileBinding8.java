/*
 * Exposes four views of a profile layout: a ConstraintLayout root, an avatar, a title and a badge.
 * It also keeps seven bindable inputs: user and ambassador models, three strings, a streak and a
 * click event. Each input has an abstract setter that accepts null, so a concrete subclass decides
 * how the inputs reach the views. The view fields are final and are assigned once in the
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

import analytics4.UserProfileClickedEvent;

public abstract class AmbassadorProfileBinding8 extends ViewDataBinding {
  @Bindable
  protected UserProfileModel mUser;

  @Bindable
  protected AmbassadorModel mAmbassador;

  @Bindable
  protected String mNameText;

  @Bindable
  protected String mUsernameText;

  @Bindable
  protected String mBioText;

  @Bindable
  protected ProfileStreak mStreak;

  /**
   * Its type is an analytics click event rather than a view model, yet it is bound in the same way
   * as the other six inputs.
   */
  @Bindable
  protected UserProfileClickedEvent mStreakInfo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView badge;

  /**
   * The root view passed to the parent is kept apart from the root field. That field holds the
   * ConstraintLayout given as the fourth argument.
   */
  protected AmbassadorProfileBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView avatar, TextView titleView, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.titleView = titleView;
    this.badge = badge;
  }

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setNameText(@Nullable String nameText);

  public abstract void setUsernameText(@Nullable String usernameText);

  public abstract void setUser(@Nullable UserProfileModel user);

  public abstract void setStreak(@Nullable ProfileStreak streak);

  public abstract void setBioText(@Nullable String bioText);

  /**
   * Like the other setters, this accepts null, and this class imposes no order on calls to the
   * setters.
   */
  public abstract void setStreakInfo(@Nullable UserProfileClickedEvent streakInfo);
}
