/*
 * Binds a two-view layout, a root layout and a list, that declares no variables and observes
 * nothing, so its binding cycle only tracks one full-refresh bit and then clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public class DailyPostsBinding extends RecyclerContainerBinding3 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // The list is the only view found by id; slot 0 is the root, which is located through its
    // binding tag.
    VIEWS_WITH_IDS.put(R.id.recycler_daily_posts, 1);
  }

  public DailyPostsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }

  private DailyPostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
    // Clears the tag that mapBindings used to find the root, so the view's tag is free for other
    // uses.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit this class sets, so hasPendingBindings reports true only between
      // invalidateAll and the next executeBindings.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables; every id is reported as handled.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound to the views, so a binding pass only clears the mask.
    synchronized(this) {
      this.dirtyFlags = 0L;
    } 
  }
}
