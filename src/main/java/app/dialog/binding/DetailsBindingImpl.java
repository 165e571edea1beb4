/*
 * Maps the details layout's views into the DetailsBinding fields and binds no data: it has no
 * variables, observes no fields and its executeBindings only clears the dirty bits. sViewsWithIds
 * gives each view id its slot in the array mapBindings returns, and the constructor casts those
 * slots into the parent's fields, taking slot 0 as the root ConstraintLayout.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miretra.android.lwcommonui.IdRes;

public class DetailsBindingImpl extends DetailsBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.detailTitleText, 1);
    sViewsWithIds.put(IdRes.bottomDivider, 2);
    sViewsWithIds.put(IdRes.detailSubtitleText, 3);
    sViewsWithIds.put(IdRes.middleDivider, 4);
    sViewsWithIds.put(IdRes.detailValueText, 5);
    sViewsWithIds.put(IdRes.topDivider, 6);
    sViewsWithIds.put(IdRes.detailFooterText, 7);
  }

  private final ConstraintLayout mboundView0;

  public DetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0 plus the seven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields since nothing is observed; the casts follow the DetailsBinding parameter
    // order, so slot 2 becomes bottomDivider and slot 1 titleText.
    super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[4], (View) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's binding tag is cleared once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the bits is the whole pass, which turns hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
}
