/*
 * Holds the views of a group details screen and one bindable group response. The views include a
 * cover image, icons, a member list, text views, two coachmark views, a header, footer and action
 * bar, and a pull-to-refresh wrapper. The constructor stores each located view after the
 * superclass records the root. The response enters only through the abstract setGroupInfo, which a
 * concrete subclass implements so the layout can read it.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.appdata.dto.response.group.GroupInfoResponse;
import com.miretra.android.flow.group.ui.GroupInfoCoachmark;
import com.miretra.android.flow.group.ui.GroupWidgetCoachmark;

public abstract class GroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupDescription;

  /**
   * infoCoachmark and widgetCoachmark are declared with their own view types rather than View, so
   * their own methods can be called on these fields without a cast.
   */
  @NonNull
  public final GroupInfoCoachmark infoCoachmark;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView postCount;

  @NonNull
  public final GroupWidgetCoachmark widgetCoachmark;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * refreshLayout shows its spinner until setRefreshing(false) is called. A refresh handler that
   * fails without calling it leaves the spinner on screen.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * groupInfo is written only through setGroupInfo below and is null until then. It has no getter
   * in this class.
   */
  @Bindable
  protected GroupInfoResponse groupInfo;

  /**
   * Fields are assigned in the same order the parameters are declared. memberCount, postCount,
   * groupName and groupDescription are all TextView, so passing them in the wrong order still
   * compiles but fills the wrong views.
   */
  protected GroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ConstraintLayout contentLayout, ImageView infoIcon, ImageView shareIcon,
      RecyclerView membersList, TextView groupName, TextView groupDescription,
      GroupInfoCoachmark infoCoachmark, TextView memberCount, TextView postCount,
      GroupWidgetCoachmark widgetCoachmark, RelativeLayout headerLayout, FrameLayout footerFrame,
      LinearLayout actionBar, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.infoIcon = infoIcon;
    this.shareIcon = shareIcon;
    this.membersList = membersList;
    this.groupName = groupName;
    this.groupDescription = groupDescription;
    this.infoCoachmark = infoCoachmark;
    this.memberCount = memberCount;
    this.postCount = postCount;
    this.widgetCoachmark = widgetCoachmark;
    this.headerLayout = headerLayout;
    this.footerFrame = footerFrame;
    this.actionBar = actionBar;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setGroupInfo(@Nullable GroupInfoResponse groupInfo);
}
