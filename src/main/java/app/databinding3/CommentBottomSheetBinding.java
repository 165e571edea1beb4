/*
 * Binds a group-detail model and a title string onto a bottom-sheet layout that holds two included
 * layouts, using the data-binding dirty-flag scheme. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the model fields the set bits need, and writes them into views and into the two
 * contained bindings, which it then runs itself. The contained bindings share this binding's
 * lifecycle owner, invalidation and pending-state checks. The answered-by profile is observed
 * through registration slot 1, so a change inside it sets bit 0x2 without touching the rest.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel;
import com.miretra.android.flow.group.model.GroupDetailModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class CommentBottomSheetBinding extends GroupDetailBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	
	@Nullable
	private static final SparseIntArray viewsWithIds;
	
	static {
		// The array holds 33 slots. The view at slot 1 (mainLayout) contains two included layouts,
		// and their bindings land in slots 10 and 11.
		includes = new ViewDataBinding.IncludedLayouts(33);
		includes.setIncludes(1, new String[]{"layout_profile_44dp", "layout_name_time"}, new int[]{10, 11}, new
				int[]{R.layout.layout_profile_44dp, R.layout.layout_name_time});
		// Maps ids of views without binding expressions to fixed slots 12–32, so the constructor
		// can pick each one out of the bindings array by index.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.cl_main_inner, 12);
		viewsWithIds.put(R.id.scroll_view, 13);
		viewsWithIds.put(R.id.iv_notch, 14);
		viewsWithIds.put(R.id.iv_setting_other_new, 15);
		viewsWithIds.put(R.id.iv_close, 16);
		viewsWithIds.put(R.id.cl_content, 17);
		viewsWithIds.put(R.id.barrierImageEnd, 18);
		viewsWithIds.put(R.id.barrierContent, 19);
		viewsWithIds.put(R.id.et_add_comment, 20);
		viewsWithIds.put(R.id.barrierCommentEmojiBottom, 21);
		viewsWithIds.put(R.id.emoji_for_logged_user, 22);
		viewsWithIds.put(R.id.tv_emoji_count, 23);
		viewsWithIds.put(R.id.otherUserEmojiGroup, 24);
		viewsWithIds.put(R.id.recycler_container, 25);
		viewsWithIds.put(R.id.memberList, 26);
		viewsWithIds.put(R.id.tv_tap_to_reply, 27);
		viewsWithIds.put(R.id.bottom_comment_view, 28);
		viewsWithIds.put(R.id.answer_et, 29);
		viewsWithIds.put(R.id.answer_share, 30);
		viewsWithIds.put(R.id.iv_bottom_notch, 31);
		viewsWithIds.put(R.id.barrierBottomViews, 32);
	}
	
	// views
	
	@NonNull
	private final ConstraintLayout mainLayout;
	
	/**
	 * Bits 0x1–0x8 mark observed slots 0–3, 0x10 marks groupDetail, 0x20 marks title and 0x40
	 * marks a full invalidate. Starting at -1 keeps hasPendingBindings true until the first pass.
	 */
	private long mDirtyFlags = -1L;
	
	public CommentBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the view tree once and fills a 33-slot array, which the private
		// constructor then unpacks by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, viewsWithIds));
	}
	
	private CommentBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the number of observable slots, matching cases 0–3 in onFieldChange. The casts
		// must follow the superclass parameter order, for example slot 11 as ClubLocationBinding
		// and slot 10 as AmbassadorProfileBinding3.
		super(bindingComponent, root, 4, (TextView) bindings[29], (ImageView) bindings[30],
				(Barrier) bindings[32], (Barrier) bindings[21], (Barrier) bindings[19], (Barrier) bindings[18],
				(ConstraintLayout) bindings[28], (ConstraintLayout) bindings[17], (CoordinatorLayout) bindings[0],
				(ConstraintLayout) bindings[12], (LinearLayout) bindings[22], (ImageView) bindings[20],
				(ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[9],
				(ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[31], (ImageView) bindings[16],
				(ImageView) bindings[3], (ImageView) bindings[14], (ImageView) bindings[15], (ClubLocationBinding)
				bindings[11], (AmbassadorProfileBinding3) bindings[10], (Group) bindings[24], (LinearLayout)
				bindings[25], (RecyclerView) bindings[26], (NestedScrollView) bindings[13], (TextView) bindings[2],
				(TextView) bindings[23], (TextView) bindings[27]);
		this.coordinatorLayout.setTag(null);
		this.overlayImage2.setTag(null);
		this.overlayImage3.setTag(null);
		this.overlayImage4.setTag(null);
		this.overlayImage5.setTag(null);
		this.overlayImage6.setTag(null);
		this.overlayImage7.setTag(null);
		this.overlayImage10.setTag(null);
		// Registers the two included bindings as children of this one, so they are rebound
		// together with it.
		setContainedBinding(this.groupSummary);
		setContainedBinding(this.groupActions);
		this.mainLayout = (ConstraintLayout) bindings[1];
		this.mainLayout.setTag(null);
		this.descriptionText.setTag(null);
		// invalidateAll runs last so the first executeBindings sees 0x40 and applies every view
		// branch once.
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Forwarded so both included bindings observe with the same owner as this one.
		super.setLifecycleOwner(lifecycleOwner);
		groupActions.setLifecycleOwner(lifecycleOwner);
		groupSummary.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean hasPendingBindings() {
		// Own flags are read under the same lock the setters use. Either included binding with
		// pending work also counts as pending.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (groupActions.hasPendingBindings()) {
			return true;
		}
		if (groupSummary.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		
		// Routes the three accepted variable ids to their setters and returns false for any other
		// id.
		if (98 == variableId) {
			setGroupDetail((GroupDetailModel) variable);
		} else if (108 == variableId) {
			setProfile((UserProfileModel) variable);
		} else if (41 == variableId) {
			setTitle((String) variable);
		} else {
			return false;
		}
		return true;
	}
	
	@Override
	public void setTitle(@Nullable String Title) {
		// Sets 0x20 and notifies id 41, the same id setVariable routes to setTitle.
		this.title = Title;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}
	
	@Override
	public void setGroupDetail(@Nullable com.miretra.android.flow.group.model.GroupDetailModel
			                           Model) {
		// Sets 0x10, which the 0x50, 0x52, 0x70 and 0x72 masks in executeBindings all include.
		this.groupDetail = Model;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}
	
	public void setProfile(@Nullable UserProfileModel profile) {
		this.userProfile = profile;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x40 already appears in every mask tested in
			// executeBindings, so one full pass re-applies all views.
			mDirtyFlags = 0x40L;
		}
		groupActions.invalidateAll();
		groupSummary.invalidateAll();
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the registration slot. Each handler reacts only to fieldId 0 (a
		// whole-object change) and sets bit 1 << slot, for example slot 1 → 0x2. Returning true
		// asks the framework to rebind.
		switch (localFieldId) {
			case 0:
				return onChangeProfileModel((UserProfileModel) object, fieldId);
			case 1:
				return onChangeAnsweredByProfile((UserProfileModel) object, fieldId);
			case 2:
				return onChangeOtherEmoji((AmbassadorProfileBinding3) object, fieldId);
			case 3:
				return onChangeEmojiSummary((ClubLocationBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeProfileModel(UserProfileModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeAnsweredByProfile(UserProfileModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeOtherEmoji(AmbassadorProfileBinding3 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeEmojiSummary(ClubLocationBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and clearing the flags under the lock means a setter that runs during this
			// pass sets fresh bits and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		GroupTemplateModel groupDetailTemplate = null;
		String userProfileFullName = null;
		long groupDetailTimestamp = 0L;
		AnsweredBy groupDetailAnsweredBy = null;
		int groupDetailTemplateBgImageIsEmptyViewGONEViewVISIBLE = 0;
		String groupDetailTemplateBgImage = null;
		String groupDetailTemplateContent = null;
		String groupDetailAnsweredByUserId = null;
		boolean groupDetailTemplateBgImageIsEmpty = false;
		AmbassadorModel groupDetailAnsweredByAmbassador = null;
		GroupDetailModel groupDetail = this.groupDetail;
		UserProfileModel answeredByProfile = null;
		String titleValue = this.title;
		
		// 0x10: groupDetail, 0x20: title, 0x40: invalidateAll, 0x2: answered-by profile
		if ((dirtyFlags & 0x72L) != 0) {
			
			// 0x50 is groupDetail or a full invalidate. A null groupDetail or template leaves the
			// template strings null and the timestamp 0.
			if ((dirtyFlags & 0x50L) != 0) {
				
				if (groupDetail != null) {
					groupDetailTemplate = groupDetail.getTemplate();
					groupDetailTimestamp = groupDetail.getTimestamp();
				}
				
				if (groupDetailTemplate != null) {
					groupDetailTemplateBgImage = groupDetailTemplate.getBgImage();
					groupDetailTemplateContent = groupDetailTemplate.getContent();
				}
				
				// TextUtils.isEmpty is true for null as well as "". So a missing template, or a
				// bgImage of "", gives View.GONE for overlayImage10.
				groupDetailTemplateBgImageIsEmpty = TextUtils.isEmpty(groupDetailTemplateBgImage);
				if ((dirtyFlags & 0x50L) != 0) {
					if (groupDetailTemplateBgImageIsEmpty) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}
				groupDetailTemplateBgImageIsEmptyViewGONEViewVISIBLE = groupDetailTemplateBgImageIsEmpty ? View.GONE : View.VISIBLE;
			}
			
			// 0x52 adds the answered-by profile bit, so a change inside that profile refreshes the
			// name without re-reading the template.
			if ((dirtyFlags & 0x52L) != 0) {
				
				if (groupDetail != null) {
					groupDetailAnsweredBy = groupDetail.getAnsweredBy();
				}
				
				// The user id and ambassador depend only on groupDetail, so they are read under
				// 0x50 alone.
				if ((dirtyFlags & 0x50L) != 0) {
					
					if (groupDetailAnsweredBy != null) {
						groupDetailAnsweredByUserId = groupDetailAnsweredBy.getUserId();
						groupDetailAnsweredByAmbassador = groupDetailAnsweredBy.getAmbassador();
					}
				}
				
				if (groupDetailAnsweredBy != null) {
					answeredByProfile = groupDetailAnsweredBy.getProfile();
				}
				
				// Swaps the object observed in slot 1 to the current profile, or to none when it
				// is null. Later changes inside the profile then arrive as onFieldChange slot 1
				// and set 0x2.
				updateRegistration(1, answeredByProfile);
				
				if (answeredByProfile != null) {
					userProfileFullName = answeredByProfile.getFullName();
				}
			}
		}
		
		// The emoji visibility depends on both groupDetail and title, so a title-only change
		// (0x20) also reruns these three calls.
		if ((dirtyFlags & 0x70L) != 0) {
			AppBindingKt.hideIfOwnGroupEmoji(this.overlayImage2, groupDetail, "EJ-2", titleValue);
			AppBindingKt.hideIfOwnGroupEmoji(this.overlayImage4, groupDetail, "EJ-3", titleValue);
			AppBindingKt.hideIfOwnGroupEmoji(this.overlayImage6, groupDetail, "EJ-1", titleValue);
		}
		// Every value written here comes only from groupDetail, read in the 0x50 branch above.
		if ((dirtyFlags & 0x50L) != 0) {
			AppBindingKt.showGroupEmojiCount(this.overlayImage3, groupDetail, "EJ-2");
			AppBindingKt.showGroupEmojiCount(this.overlayImage5, groupDetail, "EJ-3");
			AppBindingKt.showGroupEmojiCount(this.overlayImage7, groupDetail, "EJ-1");
			// Visibility is set first from the empty-check, then the image helper gets the same
			// URL.
			this.overlayImage10.setVisibility(groupDetailTemplateBgImageIsEmptyViewGONEViewVISIBLE);
			ImageBinding.setImageOrHide(this.overlayImage10, groupDetailTemplateBgImage);
			this.groupSummary.setUserId(groupDetailTimestamp);
			this.groupSummary.setTitle(groupDetailAnsweredByUserId);
			this.groupActions.setAmbassador(groupDetailAnsweredByAmbassador);
			this.groupActions.setUserId(groupDetailAnsweredByUserId);
			TextViewBindingAdapter.setText(this.descriptionText, groupDetailTemplateContent);
		}
		// Title-only writes. 0x60 covers a title change or a full invalidate.
		if ((dirtyFlags & 0x60L) != 0) {
			this.groupSummary.setLocation2(titleValue);
			this.groupActions.setFirstName(titleValue);
		}
		// Uses the profile read under 0x52. A null profile passes null for both the name and the
		// profile.
		if ((dirtyFlags & 0x52L) != 0) {
			this.groupSummary.setSubtitle(userProfileFullName);
			this.groupActions.setProfile(answeredByProfile);
		}
		// Included bindings run after their variables are set, so their views update in this same
		// pass.
		executeBindingsOn(groupActions);
		executeBindingsOn(groupSummary);
	}
}
