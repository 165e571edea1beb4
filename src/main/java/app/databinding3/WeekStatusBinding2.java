/*
 * Binds a week-day status to a label's text color. setStatus or setVariable stores the status and
 * sets a dirty bit, and executeBindings turns the selected flag into a color resource and applies
 * it. The root and the TextView are found by binding tag and the day root by id, filling three
 * slots passed to WeekStatusBinding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus;

public class WeekStatusBinding2 extends WeekStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // cl_day_root lands in slot 2; slot 0 is the root and slot 1 the TextView, both located by
    // binding tags.
    sViewsWithIds.put(com.miretra.android.R.id.cl_day_root, 2);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public WeekStatusBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WeekStatusBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.headerLayout.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces the first pass; setStatus adds 0x1, and executeBindings acts on either
        // through the 0x3 mask.
        mDirtyFlags = 0x2L;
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
    // Only variable id 98 is accepted; other ids return false.
    if (98 == variableId) {
      setStatus((WeekStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStatus(WeekStatus Status) {
    this.weekStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setStatus call that lands mid-pass sets its bit
    // afresh and triggers the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Worked case: right after construction status is null, so statusSelected stays false and
    // black_30 is resolved; a status whose getSelected is true yields marine instead.
    WeekStatus status = weekStatus;
    // read status.selected
    boolean statusSelected = false;
    // read status.selected ? @color/marine : @color/black_30
    int statusSelectedColorMarineColorBlack30 = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            if (status != null) {
                // read status.selected
                statusSelected = status.getSelected();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(statusSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read status.selected ? @color/marine : @color/black_30
        statusSelectedColorMarineColorBlack30 = statusSelected ? getColorFromResource(label, com.miretra.android.R.color.marine) : getColorFromResource(label, com.miretra.android.R.color.black_30);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The color is resolved from the label's context on every pass that has a dirty bit set.
        this.label.setTextColor(statusSelectedColorMarineColorBlack30);
    }
  }
}
