/*
 * Binds three TextViews (left, center and right) and a RelativeLayout; all four references are
 * final and set once by the constructor, and the class declares no variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final TextView leftText;

  public final TextView centerText;

  public final TextView rightText;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView leftText, TextView centerText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
  }
}
