/*
 * Carries two text variables and no view references; the constructor passes only the base
 * arguments to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  protected String mPrimaryText;

  protected String mSecondaryText;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
