package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no observed fields. Its i() only clears the flags, so it never
 * writes to its views.
 */
public class HomeListBinding extends RefreshableListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 1);
    sViewsWithIds.put(com.miretra.android.R.id.rv_home, 2);
  }

  /**
   * Starts at -1 so v() reports pending work until y() runs in the constructor.
   */
  private long mDirtyFlags = -1L;

  public HomeListBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, the swipe layout at 1 and the recycler at 2, matching the
    // constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void i() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean v() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void y() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    K();
  }

  private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.root.setTag(null);
    R(root);
    y();
  }

  @Override
  protected boolean E(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean T(int variableId, Object variable) {
    return true;
  }
}
