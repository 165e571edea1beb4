/*
 * Binds a small delete-list item layout made of a root constraint container and a single message
 * text view, carrying one bindable DeleteItemListModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.DeleteItemListModel;

public abstract class DeleteItemListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Protected with no setter here, so it is written by a subclass or by code in this package.
   */
  @Bindable
  protected DeleteItemListModel deleteItemList;

  protected DeleteItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }
}
