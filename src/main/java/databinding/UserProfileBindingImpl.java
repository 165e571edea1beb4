/*
 * Builds the binding by mapping the layout's tagged views into a 21-slot array (slot 0 the root, 1
 * to 20 the ids in sViewsWithIds) and passing them to the parent constructor. Rebinding runs
 * through mDirtyFlags: invalidateAll, setViewModel and onFieldChange set bits under the object
 * lock, and executeBindings takes and clears them. Each pass re-registers the view model's bio
 * LiveData in slot 0 and its profile in slot 1. A later change in either calls onFieldChange and
 * schedules another pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.ShortBio;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.flow.userProfile.vm.UserProfileViewModel;

/**
 * Binding of the fragment_user_profile layout: its views found by id. From the view model it binds
 * the profile (name, initials or photo, the photo action's word, the date of birth as a label or as
 * inputs) and the short bio, and follows changes of both; the screen fills the rest itself.
 */
public class UserProfileBindingImpl extends UserProfileBinding {
  /**
   * No included layouts are registered; the toolbar row is wrapped by hand as a ToolbarBinding
   * from bindings[1].
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number must match the cast in the private constructor, e.g. et_month goes to slot
    // 10 and is cast to EditText as bindings[10].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_indicator, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.following_text, 3);
    sViewsWithIds.put(R.id.gender_text, 4);
    sViewsWithIds.put(R.id.tv_full_name, 5);
    sViewsWithIds.put(R.id.username_text, 6);
    sViewsWithIds.put(R.id.tv_dob, 7);
    sViewsWithIds.put(R.id.iv_calendar, 8);
    sViewsWithIds.put(R.id.clt_dob, 9);
    sViewsWithIds.put(R.id.et_month, 10);
    sViewsWithIds.put(R.id.et_day, 11);
    sViewsWithIds.put(R.id.et_year, 12);
    sViewsWithIds.put(R.id.tv_gender, 13);
    sViewsWithIds.put(R.id.cl_location, 14);
    sViewsWithIds.put(R.id.tv_location, 15);
    sViewsWithIds.put(R.id.tv_location_update_cta, 16);
    sViewsWithIds.put(R.id.iv_interest_icon, 17);
    sViewsWithIds.put(R.id.tv_interest_edit, 18);
    sViewsWithIds.put(R.id.interest_empty_state_view, 19);
    sViewsWithIds.put(R.id.interest_widget, 20);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass. Bits: 0x1 all,
   * 0x2 view model, 0x4 observed field. executeBindings treats any nonzero value as a full rebind.
   */
  private long mDirtyFlags = -1L;

  public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array length: the root at index 0 plus the 20 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed slots, matching the ids onFieldChange accepts.
    super(bindingComponent, root, 2
        , new ToolbarBinding((View) bindings[1])
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (com.miretra.android.lwcommonui.widgets.filter.InterestWidget) bindings[20]
        );
    ((View) bindings[0]).setTag(null);
    // The tag cleared above was only needed for mapping. setRootTag lets DataBindingUtil find this
    // binding from the root view.
    setRootTag(root);
    // Schedules the first binding pass, so views are filled even before a view model is set (with
    // nulls).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; that loses nothing, because any nonzero value rebinds everything.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Only this binding's own flags are checked; it has no included bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 151 is the binding-variable id for viewModel.
    if (151 == variableId) {
      setViewModel((UserProfileViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable UserProfileViewModel viewModel) {
    // The field is written before the dirty bit and rebind request, so the scheduled pass reads
    // the new model. notifyPropertyChanged(151) informs listeners of the viewModel property.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  /** Slot 0 is the view model's updated bio (LiveData), slot 1 the profile being edited. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Either slot changing sets 0x4; returning true asks ViewDataBinding to schedule a rebind,
    // while other ids are ignored.
    if (localFieldId == 0 || localFieldId == 1) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
      // causes another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    UserProfileViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<ShortBio> updatedBio = viewModel != null ? viewModel.getUpdatedBio() : null;
    // Registering null clears the slot, so swapping or removing the view model stops observing the
    // old LiveData.
    updateLiveDataRegistration(0, updatedBio);
    ShortBio bio = updatedBio != null ? updatedBio.getValue() : null;
    UserProfileModel profile = viewModel != null ? viewModel.get_userProfile() : null;
    updateRegistration(1, profile);

    String imageUrl = profile != null ? profile.getProfileImageURL() : null;
    // E.g. a null or empty URL gives showPhoto false: the card is gone, the initials view shows
    // and followingText reads add_photo.
    boolean showPhoto = imageUrl != null && !imageUrl.isEmpty();
    String initials = profile != null ? profile.getInitials() : null;
    String dobLabel = profile != null ? profile.getDobLabel() : null;
    boolean dobLabelEmpty = TextUtils.isEmpty(dobLabel);

    AppBindingKt.setVisibleOrGone(this.card, showPhoto);
    // The image is set even when the card is hidden, with null when there is no profile.
    ImageBinding.setImage((ImageView) this.card.findViewById(R.id.profile_image), imageUrl);
    AppBindingKt.setVisibleOrGone(this.genderText, !showPhoto);
    // Initials are upper-cased with the default locale before display.
    TextViewBindingAdapter.setText(this.genderText, initials != null ? initials.toUpperCase() : null);
    TextViewBindingAdapter.setText(this.followingText, this.followingText.getResources()
        .getString(showPhoto ? R.string.change_photo : R.string.add_photo));
    // With a null profile the name text is left as it was, not cleared.
    if (profile != null) {
      TextViewBindingAdapter.setText(this.tvFullName, profile.getFirstName() + " " + profile.getLastName());
    }
    // A date of birth that is set shows as a label; without one the date inputs and the calendar
    // are offered.
    AppBindingKt.setVisibleOrGone(this.tvDob, !dobLabelEmpty);
    // The label text is set whether or not tvDob is visible.
    TextViewBindingAdapter.setText(this.tvDob, dobLabel);
    AppBindingKt.setVisibleOrGone(this.cltDob, dobLabelEmpty);
    AppBindingKt.setVisibleOrGone(this.ivCalendar, dobLabelEmpty);
    // The bio's answers and content are passed as null when there is no bio yet.
    AppBindingKt.setShortBio(this.usernameText, bio != null ? bio.getAnswers() : null,
        bio != null ? bio.getContent() : null, true);
  }
}
