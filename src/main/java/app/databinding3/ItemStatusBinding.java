/*
 * Status row binding with no layout variables: its constructor forwards component, root and local
 * field count to ViewDataBinding and keeps the RelativeLayout row, status TextView and status
 * ImageView.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout statusRow, TextView statusText, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusRow = statusRow;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public final RelativeLayout statusRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;
}
