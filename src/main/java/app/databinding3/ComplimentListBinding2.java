/*
 * Binds a coordinator layout holding one RecyclerView that has no binding expressions. The binding
 * only locates the two views and keeps a single dirty flag that the first pass clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public class ComplimentListBinding2 extends CoordinatorListBinding4 {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	
	@Nullable
	private static final SparseIntArray viewsWithIds;
	
	static {
		
		includes = null;
		viewsWithIds = new SparseIntArray();
		// The RecyclerView goes to slot 1. The root is found at slot 0 through its binding tag.
		viewsWithIds.put(R.id.compliment_rv, 1);
	}
	
	private long mDirtyFlags = -1L;
	
	public ComplimentListBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}
	
	private ComplimentListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means nothing is observed, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (RecyclerView) bindings[1]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and reports every variable id as accepted.
		return true;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// There are no expressions to apply, so a pass only clears the flag and ends the pending
		// state.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
