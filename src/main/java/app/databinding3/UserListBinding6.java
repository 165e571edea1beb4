/*
 * Concrete binding for a screen with an included common toolbar above a RecyclerView of users; it
 * has no variables of its own. mapBindings fills three slots: the root ConstraintLayout at 0, the
 * included toolbar binding at 1 and the list at 2. A rebind only clears this binding's flag and
 * forwards to the toolbar. Invalidation and pending checks likewise cover both bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.BR;
import com.miretra.android.R;

import app.dialog.binding.BaseButtonImageBinding;

public class UserListBinding6 extends RecyclerListBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_user_list, 2);
  }

  // 0x1: toolbar, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public UserListBinding6(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserListBinding6(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // Field count 1 gives one observer slot, id 0, which onFieldChange routes to the toolbar.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.dialog.binding.BaseButtonImageBinding) bindings[1]
        );
    this.root.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebinds are scheduled through
    // this one.
    this.setContainedBinding(baseButton);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only a BR._all change of the toolbar sets bit 0x1; other ids return false.
   */
  private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Passes the owner on so the toolbar observes with the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    baseButton.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs even when no bit is set here, so the toolbar always gets its own pass.
    executeBindingsOn(baseButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (baseButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    baseButton.invalidateAll();
    requestRebind();
  }
}
