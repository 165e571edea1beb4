/*
 * Resolves a layout whose root LinearLayout becomes the container and whose label is found by id,
 * then runs an empty binding pass. No variable is stored, and executeBindings writes no views,
 * only clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class TitledLinearLayoutBinding extends TitledLinearBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.label, 1);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public TitledLinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, the root at 0 and the label at 1, matching the single id entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TitledLinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]);
    // The container is the root, so its tag is cleared here before setRootTag links the root to
    // this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int sourceId, Object object) {
    return true ;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // One flag bit marks the initial pass; hasPendingBindings() stays true until executeBindings() clears it.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
