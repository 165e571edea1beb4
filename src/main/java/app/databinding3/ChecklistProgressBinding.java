/*
 * Wires a progress-card layout that binds no variables: the constructor maps the root and four
 * id-mapped views into an array and passes them to ProgressCardBinding. The dirty-flag methods
 * only track whether a rebind is still pending. executeBindings sets no view values, so the views
 * show whatever the layout or other callers give them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChecklistProgressBinding extends ProgressCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view ids to slots 1 through 4 of the bindings array; slot 0 is the root, found
   * through its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.miretra.android.R.id.tv_ob_progress_text, 1);
    sViewsWithIds.put(com.miretra.android.R.id.ic_arrow, 2);
    sViewsWithIds.put(com.miretra.android.R.id.img_ob_progress_done, 3);
    sViewsWithIds.put(com.miretra.android.R.id.pgbar_checklist, 4);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public ChecklistProgressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ChecklistProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the root's binding tag once mapping has read it; setRootTag then links the root to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses, so after invalidateAll hasPendingBindings
        // reports true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
