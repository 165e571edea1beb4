/*
 * Binds a user list screen made of an included toolbar and a list view, with no variables of its
 * own. A full rebind marks the toolbar selected, sets its label from a string resource, and then
 * runs the toolbar's own pending bindings. onFieldChange() maps slot 0 to bit 0x1.
 * setLifecycleOwner() and hasPendingBindings() also pass through to the toolbar.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

public class UserListBinding3 extends AcceptedInviteListFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The toolbar layout is included at index 1 under the root and becomes stateView.
    sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {1}, new int[] {com.miretra.android.R.layout.app_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.rv_user_list, 2);
  }

  /**
   * Bit 0x1 is set by the slot 0 handler and 0x2 only by invalidateAll(); the initial -1 reports
   * pending work until the constructor calls invalidateAll().
   */
  private long mDirtyFlags = -1L;

  public UserListBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Handler for slot 0: field id 0 sets bit 0x1 and returns true; any other field id is ignored.
   */
  private boolean onViewModelChanged(StateBaseBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included toolbar's own observations follow the same lifecycle.
    this.stateView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll() sets 0x2, so the toolbar's selected state and label are applied on full rebinds
    // only. A toolbar change (0x1) does not reapply them.
    if ((dirtyFlags & 0x2L) != 0) {

        this.stateView.setSelected(true);
        this.stateView.setLabel(getRoot().getResources().getString(com.miretra.android.R.string.accepted_invites));
    }
    // Runs on every pass, not only full ones, so the toolbar's pending changes are applied
    // together with this layout.
    ViewDataBinding.executeBindingsOn(this.stateView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (stateView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning 0x2 drops any earlier bits; 0x2 on its own already triggers the only guarded
        // block.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so its own bindings rerun in full.
    this.stateView.invalidateAll();
    requestRebind();
  }

  private UserListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (StateBaseBinding) bindings[1]
        );
    this.root.setTag(null);
    // Routes the toolbar's rebind requests through this binding.
    setContainedBinding(this.stateView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((StateBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing a value.
    return true;
  }
}
