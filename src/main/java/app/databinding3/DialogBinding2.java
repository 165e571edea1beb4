/*
 * Wraps a dialog layout so code can reach its coordinator root, container, image and three text
 * views through typed fields. mapBindings() finds the five id'd views, and the constructor hands
 * them to the base class by index.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no observed fields. Its executeBindings() only clears the dirty flags, so it
 * never writes to its views.
 */
public class DialogBinding2 extends CoordinatorContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the root; these ids give the other five views indexes 1 to 5 so mapBindings()
    // collects them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
    sViewsWithIds.put(com.miretra.android.R.id.img_dialog, 2);
    sViewsWithIds.put(com.miretra.android.R.id.tv_title, 3);
    sViewsWithIds.put(com.miretra.android.R.id.tv_msg, 4);
    sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 5);
  }

  /**
   * Starts at -1 so hasPendingBindings() reports pending work even before the constructor calls invalidateAll().
   */
  private long mDirtyFlags = -1L;

  public DialogBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // Only a non-zero value matters here: it keeps hasPendingBindings() true until the next
        // pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The arguments follow the base constructor's order, so index 5 comes
    // before 4 and 3.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root's layout tag, then tags the root with this binding so the binding can be
    // found from the view.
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
    // Reports every variable id as set, though no value is stored.
    return true;
  }

}
