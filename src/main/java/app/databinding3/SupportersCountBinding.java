/*
 * Wraps a layout holding a ticker count view and an emoji layout, and binds no variables. After
 * construction it only tracks whether a rebind is pending. invalidateAll sets a single bit and
 * requests a rebind, and executeBindings just clears dirtyFlags, so this binding never sets any
 * view value itself.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.view.widgets.EmojisLayout;
import com.robinhood.ticker.TickerView;

public class SupportersCountBinding extends EmojiTickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    // The count view in slot 1 and the emoji layout in slot 2 are found by id. Slot 0, a
    // LinearLayout, comes from its tag.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tv_supporters_count, 1);
    viewsWithIds.put(R.id.emoji_layout, 2);
  }

  public SupportersCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private SupportersCountBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (EmojisLayout) bindings[2]
        , (LinearLayout) bindings[0]
        , (TickerView) bindings[1]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 0x1, so hasPendingBindings returns true until the first executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing is all that is needed, since no variable or observed field feeds these views.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
