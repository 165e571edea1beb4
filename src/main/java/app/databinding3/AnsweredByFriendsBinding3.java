/*
 * Binds a layout with a list and a title to four nullable inputs: name and subtitle strings, a
 * friends-answer response object and a blank general model. Only the RecyclerView and the title
 * TextView are held as views. The list gets no adapter here, so its contents depend on whatever
 * the owner attaches.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.AnsweredByFriends;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class AnsweredByFriendsBinding3 extends ViewDataBinding {
  @Bindable
  protected String mNameText;

  @Bindable
  protected String mSubtitleText;

  /**
   * A response DTO bound directly to the views, with no mapping step in this class.
   */
  @Bindable
  protected AnsweredByFriends mFriendsModel;

  @Bindable
  protected BlankGeneralModel mBlankModel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the two view references after the parent constructor has registered the root.
   */
  protected AnsweredByFriendsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleView = titleView;
  }

  public abstract void setFriendsModel(@Nullable AnsweredByFriends friendsModel);

  public abstract void setBlankModel(@Nullable BlankGeneralModel blankModel);

  public abstract void setNameText(@Nullable String nameText);

  public abstract void setSubtitleText(@Nullable String subtitleText);
}
