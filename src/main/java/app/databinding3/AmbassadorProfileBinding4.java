/*
 * Abstract base for a profile-row data binding. The constructor hands the already-inflated root,
 * avatar, status and badge views to public final fields, and the model objects sit in protected
 * variables. Concrete subclasses supply the four abstract setters that callers use to push models
 * in. The other protected and @Bindable fields have no setter declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;
import analytics4.UserProfileClickedEvent;

public abstract class AmbassadorProfileBinding4 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final TextView statusText;

  public final ImageView badgeImage;

  protected UserProfileModel userProfile;

  protected AmbassadorModel ambassador;

  protected String profileName;

  protected String profileBio;

  protected String profileTitle;

  protected ProfileStreak profileStreak;

  protected UserProfileClickedEvent profileStateModel;


  @Bindable

  protected AmbassadorModel Ambassador;


  @Bindable

  protected String Heading;


  @Bindable

  protected ProfileStreak streak;

  protected AmbassadorProfileBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView statusText, ImageView badgeImage) {
    // The base constructor runs first and takes _localFieldCount, which sizes the base class's
    // tracking of observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.badgeImage = badgeImage;
  }

  public abstract void setAmbassador(AmbassadorModel ambassador);

  public abstract void setProfileName(String profileName);

  public abstract void setUserProfile(UserProfileModel userProfile);

  public abstract void setProfileTitle(String profileTitle);
}
