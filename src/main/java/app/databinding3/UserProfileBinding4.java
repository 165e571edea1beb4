/*
 * Binding for a user profile screen: an included UserProfileBaseBinding header, avatar and banner
 * images, a name text, a postList RecyclerView and a SwipeRefreshLayout. Callers supply the title
 * and the UserProfileModel through the two abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBinding4 extends ViewDataBinding {
  /**
   * Included binding built before this one and passed to the constructor; its own views are
   * reached through it.
   */
  public final UserProfileBaseBinding headerInclude;

  public final ImageView avatarImage;

  public final ImageView bannerImage;

  public final TextView nameText;

  public final RecyclerView postList;

  public final SwipeRefreshLayout refreshLayout;

  protected String title;

  protected UserProfileModel profile;

  protected UserProfileBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UserProfileBaseBinding headerInclude, ImageView avatarImage, ImageView bannerImage,
      TextView nameText, RecyclerView postList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.nameText = nameText;
    this.postList = postList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Both setters are implemented by the subclass; until they are called, title and profile are
   * null.
   */
  public abstract void setTitle(String title);

  public abstract void setProfile(UserProfileModel profile);
}
