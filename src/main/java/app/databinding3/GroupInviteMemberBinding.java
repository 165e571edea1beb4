/*
 * Exposes one member row for a group invite link: avatar, name, role text and their LinearLayout
 * container, plus a bindable member record. The record type is the Member class nested in
 * GroupInviteLinkDetailResponse.Result.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.group.GroupInviteLinkDetailResponse;

public abstract class GroupInviteMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView roleText;

  /**
   * No setter is declared here, so a concrete subclass fills this field and decides which of the
   * four views it drives.
   */
  @Bindable
  protected GroupInviteLinkDetailResponse.Result.Member mMember;

  protected GroupInviteMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, LinearLayout container, TextView roleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.container = container;
    this.roleText = roleText;
  }
}
