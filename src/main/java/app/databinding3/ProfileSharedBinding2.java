/*
 * Concrete binding for a shared-profile layout whose setVariable routes four variable ids to
 * setters. Only the ProfileShared value marks the binding dirty and requests a rebind.
 * executeBindings then passes that value to two binding adapters that fill the avatar image and
 * the name text. Title, subtitle and footer are stored but never drawn by this class.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import com.miretra.android.appdata.dto.response.daily.ProfileShared;

public class ProfileSharedBinding2 extends ProfileSharedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks the shared value as changed and 0x10 is the full-invalidation bit; starting at
   * -1 keeps hasPendingBindings true until the first pass.
   */
  private long dirtyFlags = -1L;

  public ProfileSharedBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each recognised id delegates to its typed setter, where a value of the wrong type throws
    // ClassCastException at the cast; unknown ids return false and change nothing.
    if (98 == variableId) {
      setShared((ProfileShared) variable);
    }
    else if (46 == variableId) {
      setSubtitle((String) variable);
    }
    else if (41 == variableId) {
      setTitle((String) variable);
    }
    else if (143 == variableId) {
      setFooter((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShared(@Nullable ProfileShared shared) {
    this.profileShared = shared;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.miretra.android.appdata.dto.response.daily.ProfileShared shared = this.profileShared;
    // Runs when either bit is set. After setShared the flags are 0x1, and 0x1 & 0x11 = 0x1, so
    // both adapters run; after invalidateAll the flags are 0x10, which passes the same test.
    if ((dirtyFlags & 0x11L) != 0) {
      AppBindingKt.setSharedProfileImage(avatarImage, shared);
      AppBindingKt.setSharedProfileInitials(nameText, shared);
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
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ProfileSharedBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // mapBindings filled three slots without an id map: slot 0 is the root layout, 1 the avatar
    // image and 2 the name text. The superclass receives slots 1 and 2, and this class keeps slot
    // 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.avatarImage.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
  }

  public void setFooter(@Nullable String footer) {
    this.footer = footer;
  }

}
