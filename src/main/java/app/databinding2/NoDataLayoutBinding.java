/*
 * Concrete no-data binding: it finds the title and subtitle by id and takes the RelativeLayout
 * from slot 0, then passes them to NoDataBinding. It has no variables or expressions, so a
 * bindings pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class NoDataLayoutBinding
    extends NoDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // no_data_subtitle fills slot 1 and no_data_title fills slot 2; the constructor passes slot 2
    // as titleText and slot 1 as subtitleText, so this order differs from the parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_data_subtitle, 1);
    sViewsWithIds.put(R.id.no_data_title, 2);
  }

  public NoDataLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills three slots, 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int localFieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until the requested pass runs
        // executeBindings.
        this.mDirtyFlags = 0x1L;
    }
        requestRebind();
  }

  private NoDataLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]
        );
        this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
