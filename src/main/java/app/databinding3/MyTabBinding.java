/*
 * Binds three strings to a refreshable list screen that wraps an included toolbar layout held as
 * statusView, alongside an icon, a swipe-refresh list and retry views. setHeader and
 * setEmptyMessage store their string in a parent field, set a dirty bit and request a rebind. A
 * toolbar change reported through onFieldChange sets 0x1, and invalidateAll sets 0x10 and
 * invalidates the included binding too. executeBindings shows or hides the icon from the stored
 * header, applies fixed values to the include on a full refresh, passes the empty message as its
 * label and finally runs the include's own pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ImageBinding;
import app.dialog.binding.StateBaseBinding;
import com.google.android.material.appbar.AppBarLayout;

public class MyTabBinding extends RefreshableListBinding3 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Eight slots in total; slot 1, the app bar, contains the app_toolbar include, which lands
		// in slot 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(1
			, new String[] {"app_toolbar"}
			, new int[] {3}
			, new int[] {com.miretra.android.R.layout.app_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 4);
		sViewsWithIds.put(com.miretra.android.R.id.rv_bucket_feed, 5);
		sViewsWithIds.put(com.miretra.android.R.id.retry_layout, 6);
		sViewsWithIds.put(com.miretra.android.R.id.button_retry, 7);
	}

	@NonNull
	private final FrameLayout mFrameContainer;
	@NonNull
	private final AppBarLayout mAppBar;
	private long mDirtyFlags = -1L;

	public MyTabBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private MyTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields: the included toolbar binding, watched as
		// local field 0.
		super(bindingComponent, root, 1
				, (TextView) bindings[7]
				, (ImageView) bindings[2]
				, (LinearLayout) bindings[6]
				, (RecyclerView) bindings[5]
				, (SwipeRefreshLayout) bindings[4]
				, (StateBaseBinding) bindings[3]
		);
		this.iconImage.setTag(null);
		this.mFrameContainer = (FrameLayout) bindings[0];
		this.mFrameContainer.setTag(null);
		this.mAppBar = (AppBarLayout) bindings[1];
		this.mAppBar.setTag(null);
		// Makes statusView a child of this binding, so its rebind requests go through this one.
		setContainedBinding(this.statusView);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		// The include is invalidated too, so a full refresh re-runs its bindings as well.
		statusView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include counts as pending here.
		if (statusView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so the include uses the same lifecycle owner.
		statusView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (141 == variableId) {
			setErrorMessage((String) variable);
		}
		else if (12 == variableId) {
			setHeader((String) variable);
		}
		else if (34 == variableId) {
			setEmptyMessage((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setErrorMessage(@Nullable String errorMessage) {
		this.headerText = errorMessage;
	}
	@Override
	public void setHeader(@Nullable String header) {
		// Stored in emptyText, which executeBindings reads as the header; bit 0x4 marks it.
		this.emptyText = header;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	@Override
	public void setEmptyMessage(@Nullable String emptyMessage) {
		// Stored in errorText, which executeBindings reads as the empty message; bit 0x8 marks it.
		this.errorText = emptyMessage;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onToolbarChanged((StateBaseBinding) object, fieldId);
		}
		return false;
	}
	private boolean onToolbarChanged(StateBaseBinding ToolbarBinding, int fieldId) {
		// Only fieldId 0, the whole-object change, marks the toolbar dirty; any other property
		// change is reported as not handled.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String header = this.emptyText;
		String emptyMessage = this.errorText;
		boolean emptyTrim = false;
		int androidxDatabindingViewDataBindingSafeUnboxheader = 0;
		java.lang.String headerTrim = null;

		if ((dirtyFlags & 0x14L) != 0) {

				if (header != null) {
					// read header.trim()
					headerTrim = header.trim();
				}

			// Example: header "  " trims to an empty string, so emptyTrim is true and the icon
			// becomes GONE; a null header gives a null trim and also counts as empty.
			emptyTrim = TextUtils.isEmpty(headerTrim);
			if((dirtyFlags & 0x14L) != 0) {
				if(emptyTrim) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
			// a blank header hides the icon
			androidxDatabindingViewDataBindingSafeUnboxheader = ((emptyTrim) ? (View.GONE) : (View.VISIBLE));
		}
		if ((dirtyFlags & 0x14L) != 0) {

			this.iconImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxheader);
			// setImageOrHide runs after the visibility call and uses the untrimmed header as its
			// image source.
			ImageBinding.setImageOrHide(this.iconImage, header);
		}
		if ((dirtyFlags & 0x10L) != 0) {

			// These are fixed values, so they are applied only on the first bind or a full refresh
			// (bit 0x10).
			this.statusView.setSelected(Boolean.TRUE);
			this.statusView.setBackgroundIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.miretra.android.R.drawable.ic_cross_new));
		}
		if ((dirtyFlags & 0x18L) != 0) {
			// Mask 0x18 means a new empty message or a full refresh.
			this.statusView.setLabel(emptyMessage);
		}
		// Runs the include's pending pass last, after the values above are set on it.
		executeBindingsOn(statusView);
	}
}
