/*
 * Binds a ComplimentGroupFeedModel onto a feed card whose root includes an emoji-reactions layout.
 * setCompliment sets 0x2 and invalidateAll sets 0x8. executeBindings reads the template, emoji
 * list, answered-by user id and activity, writes them to the header binding and the card views,
 * and then runs the header binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.appdata.dto.response.group.feedModel.AnsweredByGroupModel;
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel;
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel;

import java.util.List;

import app.binding.ImageBinding;

public class GroupComplimentBinding extends ComplimentFeedBinding2 {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	
	@Nullable
	private static final SparseIntArray viewsWithIds;
	
	static {
		// Nine slots. The root at slot 0 includes emoji_given_layout, whose binding lands in slot
		// 4.
		includes = new ViewDataBinding.IncludedLayouts(9);
		includes.setIncludes(0, new String[]{"emoji_given_layout"}, new int[]{4}, new int[]{R.layout
				.emoji_given_layout});
		// Views without expressions take slots 5–8.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.cl_inner, 5);
		viewsWithIds.put(R.id.line_divider, 6);
		viewsWithIds.put(R.id.barrierImageEnd, 7);
		viewsWithIds.put(R.id.recycler_view_comments, 8);
	}
	
	private long mDirtyFlags = -1L;
	
	public GroupComplimentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}
	
	private GroupComplimentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot, slot 0, which onFieldChange treats as the included
		// EmojiReactionsBinding.
		super(bindingComponent, root, 1, (Barrier) bindings[7], (ConstraintLayout) bindings[5],
				(ConstraintLayout) bindings[0], (EmojiReactionsBinding) bindings[4], (ImageView) bindings[3],
				(View) bindings[6], (RecyclerView) bindings[8], (TextView) bindings[1], (TextView) bindings[2]);
		this.footerLayout.setTag(null);
		// Links the header binding to this one so it is rebound along with it.
		setContainedBinding(this.headerView);
		this.avatarImage.setTag(null);
		this.nameText.setTag(null);
		this.timeText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The header binding observes with the same owner as the card.
		headerView.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header binding also counts as pending for the card.
		if (headerView.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		
		// Id 98 sets the compliment and id 41 goes to setUserId. Any other id returns false.
		if (98 == variableId) {
			setCompliment((ComplimentGroupFeedModel) variable);
		} else if (41 == variableId) {
			setUserId((String) variable);
		} else {
			return false;
		}
		return true;
	}
	
	public void setUserId(@Nullable String UserId) {
		this.title = UserId;
	}
	
	public void setCompliment(@Nullable
	                          com.miretra.android.appdata.dto.response.group.feedModel
			                          .ComplimentGroupFeedModel Compliment) {
		this.feedModel = Compliment;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 0x8, which the 0xa mask (0x2 | 0x8) in executeBindings includes, so a full
			// pass rewrites all card views.
			mDirtyFlags = 0x8L;
		}
		headerView.invalidateAll();
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeEmojiLayout((EmojiReactionsBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeEmojiLayout(EmojiReactionsBinding object, int fieldId) {
		// Sets 0x1, which 0xa does not include (0x1 & 0xa = 0). A header change therefore skips
		// the card writes and only runs the header binding below.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and clearing the flags under the lock keeps any bits set during this pass for
			// the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		GroupTemplateModel complimentTemplate = null;
		String complimentTemplateBgImage = null;
		List<EmojiData> complimentEmoji = null;
		AnsweredByGroupModel complimentAnsweredBy = null;
		String complimentAnsweredByUserId = null;
		ComplimentGroupFeedModel compliment = this.feedModel;
		String complimentTemplateContent = null;
		String complimentActivity = null;
		
		// 0x2: compliment changed, 0x8: invalidateAll
		if ((dirtyFlags & 0xaL) != 0) {
			
			// A null compliment, template or answered-by leaves the matching locals null, and
			// those nulls are written through below.
			if (compliment != null) {
				complimentTemplate = compliment.getTemplate();
				complimentEmoji = compliment.getEmoji();
				complimentAnsweredBy = compliment.getAnsweredBy();
				complimentActivity = compliment.getActivity();
			}
			
			if (complimentTemplate != null) {
				complimentTemplateBgImage = complimentTemplate.getBgImage();
				complimentTemplateContent = complimentTemplate.getContent();
			}
			
			if (complimentAnsweredBy != null) {
				complimentAnsweredByUserId = complimentAnsweredBy.getUserId();
			}
		}
		
		if ((dirtyFlags & 0xaL) != 0) {
			// The header label gets the answered-by user id, and the emoji list is passed on
			// unchanged.
			this.headerView.setLabel(complimentAnsweredByUserId);
			this.headerView.setEmojis(complimentEmoji);
			ImageBinding.setImageOrHide(this.avatarImage, complimentTemplateBgImage);
			TextViewBindingAdapter.setText(this.nameText, complimentActivity);
			TextViewBindingAdapter.setText(this.timeText, complimentTemplateContent);
		}
		// Runs whenever executeBindings runs, even when no card bits were set.
		executeBindingsOn(headerView);
	}
}
