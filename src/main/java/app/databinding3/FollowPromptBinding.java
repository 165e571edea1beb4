/*
 * Concrete binding for a follow prompt sheet that has views but no bound variables. The static id
 * table tells mapBindings which slot of a ten-slot array each id-bearing view lands in; slot 0 is
 * the root CoordinatorLayout. The private constructor casts those slots into the superclass view
 * fields, and invalidateAll then marks the binding dirty. Because there are no expressions to
 * evaluate, executeBindings simply clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.view.widgets.HapticButton;

public class FollowPromptBinding extends OtherUserInterestSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to indices in the bindings array; the numbers must match the casts in the
   * private constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_profile, 1);
    sViewsWithIds.put(R.id.clt_container, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.ll_interest_widget, 5);
    sViewsWithIds.put(R.id.interest_widget, 6);
    sViewsWithIds.put(R.id.cl_bottom_view, 7);
    sViewsWithIds.put(R.id.btn_follow, 8);
    sViewsWithIds.put(R.id.pb_button, 9);
  }

  private long mDirtyFlags = -1L;

  public FollowPromptBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Ten slots cover the root at index 0 and the nine id-mapped views at 1 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private FollowPromptBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0,
        (HapticButton) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.miretra.android.lwcommonui.widgets.filter.InterestWidget) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.miretra.android.lwcommonui.view.AmbassadorUserImageView) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[5], (android.widget.ProgressBar) bindings[9], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.TextView) bindings[4]);
    // Clears the layout tag that data binding placed on the root view, so it is not read as a
    // binding marker again.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Reports every variable id as handled without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }
}
