/*
 * Holds a frame-layout root and an options column for a ShareableSelector variable, which has no
 * accessor in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.shareable.ShareableSelector;

public abstract class ShareableSelectorBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter named root.
   */
  public final FrameLayout rootLayout;

  /**
   * This class adds no option views to this column.
   */
  public final LinearLayout optionsLayout;

  protected ShareableSelector mShareableSelector;

  protected ShareableSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, LinearLayout optionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.optionsLayout = optionsLayout;
  }
}
