/*
 * Wraps a refreshable list layout so code can reach its root, swipe-refresh container and list
 * through typed fields. mapBindings() finds the two id'd children, and the constructor passes them
 * to the base class.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no observed fields. Its executeBindings() only clears the flags, so it never
 * writes to its views.
 */
public class HomeListBinding extends RefreshableListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root; the swipe layout and the list get indexes 1 and 2.
    sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 1);
    sViewsWithIds.put(com.miretra.android.R.id.rv_home, 2);
  }

  /**
   * Starts at -1 so hasPendingBindings() reports pending work until invalidateAll() runs in the constructor.
   */
  private long mDirtyFlags = -1L;

  public HomeListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only a non-zero value matters here: it keeps hasPendingBindings() true until the pass
        // runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The arguments follow the base class's order: root, list, then swipe
    // layout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing a value.
    return true;
  }
}
