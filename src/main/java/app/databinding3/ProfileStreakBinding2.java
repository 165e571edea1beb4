/*
 * Binds a profile streak to a badge image and a count text. setStreak or setVariable stores the
 * streak, sets a dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * flags under the lock, reads the current streak and pushes it to both views. The three views are
 * found by binding tags alone, since no id map is given.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.lwcore.model.ProfileStreak;

public class ProfileStreakBinding2 extends StreakBadgeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ProfileStreakBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProfileStreakBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.badgeImage.setTag(null);
    this.container.setTag(null);
    this.streakText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh and 0x1 a new streak; executeBindings acts when either is set,
        // so the first pass runs even before any streak arrives.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 112 is accepted; any other id returns false so the caller knows this
    // binding ignored it.
    if (112 == variableId) {
      setStreak((ProfileStreak) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStreak(ProfileStreak Streak) {
    this.streak = Streak;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(112);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With a null streak the count stays 0, so the first pass gives the badge adapter 0 and shows
    // the text "0", since "" + 0 yields "0".
    ProfileStreak streak = this.streak;
    // read streak.currentStreak
    int streakCurrentStreak = 0;
    java.lang.String streakJavaLangStringCurrentStreak = null;

    if ((dirtyFlags & 0x3L) != 0) {

            if (streak != null) {
                // read streak.currentStreak
                streakCurrentStreak = streak.getCurrentStreak();
            }

        // read "" + streak.currentStreak
        streakJavaLangStringCurrentStreak = "" + streakCurrentStreak;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBinding.setProfileStreakImage(this.badgeImage, streakCurrentStreak);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streakText, streakJavaLangStringCurrentStreak);
    }
  }
}
