/*
 * Binds one emoji detail row. An emoji data item, an emoji name and a click-event handler are set
 * as variables, and the user profile inside the item is observed as slot 0. executeBindings()
 * writes the item's emoji list into three images, writes the profile into a picture, a name and
 * initials, and sets profile click tracking on those three views from the user id, the emoji name
 * and the handler. Dirty-bit masks decide which of these three groups is rewritten.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;
import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.List;

public class EmojiItemBinding extends EmojiDetailRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no expressions; they get indexes 7 to 9.
    sViewsWithIds.put(com.miretra.android.R.id.lin_actions, 7);
    sViewsWithIds.put(com.miretra.android.R.id.barrier9, 8);
    sViewsWithIds.put(com.miretra.android.R.id.barrier10, 9);
  }

  /**
   * Bits: 0x1 profile model, 0x2 emoji data, 0x4 view model, 0x8 emoji name, 0x10 full rebind from
   * invalidateAll().
   */
  private long mDirtyFlags = -1L;

  public EmojiItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Handler for slot 0. Bit 0x1 is only in mask 0x13, so a profile change refreshes the picture
   * and name views but not the images or click tracking.
   */
  private boolean onProfileChanged(UserProfileModel Profile, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // 31 is the emoji, 147 the view model and 41 the emoji name; an unknown id returns false
      // with nothing stored.
      if (31 == variableId) {

        setEmoji((com.miretra.android.appdata.dto.response.emoji.EmojiListResponse.Data) variable);
      }
      else if (147 == variableId) {

        setViewModel((UserProfileClickedEvent) variable);
      }
      else if (41 == variableId) {

        setEmojiName((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setEmojiName(String EmojiName) {
    // The emoji name is stored as mEmojiName and reaches the views only as the filter argument
    // of the click-tracking setters.
    this.mEmojiName = EmojiName;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setEmoji(EmojiListResponse.Data Emoji) {
    // Bit 0x2 is in all three masks, because the item supplies the emoji list, the profile and the
    // user id.
    this.mEmoji = Emoji;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmojiListResponse.Data emojiData = mEmoji;
    UserProfileClickedEvent viewModel = mViewModel;
    java.lang.String emojiFilter = mEmojiName;
    List emojiDataEmoji = null;
    EmojiListResponse.Data.User emojiDataUser = null;
    java.lang.String emojiDataUserUserId = null;
    UserProfileModel profileProfile = null;

    // 0x1f is every bit, so any pending change enters this block.
    if ((dirtyFlags & 0x1fL) != 0) {

        // The emoji list is read only when the item changed or on a full rebind.
        if (((dirtyFlags & 0x12L) != 0) && (emojiData != null)) {
            emojiDataEmoji = emojiData.getEmoji();
        }
        // The user is read on any pass because both the profile group and the click group need it.
        if (emojiData != null) {
            emojiDataUser = emojiData.getUser();
        }

        // 0x1e covers the item, the view model, the name and a full rebind, which are all the
        // inputs of the click tracking.
        if (((dirtyFlags & 0x1eL) != 0) && (emojiDataUser != null)) {
            emojiDataUserUserId = emojiDataUser.getUserId();
        }
        // Re-reading the profile on each item change keeps slot 0 pointed at the current user's
        // profile; with no item or no user the slot is cleared.
        if ((dirtyFlags & 0x13L) != 0) {

                if (emojiDataUser != null) {
                    profileProfile = emojiDataUser.getProfile();
                }
            // The profile is observed so that its changes trigger a rebind
            updateRegistration(0, profileProfile);
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // Each image receives the same list together with its own key string.
        AppBindingKt.setEmojiDetailData(this.badgeImage, emojiDataEmoji, "EJ-2");
        AppBindingKt.setEmojiDetailData(this.centerImage, emojiDataEmoji, "EJ-3");
        AppBindingKt.setEmojiDetailData(this.leftImage, emojiDataEmoji, "EJ-1");
    }
    if ((dirtyFlags & 0x13L) != 0) {

        AppBindingKt.loadProfileImageWithOptions(this.rightImage, profileProfile);
        AppBindingKt.setProfileFullName(this.titleText, profileProfile);
        AppBindingKt.setUserInitials(this.bodyText, profileProfile);
    }
    if ((dirtyFlags & 0x1eL) != 0) {

        // All three profile views receive the same user id, emoji name and handler.
        AppBindingKt.setProfileClickTracking(this.rightImage, emojiDataUserUserId, emojiFilter, viewModel);
        AppBindingKt.setProfileClickTracking(this.titleText, emojiDataUserUserId, emojiFilter, viewModel);
        AppBindingKt.setProfileClickTracking(this.bodyText, emojiDataUserUserId, emojiFilter, viewModel);
    }
  }

  /**
   * Bit 0x4 is only in mask 0x1e, so a new handler rewires click tracking without reloading the
   * images or the profile.
   */
  public void setViewModel(UserProfileClickedEvent ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x10 is in every mask, so a full rebind rewrites all three groups.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * Passes one observed-field slot, clears the layout binding tags of the bound views, and ends
   * with invalidateAll() so the first pass is a full one.
   */
  private EmojiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.badgeImage.setTag(null);
    this.centerImage.setTag(null);
    this.titleText.setTag(null);
    this.leftLayout.setTag(null);
    this.rightImage.setTag(null);
    this.rightLayout.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; every other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onProfileChanged((UserProfileModel) object, fieldId);
    }
    return false;
  }
}
