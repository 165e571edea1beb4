/*
 * Concrete binding for a dialog layout that maps the root and six id-tagged views into the
 * superclass fields. It accepts a CommonDialogModel through setVariable or setModel and tracks
 * pending work in a dirty-flag word guarded by the instance lock. Its binding pass writes nothing
 * to the views and only clears the flags, so the model is held for other code to read.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBinding18 extends CommonDialogBinding17 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is the root, so
   * the six ids take slots 1 to 6 and the array has 7 entries.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts as -1 (every bit set), and the constructor's invalidateAll leaves it nonzero, so
   * hasPendingBindings reports true until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
    sViewsWithIds.put(com.miretra.android.R.id.imageview_dialog, 2);
    sViewsWithIds.put(com.miretra.android.R.id.tv_title, 3);
    sViewsWithIds.put(com.miretra.android.R.id.tv_msg, 4);
    sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 5);
    sViewsWithIds.put(com.miretra.android.R.id.tv_share_directly, 6);
  }

  public CommonDialogBinding18(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 98 is recognised; any other id leaves the binding unchanged and returns
    // false, so the caller knows the variable does not belong here.
    if (98 == variableId) {
      setModel((CommonDialogModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private CommonDialogBinding18(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, which here is also the id map's order.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setModel(@Nullable CommonDialogModel model) {
    this.mModel = model;
  }

}
