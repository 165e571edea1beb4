/*
 * Binds a profile follow card, built from a 27-slot view map that includes a nested location
 * layout, to a viewed user's profile, a blocked flag and a location. Three setters mark dirty bits
 * and request a rebind: setUserProfile (0x1), setBlocked (0x10) and setLocation (0x100).
 * invalidateAll sets 0x1000, which every section mask includes. executeBindings snapshots the
 * flags under the lock and derives visibilities and texts. It then writes only the sections whose
 * bits are set, and finishes by running the included location binding. The other setters only
 * store their values.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.BaseUserLocationBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO;
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticButton;

public class FollowCardBinding extends PrivateBlockMatchBsBinding {

  /**
   * Describes one include: the view in slot 1 hosts the location layout, which is bound into slot
   * 6.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 27 matches the count given to mapBindings. It covers root slot 0, tagged views in slots 1 to
    // 5, include slot 6 and id-mapped views in slots 7 to 26.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(1, 
        new String[] {"recomendation_location_layout"},
        new int[] {6},
        new int[] { com.miretra.android.R.layout.recomendation_location_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.root_view, 7);
    sViewsWithIds.put(com.miretra.android.R.id.iv_close, 8);
    sViewsWithIds.put(com.miretra.android.R.id.iv_other_profile, 9);
    sViewsWithIds.put(com.miretra.android.R.id.cl_other_name, 10);
    sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 11);
    sViewsWithIds.put(com.miretra.android.R.id.frm_follow_btn, 12);
    sViewsWithIds.put(com.miretra.android.R.id.btn_follow_action, 13);
    sViewsWithIds.put(com.miretra.android.R.id.view_separator_profile, 14);
    sViewsWithIds.put(com.miretra.android.R.id.ll_private_account, 15);
    sViewsWithIds.put(com.miretra.android.R.id.iv_lock_icon, 16);
    sViewsWithIds.put(com.miretra.android.R.id.tv_lock_desc, 17);
    sViewsWithIds.put(com.miretra.android.R.id.ll_block_by_me_account, 18);
    sViewsWithIds.put(com.miretra.android.R.id.tv_block_title, 19);
    sViewsWithIds.put(com.miretra.android.R.id.tv_block_desc, 20);
    sViewsWithIds.put(com.miretra.android.R.id.barrier_top_post, 21);
    sViewsWithIds.put(com.miretra.android.R.id.btn_visit_profile, 22);
    sViewsWithIds.put(com.miretra.android.R.id.tv_like, 23);
    sViewsWithIds.put(com.miretra.android.R.id.iv_like, 24);
    sViewsWithIds.put(com.miretra.android.R.id.iv_dislike, 25);
    sViewsWithIds.put(com.miretra.android.R.id.snackbar_container, 26);
  }

  /**
   * Bit map: 0x1 for a profile change, 0x10 for blocked, 0x100 for location and 0x1000 for a full
   * invalidate. The initial -1L marks every section pending.
   */
  private long mDirtyFlags = -1L;

  public FollowCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FollowCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observed local fields, matching onFieldChange cases 0 to 2.
    super(bindingComponent, root, 3
        ,(Barrier) bindings[11], (Barrier) bindings[21]
        ,(HapticButton) bindings[13], (Button) bindings[22]
        ,(CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[10]
        ,(ConstraintLayout) bindings[1], (FrameLayout) bindings[12]
        ,(AppCompatImageView) bindings[8], (ImageView) bindings[25]
        ,(ImageView) bindings[24], (ImageView) bindings[16]
        ,(UserImageView) bindings[9], (LinearLayout) bindings[18]
        ,(LinearLayout) bindings[15], (BaseUserLocationBinding) bindings[6]
        ,(ProgressBar) bindings[5], (ConstraintLayout) bindings[7]
        ,(ConstraintLayout) bindings[26], (TextView) bindings[20]
        ,(TextView) bindings[19], (TextView) bindings[23]
        ,(TextView) bindings[17], (TextView) bindings[4]
        ,(TextView) bindings[3], (TextView) bindings[2]
        ,(View) bindings[14]);
    // Tagged views lose their inflation tags once they have been mapped into fields.
    this.coordinatorLayout.setTag(null);
    this.headerLayout.setTag(null);
    // Registers the included location binding as a child of this one, so it is driven from this
    // binding.
    setContainedBinding(this.userLocationBinding);
    this.loadingBar.setTag(null);
    this.footerText.setTag(null);
    this.messageText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4096 is 0x1000. It is present in every section mask (0x1010, 0x1001, 0x1100), so a full
        // invalidate refreshes all views.
        mDirtyFlags = 4096L;
    }
    // The include keeps its own flags, so it has to be invalidated separately.
    userLocationBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include also counts, because executeBindings always ends by running it.
    if (userLocationBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are tested in turn, and an unmatched id returns false. 103 and 120 both take a
    // UserProfileModel, and 88 and 89 both take a UserLocationModel, but each goes to a different
    // setter.
    if (98 == variableId) {
      setRecommendations((RecommendationsModel) variable);
    }
    else if (87 == variableId) {
      setBlocked((Boolean) variable);
    }
    else if (122 == variableId) {
      setShortBio((OtherUserDetailsModel.Result.Data.User.ShortBio) variable);
    }
    else if (103 == variableId) {
      setUserProfile((UserProfileModel) variable);
    }
    else if (43 == variableId) {
      setFollowers((FollowersReponseDTO) variable);
    }
    else if (91 == variableId) {
      setLoveMatchBanner((LoveMatchBannerModel) variable);
    }
    else if (88 == variableId) {
      setLocation((UserLocationModel) variable);
    }
    else if (89 == variableId) {
      setLocationAddress((UserLocationModel) variable);
    }
    else if (120 == variableId) {
      setCurrentUser((UserProfileModel) variable);
    }
    else if (150 == variableId) {
      setViewMoreListener((PostViewMoreListener) variable);
    }
    else if (26 == variableId) {
      setCta((Cta) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlocked(@Nullable Boolean blocked) {

    this.blocked = blocked;
    // Sets bit 0x10 under the lock, then announces the change and requests a rebind. Only the
    // loading-bar section reads this bit.
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void setUserProfile(@Nullable UserProfileModel otherUserProfile) {
    // Registers the profile as local field 0 before storing it. Its property changes then reach
    // onUserProfileChanged through onFieldChange.
    updateRegistration(0, otherUserProfile);
    this.otherUserProfile = otherUserProfile;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes observer callbacks by the local field index used at registration. Unknown indexes
    // return false, so no rebind is queued.
    switch (localFieldId) {
      case 0 :
        return onUserProfileChanged((UserProfileModel) object, fieldId);
      case 1 :
        return onLocationLayoutChanged((BaseUserLocationBinding) object, fieldId);
      case 2 :
        return onOtherUserProfileChanged((UserProfileModel) object, fieldId);
    }
    return false;
  }
  private boolean onUserProfileChanged(UserProfileModel object, int fieldId) {
    // Only a fieldId of 0 marks the profile dirty. Any other field change returns false and is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLocationLayoutChanged(BaseUserLocationBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onOtherUserProfileChanged(UserProfileModel object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so changes that arrive during this pass set
    // new bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals, so every section in this pass uses the same values.
    Boolean blocked = this.blocked;
    UserProfileModel otherUserProfile = this.otherUserProfile;
    UserLocationModel userLocation = this.userLocation;
    int blockedVisibility = 0;
    String ageLabel = null;
    String firstName = null;
    String ageText = null;
    String getToKnowText = null;
    int ageVisibility = 0;
    int locationVisibility = 0;

    // Runs on setBlocked (0x10) or a full invalidate (0x1000). Example: blocked = true gives
    // VISIBLE, while null unboxes to false and gives GONE.
    if ((dirtyFlags & 0x1010L) != 0) {

        boolean isBlocked = ViewDataBinding.safeUnbox(blocked);
        if (isBlocked) {
          dirtyFlags |= 0x10000L;
        }
        else {
          dirtyFlags |= 0x8000L;
        }
        // the progress bar is only shown for blocked users
        blockedVisibility = isBlocked ? View.VISIBLE : View.GONE;
    }
    // Runs on a profile change (0x1) or a full invalidate. With a null profile, ageLabel and
    // firstName stay null.
    if ((dirtyFlags & 0x1001L) != 0) {

        if (otherUserProfile != null) {
          // read otherUserProfile.ageLabel
          ageLabel = otherUserProfile.getAgeLabel();
          // read otherUserProfile.firstName
          firstName = otherUserProfile.getFirstName();
        }

        // Example: ageLabel "25" gives ", 25" and a visible footer. An empty or null label hides
        // the footer, so its text is not shown.
        boolean ageLabelEmpty = TextUtils.isEmpty(ageLabel);
        ageText = ", " + ageLabel;
        // A null firstName is replaced by an empty string, giving "Get to know !".
        getToKnowText = "Get to know " + (firstName != null ? firstName : "") + "!";
        if (ageLabelEmpty) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
        ageVisibility = ageLabelEmpty ? View.GONE : View.VISIBLE;
    }
    // Runs on setLocation (0x100) or a full invalidate. A null location makes the include
    // INVISIBLE, which keeps its space, rather than GONE.
    if ((dirtyFlags & 0x1100L) != 0) {

        if (userLocation != null) {
          dirtyFlags |= 0x40000L;
        }
        else {
          dirtyFlags |= 0x20000L;
        }
        locationVisibility = userLocation != null ? View.VISIBLE : View.INVISIBLE;
    }

    if ((dirtyFlags & 0x1100L) != 0) {

      // The model is passed to the include, and the include's root visibility follows the value
      // computed above.
      this.userLocationBinding.setUserLocation(userLocation);
      this.userLocationBinding.getRoot().setVisibility(locationVisibility);
    }
    if ((dirtyFlags & 0x1010L) != 0) {

      this.loadingBar.setVisibility(blockedVisibility);
    }
    // messageText shows the bare first name, timeText shows the greeting and footerText shows the
    // age suffix.
    if ((dirtyFlags & 0x1001L) != 0) {

      TextViewBindingAdapter.setText(this.footerText, ageText);
      this.footerText.setVisibility(ageVisibility);
      TextViewBindingAdapter.setText(this.messageText, firstName);
      TextViewBindingAdapter.setText(this.timeText, getToKnowText);
    }
    // Runs on every pass, even when no parent section ran, so the include's own pending changes
    // are applied.
    executeBindingsOn(this.userLocationBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to the include, so both bindings observe under one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.userLocationBinding.setLifecycleOwner(lifecycleOwner);
  }
/**
 * This setter and the ones after it, except setLocation, only store the value. They mark no flag
 * and request no rebind, and executeBindings reads none of their fields.
 */
public void setCta(@Nullable Cta cta) {
    this.cta = cta;
}

public void setFollowers(@Nullable FollowersReponseDTO followers) {
    this.followers = followers;
}

@Override
public void setLocation(@Nullable UserLocationModel userLocation) {
    // Stores into userLocation, the field executeBindings reads. setLocationAddress writes
    // currentLocation instead.
    this.userLocation = userLocation;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
}

public void setLocationAddress(@Nullable UserLocationModel currentLocation) {
    this.currentLocation = currentLocation;
}

public void setLoveMatchBanner(@Nullable LoveMatchBannerModel loveMatchBanner) {
    this.loveMatchBanner = loveMatchBanner;
}

public void setRecommendations(@Nullable RecommendationsModel recommendations) {
    this.recommendations = recommendations;
}

public void setCurrentUser(@Nullable UserProfileModel userProfile) {
    this.userProfile = userProfile;
}

public void setShortBio(@Nullable OtherUserDetailsModel.Result.Data.User.ShortBio shortBio) {
    this.shortBio = shortBio;
}

public void setViewMoreListener(@Nullable PostViewMoreListener postViewMoreListener) {
    this.postViewMoreListener = postViewMoreListener;
}
}
