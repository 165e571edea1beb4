/*
 * Gives typed access to the views of a card layout. The views are a ConstraintLayout root, a frame
 * container, top and bottom divider views, an icon, a label, and three RelativeLayout panels.
 * There are no bindable values, so the class only holds views, and the superclass handles the root
 * view and field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  protected ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrame, View topDivider, View bottomDivider,
      ConstraintLayout rootLayout, ImageView iconImage, RelativeLayout leftPanel,
      TextView labelText, RelativeLayout rightPanel, RelativeLayout bottomPanel) {
    // The superclass call has to come first in a Java constructor. It records the binding
    // component, root view and observed local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.labelText = labelText;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
  }
}
