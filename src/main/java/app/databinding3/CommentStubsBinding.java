/*
 * Holds a layout of four stub views under a ConstraintLayout root and binds no data. The id table
 * maps each stub's view id to array slots 1 to 4, and the constructor hands those views to the
 * parent in the order 3, 4, 2, 1. executeBindings only clears the single full-refresh bit, so a
 * bind pass changes no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentStubsBinding extends FourDividersBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 0 is kept for the root, which the constructor reads on its own.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.miretra.android.R.id.view_stub_title, 1);
		sViewsWithIds.put(com.miretra.android.R.id.view_stub_name, 2);
		sViewsWithIds.put(com.miretra.android.R.id.view_stub_body, 3);
		sViewsWithIds.put(com.miretra.android.R.id.view_stub_comment, 4);
	}

	@NonNull
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public CommentStubsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private CommentStubsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[3]
				, (View) bindings[4]
				, (View) bindings[2]
				, (View) bindings[1]
		);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Returns true for any id and stores nothing.
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// No view depends on state here, so clearing the bit is the whole pass and makes
			// hasPendingBindings return false.
			mDirtyFlags = 0;
		}
	}
}
