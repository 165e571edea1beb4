/*
 * Binds a user list layout that embeds an included toolbar: mapping fills three slots (root,
 * toolbar binding and recycler view), and the toolbar is registered as a contained binding.
 * Invalidation, pending checks, the lifecycle owner and executeBindings all forward to the
 * toolbar, so the two rebind as one unit. This binding sets no values of its own.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class UserListBinding2 extends ListContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root view, slot 0, holds an include tagged common_toolbar whose binding is inflated from
    // the common_toolbar layout into slot 1; rv_user_list is found by id into slot 2.
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {com.miretra.android.R.layout.common_toolbar});
  }
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.miretra.android.R.id.rv_user_list, 2);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public UserListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.dialog.binding.BaseButtonImageBinding) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Routes the toolbar's rebind requests through this binding, so a toolbar change schedules the
    // parent's pass.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onToolbarChanged((app.dialog.binding.BaseButtonImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(app.dialog.binding.BaseButtonImageBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // any property of the included toolbar binding changed
      case 0: {
        synchronized(this) {
                // Marks bit 0x1 and returns true so the library schedules a rebind; other field
                // ids return false and cause none.
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings inside this pass, so the toolbar updates in the same
    // pass as its parent.
    executeBindingsOn(toolbar);
  }
}
