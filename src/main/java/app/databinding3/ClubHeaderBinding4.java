/*
 * Binds a ClubHeader and a header title string to a club header layout made of a root
 * ConstraintLayout, a cover image, a lock badge, a name text and a member-count text. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. Bit 0x1 marks the
 * header, 0x2 the title and 0x4 a full refresh, so the header-fed views refresh on mask 0x5 and
 * the root background on mask 0x6.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class ClubHeaderBinding4 extends ClubHeaderBinding3 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Starts with every bit set, so the binding reads as pending until the constructor's
	 * invalidateAll narrows it to 0x4.
	 */
	private long mDirtyFlags = -1L;

	public ClubHeaderBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a five-slot array from the view tree; with no includes and no id
		// table, slots 0 to 4 hold the tagged views handed to the parent below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ClubHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (ShapeableImageView) bindings[1]
				, (ImageView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
		);
		// Clears the tags that identified each view during mapping.
		this.rootLayout.setTag(null);
		this.coverImage.setTag(null);
		this.badgeImage.setTag(null);
		this.nameText.setTag(null);
		this.memberText.setTag(null);
		setRootTag(root);
		// Schedules the first bind with every input treated as changed.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces rather than ORs any pending bits: 0x4 alone is enough because every
				// mask tested in executeBindings includes it.
				mDirtyFlags = 0x4L;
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
		// An unknown variable id returns false, so the caller can tell that this layout holds no
		// such variable.
		if (98 == variableId) {
			setHeader((com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader) variable);
		}
		else if (8 == variableId) {
			setHeaderTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHeaderTitle(@Nullable String headerTitle) {
		this.headerTitle = headerTitle;
		synchronized(this) {
			// Only bit 0x2 is added, so a title change alone repaints the background (mask 0x6)
			// and leaves the header-driven views (mask 0x5) untouched.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}
	public void setHeader(@Nullable ClubHeader clubHeader) {
		this.clubHeader = clubHeader;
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
		synchronized(this) {
			// Copying and zeroing under the lock means a setter that runs during binding adds its
			// bit for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ClubHeader localClubHeader = this.clubHeader;
		java.lang.String headerTitle = this.headerTitle;
		java.lang.String clubHeaderTitle = null;
		java.lang.Boolean clubHeaderIsLocked = null;
		int androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked = 0;
		int localClubHeaderMembersCount = 0;
		java.lang.String clubHeaderImageUrl = null;
		boolean androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked2 = false;

		if ((dirtyFlags & 0x5L) != 0) {

				// With a null header every read is skipped: title and image URL stay null and the
				// member count stays 0.
				if (localClubHeader != null) {
					// read clubHeader.title
					clubHeaderTitle = localClubHeader.getTitle();
					// read clubHeader.isLocked
					clubHeaderIsLocked = localClubHeader.isLocked();
					// read clubHeader.membersCount
					localClubHeaderMembersCount = localClubHeader.getMembersCount();
					// read clubHeader.imageUrl
					clubHeaderImageUrl = localClubHeader.getImageUrl();
				}

				// read androidx.databinding.ViewDataBinding.safeUnbox(clubHeader.isLocked)
				androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked2 = androidx.databinding.ViewDataBinding.safeUnbox(clubHeaderIsLocked);
			if((dirtyFlags & 0x5L) != 0) {
				// safeUnbox turned a null isLocked into false, so a missing header or flag takes
				// the GONE branch.
				if(androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked2) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
			// the lock icon shows only for locked clubs
			androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked = ((androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked2) ? (View.VISIBLE) : (View.GONE));
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// Passes the header title string to the root layout's background colour helper; this
			// runs on a title change or a full refresh.
			CommonViewUtils.setBackgroundColorHex(this.rootLayout, headerTitle);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// Example: setHeader with a locked club leaves flags at 0x1; 0x1 & 0x5 is nonzero, so
			// cover image, badge (VISIBLE), member count and name all refresh here, while 0x1 &
			// 0x6 is zero and the background is left alone.
			ImageBinding.setImageOrHide(this.coverImage, clubHeaderImageUrl);
			this.badgeImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxclubHeaderIsLocked);
			AppBindingKt.setMemberCount(this.memberText, localClubHeaderMembersCount);
			TextViewBindingAdapter.setText(this.nameText, clubHeaderTitle);
		}
	}
}
