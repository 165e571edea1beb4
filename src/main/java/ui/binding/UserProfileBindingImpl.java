/*
 * Binds an observable UserProfileModel to the profile layout by handing it, on each rebind, to
 * ProfileViews.bindAvatar with cameraIcon and to ProfileViews.bindInitials with bioText.
 * setUserProfile registers the model in local slot 0, so property changes the model reports reach
 * onFieldChange. A change with id ConstantCodes.FIRST_CODE sets the same dirty bit as replacing
 * the model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.config2.ProfileViews;
import app.ui.resources.ConstantCodes;
import app.ui.resources.Ids;

import com.miretra.android.lwcore.model.UserProfileModel;

public class UserProfileBindingImpl extends UserProfileBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id-keyed views fill slots 3 to 11. Slot 0 is the root, and slots 1 and 2 are the tagged
    // cameraIcon and bioText; the numbers must match the casts in the private constructor.
    sViewsWithIds.put(Ids.editIcon, 3);
    sViewsWithIds.put(Ids.userProfileRootLayout, 4);
    sViewsWithIds.put(Ids.addressText, 5);
    sViewsWithIds.put(Ids.phoneText, 6);
    sViewsWithIds.put(Ids.detailsLayout, 7);
    sViewsWithIds.put(Ids.nameInput, 8);
    sViewsWithIds.put(Ids.emailText, 9);
    sViewsWithIds.put(Ids.titleText, 10);
    sViewsWithIds.put(Ids.avatarImage, 11);
  }

  private long dirtyFlags = -1;

  /**
   * Holds the layout root from slot 0, kept apart from the inherited rootLayout, which is the
   * inner view with Ids.userProfileRootLayout.
   */
  private final ConstraintLayout rootLayout2;

  public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // A local field count of 1 reserves the single observable slot that setUserProfile registers.
    super(bindingComponent, root, 1, (EditText) bindings[8], (ConstraintLayout) bindings[4], (ImageView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
    this.cameraIcon.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.bioText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UserProfileModel userProfile = this.userProfile;

    // Example: after a FIRST_CODE change the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
    // helpers run again with the same model; null is passed through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      ProfileViews.bindAvatar(this.cameraIcon, userProfile);
      ProfileViews.bindInitials(this.bioText, userProfile);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered field, so any other id falls through to false.
            return onChangeUserProfile((UserProfileModel) variable, fieldId);
    }
      return false ;
  }
  private boolean onChangeUserProfile(UserProfileModel UserProfile, int fieldId) {
    // Any other property id leaves the flags alone and returns false, which tells the base class
    // the change needs no rebind.
    if (fieldId == ConstantCodes.FIRST_CODE) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (ConstantCodes.THIRD_CODE == variableId) {
      setUserProfile((UserProfileModel) value);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUserProfile(@Nullable UserProfileModel userProfile) {
    // Moves the listener from the previous model to this one, so changes on a replaced model no
    // longer mark this binding dirty.
    updateRegistration(0, userProfile);
    this.userProfile = userProfile;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ConstantCodes.THIRD_CODE);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): userProfile
      flag 1 (0x2L): null
    flag mapping end*/
}
