/*
 * Abstract binding for a person row. Its constructor stores an avatar, name and username
 * TextViews, a follow progress widget, a barrier and a follow action typed
 * AmbassadorProfileBinding10. Three nullable layout variables hold the username, the person
 * response and an ambassador model.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.view.widgets.follow.FollowViewProgress;

public abstract class DorbeDorItemBinding extends ViewDataBinding {

  protected DorbeDorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView avatarImage, AmbassadorProfileBinding10 followAction,
      FollowViewProgress followProgress, TextView nameText, TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.avatarImage = avatarImage;
    this.followAction = followAction;
    this.followProgress = followProgress;
    this.nameText = nameText;
    this.usernameText = usernameText;
  }

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView avatarImage;

  /**
   * followAction is typed as another binding class, AmbassadorProfileBinding10, not as a View.
   */
  @NonNull
  public final AmbassadorProfileBinding10 followAction;

  @NonNull
  public final FollowViewProgress followProgress;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  @Nullable
  protected String mUsername;

  @Nullable
  protected DorbeDorItemResponseDTO mPerson;

  /**
   * mAmbassador has no abstract setter in this class, unlike mUsername and mPerson, so setUsername
   * and setPerson are the only variable setters declared here.
   */
  @Nullable
  protected AmbassadorModel mAmbassador;

  public abstract void setUsername(@Nullable String username);

  public abstract void setPerson(@Nullable DorbeDorItemResponseDTO person);
}
