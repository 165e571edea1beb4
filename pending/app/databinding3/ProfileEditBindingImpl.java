/*
 * Binds the profile-edit screen's views to a UserProfileViewModel and tracks what needs redrawing
 * in one bit mask. Setters and observed-object callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings() then takes and clears the mask, reads the view model's updated-bio
 * LiveData and user profile, and updates only the views whose mask group is dirty. Observed
 * objects sit in four local slots, and each slot's callback sets its own bits. The included
 * toolbar gets its colour and title only on a full invalidation, and it is executed at the end of
 * every pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import binding.AppToolbarBinding;

import com.miretra.android.appdata.dto.response.ShortBio;
import com.miretra.android.flow.userProfile.vm.UserProfileViewModel;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * All reads and writes of the dirty mask happen under a lock on this instance, so a setter on
 * another thread and the rebinding pass do not lose each other's bits.
 */
public class ProfileEditBindingImpl extends ProfileEditBinding {

  /**
   * One layout is included: app_toolbar, at the root (index 0). Its binding lands in slot 16 of
   * the 41-entry array that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views with ids but no binding expression get slots 15 and 17 to 40. Slots 0 to 14 are the
   * views whose tags the constructor clears, so keys and slot numbers here must stay in step with
   * the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    sIncludes.setIncludes(
        0,
        new String[] {"app_toolbar"},
        new int[] {16},
        new int[] {com.miretra.android.R.layout.app_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.interest_empty_state_view, 15);
    sViewsWithIds.put(com.miretra.android.R.id.scroll, 17);
    sViewsWithIds.put(com.miretra.android.R.id.barrier, 18);
    sViewsWithIds.put(com.miretra.android.R.id.guideline_start, 19);
    sViewsWithIds.put(com.miretra.android.R.id.guideline_end, 20);
    sViewsWithIds.put(com.miretra.android.R.id.tv_title, 21);
    sViewsWithIds.put(com.miretra.android.R.id.tv_full_name_label, 22);
    sViewsWithIds.put(com.miretra.android.R.id.tv_dob_title, 23);
    sViewsWithIds.put(com.miretra.android.R.id.tv_month_separator, 24);
    sViewsWithIds.put(com.miretra.android.R.id.tv_day_separator, 25);
    sViewsWithIds.put(com.miretra.android.R.id.barriew_dob_label, 26);
    sViewsWithIds.put(com.miretra.android.R.id.barrier_dob_label_end, 27);
    sViewsWithIds.put(com.miretra.android.R.id.tv_gender_title, 28);
    sViewsWithIds.put(com.miretra.android.R.id.tv_gender, 29);
    sViewsWithIds.put(com.miretra.android.R.id.tv_location_title, 30);
    sViewsWithIds.put(com.miretra.android.R.id.cl_location, 31);
    sViewsWithIds.put(com.miretra.android.R.id.tv_location, 32);
    sViewsWithIds.put(com.miretra.android.R.id.tv_location_update_cta, 33);
    sViewsWithIds.put(com.miretra.android.R.id.tv_interest_title, 34);
    sViewsWithIds.put(com.miretra.android.R.id.iv_interest_icon, 35);
    sViewsWithIds.put(com.miretra.android.R.id.tv_interest_edit, 36);
    sViewsWithIds.put(com.miretra.android.R.id.interest_widget, 37);
    sViewsWithIds.put(com.miretra.android.R.id.barrier_interest, 38);
    sViewsWithIds.put(com.miretra.android.R.id.tv_bio, 39);
    sViewsWithIds.put(com.miretra.android.R.id.fragment_container, 40);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll() narrows them to 0x80.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings scans root once and returns an array indexed by the slot numbers above, which the
   * private constructor casts into fields.
   */
  public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast pairs a slot with a base-class field, so a view whose type differs from its cast
   * fails here with ClassCastException.
   */
  private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, slots 0 to 3. These must match the cases in
    // onFieldChange and the slot numbers passed to updateRegistration in executeBindings().
    super(
        bindingComponent,
        root,
        4,
        (Barrier) bindings[18],
        (Barrier) bindings[27],
        (Barrier) bindings[38],
        (Barrier) bindings[26],
        (ConstraintLayout) bindings[31],
        (ConstraintLayout) bindings[0],
        (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[9],
        (CardView) bindings[3],
        (AppCompatEditText) bindings[11],
        (AppCompatEditText) bindings[10],
        (AppCompatEditText) bindings[12],
        (FrameLayout) bindings[40],
        (Guideline) bindings[20],
        (Guideline) bindings[19],
        (ImageView) bindings[4],
        (View) bindings[15],
        (InterestWidget) bindings[37],
        (ImageView) bindings[13],
        (ImageView) bindings[35],
        (TextView) bindings[14],
        (ScrollView) bindings[17],
        (AppToolbarBinding) bindings[16],
        (TextView) bindings[39],
        (TextView) bindings[5],
        (TextView) bindings[25],
        (TextView) bindings[8],
        (TextView) bindings[7],
        (TextView) bindings[23],
        (TextView) bindings[2],
        (TextView) bindings[6],
        (TextView) bindings[22],
        (TextView) bindings[29],
        (TextView) bindings[28],
        (TextView) bindings[36],
        (TextView) bindings[34],
        (TextView) bindings[32],
        (TextView) bindings[30],
        (TextView) bindings[33],
        (TextView) bindings[24],
        (TextView) bindings[21]
    );

    // Clears the tags that identified the views in slots 0 to 14 while they were being mapped.
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.dobInputLayout.setTag(null);
    this.card.setTag(null);
    this.dobFirstInput.setTag(null);
    this.dobSecondInput.setTag(null);
    this.dobThirdInput.setTag(null);
    this.imageView.setTag(null);
    this.dobEditIcon.setTag(null);
    this.bioText.setTag(null);
    // Links the included toolbar binding to this binding as its container.
    setContainedBinding(this.toolbar);
    this.photoActionText.setTag(null);
    this.dobLabelText.setTag(null);
    this.dobInfoText.setTag(null);
    this.initialsText.setTag(null);
    this.fullNameText.setTag(null);
    setRootTag(root);
    // This runs last so that the first executeBindings() pass sets up the registrations and binds every view.
    invalidateAll();
  }

