/*
 * Holds a linear-layout root and one label TextView, and takes the label's string through an
 * abstract setter.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StringLabelBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView label;

  /**
   * Write-only from outside, since there is no getter for it.
   */
  protected String mLabelText;

  protected StringLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.label = label;
  }

  public abstract void setLabelText(String labelText);
}
