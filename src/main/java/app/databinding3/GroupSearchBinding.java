/*
 * Locates the views of a search screen, including an app bar, a header, a toolbar, a search view,
 * two RecyclerViews and a send button, none of which have binding expressions. The binding keeps
 * only a dirty flag that the first pass clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.miretra.android.R;

public class GroupSearchBinding extends SearchToolbarBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	
	/**
	 * Maps seven view ids to slots 1–7. The root coordinator sits at slot 0.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	
	static {
		viewsWithIds.put(R.id.app_bar_layout, 1);
		viewsWithIds.put(R.id.dynamic_header, 2);
		viewsWithIds.put(R.id.rl_toolbar, 3);
		viewsWithIds.put(R.id.rlSearch, 4);
		viewsWithIds.put(R.id.rv_selected, 5);
		viewsWithIds.put(R.id.rv_compliment, 6);
		viewsWithIds.put(R.id.send_button, 7);
	}
	
	// views
	
	private final CoordinatorLayout rootLayout;
	
	private long mDirtyFlags = -1L;
	
	public GroupSearchBinding(DataBindingComponent bindingComponent, View root) {
		// Eight slots, the root plus the seven mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}
	
	private GroupSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the superclass parameter order, so the search view (slot 4) is passed
		// before the toolbar (slot 3).
		super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LinearLayout) bindings[2], (SearchView)
				bindings[4], (Toolbar) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[5], (TextView)
				bindings[7]);
		// The root coordinator is kept in this class and its tag is cleared.
		this.rootLayout = (CoordinatorLayout) bindings[0];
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
		// No expressions to apply. Clearing the flag ends the pending state.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