  /**
   * Work is pending if any own bit is set or if the toolbar has its own pending work. The lock
   * covers only the read of mDirtyFlags, so the toolbar check runs outside it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Routes a change by registration slot: 0 is the updated-bio LiveData, 1 the toolbar, 2 the
    // current ShortBio and 3 the UserProfileModel. Returning true asks the base class for a
    // rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangeUpdatedBio((androidx.lifecycle.MutableLiveData<ShortBio>) object, fieldId);
      case 1:
        return onChangeToolbar((AppToolbarBinding) object, fieldId);
      case 2:
        return onChangeBio((ShortBio) object, fieldId);
      case 3:
        return onChangeUserProfile((UserProfileModel) object, fieldId);
    }
    return false;
  }

  /**
   * fieldId 0 means the whole value changed. It sets bit 0x1, which falls only in 0xb5 and 0xfd,
   * so it reruns just the bio lookup and setShortBio.
   */
  private boolean onChangeUpdatedBio(
      androidx.lifecycle.MutableLiveData<ShortBio> updatedBio, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 lies outside 0xfd and every other mask tested in executeBindings(), so it only makes
   * hasPendingBindings() report work. The toolbar is rebound by executeBindingsOn at the end of
   * each pass anyway.
   */
  private boolean onChangeToolbar(AppToolbarBinding toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 (whole object) and bit 0x20 (property id 6) are both in 0xb5, so either one reruns the
   * bio block. Other property ids are ignored.
   */
  private boolean onChangeBio(ShortBio bio, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 6) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 is in both 0x98 and 0xd8, so it refreshes names, date of birth and photo. Bit 0x40
   * (property id 110) is only in 0xd8, so it refreshes the photo card, initials visibility and
   * photo label but leaves the name and date-of-birth views as they are.
   */
  private boolean onChangeUserProfile(UserProfileModel userProfile, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 110) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Passes the owner to the toolbar so its bindings follow the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only variable id 151, the view model, is accepted; any other id returns false and changes
   * nothing. A non-null value of another type fails in the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (151 == variableId) {
      setViewModel((UserProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x10 is in 0xfd, 0xb5, 0xd8 and 0x98, so a new view model rebinds everything except the
   * toolbar's colour and title. During that pass slots 0, 2 and 3 move to the new model's objects.
   */
  @Override
  public void setViewModel(UserProfileViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    // This assigns 0x80, which is in every mask used in executeBindings(). It is also the only bit that sets the
    // toolbar colour and title.
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    // Invalidates the toolbar as well, so its own bindings rerun when executeBindingsOn is called
    // on it.
    this.toolbar.invalidateAll();
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the mask in one locked step means a change that arrives mid-pass sets
    // fresh bits for another pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once, so the whole pass uses one instance. A null view model leaves
    // every derived value at its default of null or false.
    UserProfileViewModel viewModel = mViewModel;
    String viewModelUserProfileProfileImageURL = null;
    ShortBio.ShortBioAnswer viewModelUpdatedBioOwnerAnswers = null;
    String viewModelUpdatedBioOwnerContent = null;
    String viewModelFullName = null;
    String viewModelInitialsToUpper = null;
    String viewModelUserProfileDobLabel = null;
    String photoActionLabel = null;
    boolean dobLabelEmpty = false;
    boolean dobLabelPresent = false;
    boolean profileImageURLNull = false;
    boolean profileImageURLPresent = false;
    boolean profileImageURLEmpty = false;

    // 0xfd covers every bit except the toolbar's 0x2, so any data change enters this block.
    if ((dirtyFlags & 0xfdL) != 0) {
      if ((dirtyFlags & 0xb5L) != 0) {
        LiveData viewModelUpdatedBio1 = null;
        if (viewModel != null) {
          viewModelUpdatedBio1 = viewModel.getUpdatedBio();
        }
        // Slot 0 observes the LiveData itself, so a newly posted value reaches onChangeUpdatedBio.
        updateLiveDataRegistration(0, viewModelUpdatedBio1);

        ShortBio viewModelUpdatedBioOwner = null;
        if (viewModelUpdatedBio1 != null) {
          viewModelUpdatedBioOwner = (ShortBio) viewModelUpdatedBio1.getValue();
        }
        // Slot 2 observes the ShortBio currently held, and re-registering it each pass moves the
        // observer to the new value. A null LiveData or a null value leaves answers and content
        // null.
        updateRegistration(2, viewModelUpdatedBioOwner);

        if (viewModelUpdatedBioOwner != null) {
          viewModelUpdatedBioOwnerAnswers = viewModelUpdatedBioOwner.getAnswers();
          viewModelUpdatedBioOwnerContent = viewModelUpdatedBioOwner.getContent();
        }
      }
      // 0xd8 is the invalidateAll bit plus the profile-property (0x40), view-model (0x10) and
      // whole-profile (0x8) bits.
      long profileDirtyFlags = dirtyFlags & 0xd8L;
      if (profileDirtyFlags != 0) {
        UserProfileModel viewModelUserProfile = null;
        if (viewModel != null) {
          viewModelUserProfile = viewModel.get_userProfile();
        }
        // Slot 3 observes the profile so its changes reach onChangeUserProfile.
        updateRegistration(3, viewModelUserProfile);

        if ((dirtyFlags & 0x98L) != 0) {
          String viewModelUserProfileFirstName = null;
          String viewModelUserProfileInitials = null;
          String viewModelUserProfileLastName = null;
          if (viewModelUserProfile != null) {
            viewModelUserProfileFirstName = viewModelUserProfile.getFirstName();
            viewModelUserProfileInitials = viewModelUserProfile.getInitials();
            viewModelUserProfileDobLabel = viewModelUserProfile.getDobLabel();
            viewModelUserProfileLastName = viewModelUserProfile.getLastName();
          }
          // Java concatenation writes a null name as the text null. For example, first name Ann
          // with a null last name gives Ann null, and a null profile gives null null.
          String viewModelUserProfileFirstNameSpace = viewModelUserProfileFirstName + " ";
          // TextUtils.isEmpty treats null and the empty string alike, so a missing date-of-birth
          // label counts as empty.
          dobLabelEmpty = TextUtils.isEmpty(viewModelUserProfileDobLabel);
          // Upper-casing uses the default locale; null initials stay null.
          viewModelInitialsToUpper =
              viewModelUserProfileInitials != null ? viewModelUserProfileInitials.toUpperCase() : null;
          viewModelFullName = viewModelUserProfileFirstNameSpace + viewModelUserProfileLastName;
          dobLabelPresent = !dobLabelEmpty;
        }

        if (viewModelUserProfile != null) {
          viewModelUserProfileProfileImageURL = viewModelUserProfile.getProfileImageURL();
        }
        // Nullness and emptiness are tracked separately. A null URL sets profileImageURLNull, an
        // empty URL sets profileImageURLEmpty, and a one-character URL leaves both false.
        profileImageURLNull = viewModelUserProfileProfileImageURL == null;
        profileImageURLPresent = viewModelUserProfileProfileImageURL != null;
        if (profileDirtyFlags != 0) {
          // These branch bits are ORed into the local copy only, never into mDirtyFlags. Of them,
          // only 0x200 (set for a non-null URL) is read back below.
          dirtyFlags |= profileImageURLNull ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0xd8L) != 0) {
          if (profileImageURLPresent) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        if (viewModelUserProfileProfileImageURL != null) {
          profileImageURLEmpty = viewModelUserProfileProfileImageURL.isEmpty();
        }
        if ((dirtyFlags & 0xd8L) != 0) {
          dirtyFlags |= profileImageURLEmpty ? 0x800L : 0x400L;
        }
        // A null or empty URL gives add_photo; any other value gives change_photo.
        photoActionLabel =
            photoActionText.getResources()
                .getString((profileImageURLNull || profileImageURLEmpty) ? com.miretra.android.R.string.add_photo
                    : com.miretra.android.R.string.change_photo);
      }
    }

    // 0x200 is set only when the profile block ran with a non-null URL, so a null URL yields false
    // here without consulting profileImageURLEmpty.
    boolean profileImageURLNotEmpty = (dirtyFlags & 0x200L) != 0 ? !profileImageURLEmpty : false;
    long profileDirtyFlags = dirtyFlags & 0xd8L;
    // initials stand in while there is no usable profile image
    boolean showInitials = profileDirtyFlags != 0 ? (profileImageURLNull || profileImageURLEmpty) : false;
    // Worked cases: a null or empty URL gives showInitials true and showPhoto false, and a
    // non-empty URL gives the reverse. If the profile block did not run, both stay false and
    // neither is applied.
    boolean showPhoto =
        profileDirtyFlags != 0 ? (profileImageURLPresent ? profileImageURLNotEmpty : false) : false;

    // The input row, its three inputs and the edit icon receive dobLabelEmpty, while the label and
    // info text receive its inverse. So an empty label makes the inputs focusable, and a non-empty
    // label makes them unfocusable and puts the label text in dobLabelText.
    if ((dirtyFlags & 0x98L) != 0) {
      app.binding.AppBindingKt.setVisibleOrGone(this.dobInputLayout, dobLabelEmpty);
      this.dobFirstInput.setFocusable(dobLabelEmpty);
      this.dobSecondInput.setFocusable(dobLabelEmpty);
      this.dobThirdInput.setFocusable(dobLabelEmpty);
      app.binding.AppBindingKt.setVisibleOrGone(this.dobEditIcon, dobLabelEmpty);
      app.binding.AppBindingKt.setVisibleOrGone(this.dobLabelText, dobLabelPresent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobLabelText, viewModelUserProfileDobLabel);
      app.binding.AppBindingKt.setVisibleOrGone(this.dobInfoText, dobLabelPresent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialsText, viewModelInitialsToUpper);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, viewModelFullName);
    }
    if (profileDirtyFlags != 0) {
      app.binding.AppBindingKt.setVisibleOrGone(this.card, showPhoto);
      // The URL is passed on even when null or empty; the card's visibility, set just above,
      // decides whether the image is seen.
      app.binding.ImageBinding.setImage(this.imageView, viewModelUserProfileProfileImageURL);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photoActionText, photoActionLabel);
      app.binding.AppBindingKt.setVisibleOrGone(this.initialsText, showInitials);
    }
    // Runs for the bio bits, the view-model bit or a full invalidation. Answers and content can
    // both be null when there is no bio.
    if ((dirtyFlags & 0xb5L) != 0) {
      app.binding.AppBindingKt.setShortBio(
          this.bioText,
          viewModelUpdatedBioOwnerAnswers,
          viewModelUpdatedBioOwnerContent,
          true);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      this.toolbar.setColor("#FFFFFF");
      this.toolbar.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.edit_profile));
    }
    // The toolbar is executed on every pass whatever the mask, so its own pending bits are flushed
    // here.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
