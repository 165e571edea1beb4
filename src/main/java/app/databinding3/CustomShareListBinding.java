/*
 * Abstract share-list row binding: a ConstraintLayout root with a text view and a nested profile
 * binding, plus protected title and user-model variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CustomShareListModel;

public abstract class CustomShareListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * This is a nested binding object rather than a View, so its views are reached through that
   * binding's own fields.
   */
  public final AmbassadorProfileBinding3 shareItem;

  public final TextView shareText;

  protected String shareTitle;

  protected CustomShareListModel.UserModel shareUserModel;

  protected CustomShareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AmbassadorProfileBinding3 shareItem, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shareItem = shareItem;
    this.shareText = shareText;
  }
}
