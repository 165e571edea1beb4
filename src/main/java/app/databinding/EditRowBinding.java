/*
 * Holds typed references to eight views of an editable row: two text views, an edit text, a frame
 * layout, two image views and two relative layouts. A concrete subclass finds them in the inflated
 * layout and passes them to the constructor, which stores each one once in a final field. No
 * variables are bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditRowBinding extends ViewDataBinding {

  public final TextView titleText;

  public final EditText inputField;

  public final FrameLayout frameLayout;

  public final ImageView leftIcon;

  public final RelativeLayout leftLayout;

  public final ImageView rightIcon;

  public final RelativeLayout rightLayout;

  public final TextView valueText;

  /**
   * Passes the binding component, root and local field count to the base class; the remaining
   * arguments are stored as given, in parameter order.
   */
  protected EditRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText inputField, FrameLayout frameLayout, ImageView leftIcon,
      RelativeLayout leftLayout, ImageView rightIcon, RelativeLayout rightLayout,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputField = inputField;
    this.frameLayout = frameLayout;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.valueText = valueText;
  }
}
