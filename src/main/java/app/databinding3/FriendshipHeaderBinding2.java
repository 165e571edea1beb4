/*
 * Stores the views of a header row, plus one bindable header model. The views are an avatar, four
 * text views, two divider views and two barriers inside a ConstraintLayout. The constructor saves
 * each located view after the superclass records the root. The model field has no setter here, so
 * only a subclass or code in this package can assign it, and until then it is null.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public abstract class FriendshipHeaderBinding2 extends ViewDataBinding {
  /**
   * topBarrier and bottomBarrier follow the outer edge of the views they reference. Text that
   * grows, shrinks or is hidden shifts anything constrained to them.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mutualText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View bottomDivider;

  /**
   * The type arguments fix the model to ContactResponse.Result.MiretraUsers and
   * SearchHeaderModel. A HeaderModel with other type arguments cannot be stored here.
   */
  @Bindable
  protected HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel> headerModel;

  /**
   * Arguments map one to one onto fields of the same name. Swapping two same-typed arguments would
   * compile and silently bind the wrong views, for example statusText with actionText, or
   * topDivider with bottomDivider.
   */
  protected FriendshipHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, View topDivider, ConstraintLayout rootLayout,
      ImageView avatarImage, TextView nameText, TextView mutualText, TextView statusText,
      TextView actionText, View bottomDivider) {
    // The superclass must receive the root and local field count before the subclass binds
    // anything through these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.topDivider = topDivider;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.mutualText = mutualText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.bottomDivider = bottomDivider;
  }
}
