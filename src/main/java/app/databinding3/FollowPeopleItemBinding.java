/*
 * Binds one FollowPeopleDTO onto a row with an avatar and three text views. setFollowPeople stores
 * the DTO, sets 0x1 and requests a rebind. executeBindings then reads the title, description,
 * image URL and call-to-action label, with null checks at each step, and writes them to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.FollowPeopleDTO;
import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class FollowPeopleItemBinding extends FollowPersonBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	
	private static final SparseIntArray viewsWithIds = null;
	
	// views
	
	private final ConstraintLayout rootLayout;
	
	private long mDirtyFlags = -1L;
	
	public FollowPeopleItemBinding(DataBindingComponent bindingComponent, View root) {
		// With no includes and no id map, all five views are bound by expression and found through
		// their tags in slots 0–4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	
	private FollowPeopleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the superclass order: slot 1 avatar, slot 4 action, slot 3 subtitle, slot 2
		// name.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4],
				(TextView) bindings[3], (TextView) bindings[2]);
		this.avatarImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText.setTag(null);
		this.subtitleText.setTag(null);
		this.actionText.setTag(null);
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
		boolean variableSet = true;
		// Only id 98 is accepted. Any other id returns false and leaves the person unchanged.
		if (98 == variableId) {
			setFollowPeople((FollowPeopleDTO) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	public void setFollowPeople(@Nullable FollowPeopleDTO FollowPeople) {
		this.person = FollowPeople;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-invalidate bit. Together with 0x1 it forms the 0x3 mask used in
			// executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String personDescription = null;
		String personImageURL = null;
		String personTitle = null;
		FollowPeopleDTO person = this.person;
		Cta personCta = null;
		String personCtaLabel = null;
		
		// 0x1: person changed, 0x2: invalidateAll
		if ((dirtyFlags & 0x3L) != 0) {
			
			// A null person or a null Cta leaves the matching strings null, so setText receives
			// null for those views.
			if (person != null) {
				personTitle = person.getTitle();
				personDescription = person.getDescription();
				personImageURL = person.getImageURL();
				personCta = person.getCta();
			}
			
			if (personCta != null) {
				personCtaLabel = personCta.getLabel();
			}
		}
		
		// The same 0x3 mask as the reads, so the views are written only in passes where fresh
		// values were read.
		if ((dirtyFlags & 0x3L) != 0) {
			ImageView avatar = this.avatarImage;
			// The placeholder drawable is resolved from the avatar's own context on each pass.
			CommonViewUtils.loadImageWithPlaceholder(avatar, personImageURL,
					AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_follow_people));
			TextViewBindingAdapter.setText(this.nameText, personTitle);
			TextViewBindingAdapter.setText(this.subtitleText, personDescription);
			TextViewBindingAdapter.setText(this.actionText, personCtaLabel);
		}
	}
}
