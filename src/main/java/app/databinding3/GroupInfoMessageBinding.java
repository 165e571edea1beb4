/*
 * Abstract binding for a single group info message TextView. It keeps a text variable and the
 * model in protected fields, plus a separate @Bindable field of the same model type named model.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.group.feedModel.GroupInfoMessageModel;

public abstract class GroupInfoMessageBinding extends ViewDataBinding {
  public final TextView messageText;

  protected String groupInfoText;

  protected GroupInfoMessageModel groupInfoMessage;


  @Bindable

  protected GroupInfoMessageModel model;

  protected GroupInfoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
