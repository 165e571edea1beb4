/*
 * Binds a coordinator-rooted layout that holds a swipe-refresh container and a recycler view, and
 * hands both views to the inherited base binding. The public constructor maps the inflated tree
 * into a three-slot array, casts slots 1 and 2 to their widget types, tags the root and schedules
 * a first rebind. Only one variable id is accepted, and it is routed to setClubHeader. Pending
 * work is tracked in mDirtyFlags, which is read and cleared under the object lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader;

public class ClubsNotJoinedBinding extends JoinedClubFeedBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the swipe
   * layout takes slot 1 and the recycler takes slot 2.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.swipe_layout_library, 1);
    sViewsWithIds.put(com.miretra.android.R.id.recycler_joined_club, 2);
  }

  // views
  @NonNull
  private final CoordinatorLayout mRootView;

  /**
   * Starts at -1L, with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ClubsNotJoinedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ClubsNotJoinedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]
        );
    this.mRootView = (CoordinatorLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flag word instead of OR-ing into it, so any earlier pending bits collapse
        // into this single full-refresh bit.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves the header unchanged and returns false.
    if (98 == variableId) {
      setClubHeader((ClubHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClubHeader(@Nullable ClubHeader clubHeader) {

    this.clubHeader = clubHeader;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and resets the flags under the lock. No view is written here.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
