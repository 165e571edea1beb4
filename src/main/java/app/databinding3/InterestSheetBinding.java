/*
 * Wraps an interest bottom-sheet layout rooted at a CoordinatorLayout. It hands the parent binding
 * the profile image, container, close icon, title and subtitle texts, interest widget holder,
 * interest widget and action button. No variable feeds any view: setVariable ignores its input and
 * executeBindings only clears the dirty bit, so callers must fill the views themselves.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.view.widgets.HapticButton;

public class InterestSheetBinding extends SelfInterestDetailBottomSheetBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Each view id maps to a slot in the nine-entry array built by mapBindings; slot 0 is the
		// coordinator root.
		sViewsWithIds.put(com.miretra.android.R.id.iv_profile, 1);
		sViewsWithIds.put(com.miretra.android.R.id.clt_container, 2);
		sViewsWithIds.put(com.miretra.android.R.id.iv_close, 3);
		sViewsWithIds.put(com.miretra.android.R.id.tv_title, 4);
		sViewsWithIds.put(com.miretra.android.R.id.tv_sub_title, 5);
		sViewsWithIds.put(com.miretra.android.R.id.ll_interestWidget, 6);
		sViewsWithIds.put(com.miretra.android.R.id.interest_widget, 7);
		sViewsWithIds.put(com.miretra.android.R.id.btn_action, 8);
	}

	private long mDirtyFlags = -1L;

	public InterestSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private InterestSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the parent constructor's parameter order, which differs from slot
		// order, so a new view needs both a table entry and a matching position here.
		super(bindingComponent, root, 0
				, (HapticButton) bindings[8]
				, (ConstraintLayout) bindings[2]
				, (InterestWidget) bindings[7]
				, (AppCompatImageView) bindings[3]
				, (UserImageView) bindings[1]
				, (LinearLayoutCompat) bindings[6]
				, (CoordinatorLayout) bindings[0]
				, (TextView) bindings[5]
				, (TextView) bindings[4]
		);
		// Only the root tag is cleared; the other views were found by id rather than by tag.
		this.coordinator.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only bit this binding uses.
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
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
