/*
 * Concrete binding for a row showing a following count in a TickerView, with an add button and a
 * followers label; it has no bound variables. mapBindings fills a five-slot array, using the id
 * table for slots 1 to 4 and placing the root LinearLayout at slot 0. The private constructor
 * passes those views to TickerRowBinding. The dirty flag only records whether executeBindings has
 * run since the last invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class FollowingCountBinding extends TickerRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.tv_following_count, 2);
    sViewsWithIds.put(R.id.following_add_button, 3);
    sViewsWithIds.put(R.id.tv_followers_text, 4);
  }

  private long mDirtyFlags = -1L;

  public FollowingCountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  private FollowingCountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // Cast order follows the superclass parameter list, not slot order: slot 3 is the add button
    // image and slot 2 is the TickerView.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[0], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[4], (com.robinhood.ticker.TickerView) bindings[2]);
    this.topRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id, so callers never see a variable rejected.
      return true;
  }
}
