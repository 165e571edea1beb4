/*
 * Concrete binding for a streak item layout: it resolves the layout's views once, tracks pending
 * work in a two-bit dirty mask, and on each rebind shows the current milestone image for the bound
 * streak. Setting the streak marks bit zero and requests a rebind; invalidateAll marks bit one;
 * executeBindings takes and clears the mask under a lock, then updates the start image if either
 * bit was set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.lwcore.model.ProfileStreak;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class ProfileStreakBinding extends StreakItemBinding {
  /**
   * No included layouts, so mapBindings has no nested bindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array, for views found by id rather than by binding
   * tag.
   */
  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_streak_round_bg, 2);
    sViewsWithIds.put(R.id.txt_days_completed, 3);
  }

  // bit 0: streak changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public ProfileStreakBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a four-slot array with the root, the tagged view and the two views listed
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProfileStreakBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 to 3 are cast to the view types the superclass expects; the local field count is 0
    // because nothing observable is tracked.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3]);
    // The data-binding library finds views through temporary tags; clearing them after mapping
    // leaves the views untagged.
    this.imageStart.setTag(null);
    this.streakLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 mask with 0x2 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void setStreak(@Nullable ProfileStreak Streak) {
    // The field is written before the flag, so a pass that sees bit zero also sees the new streak.
    this.mStreak = Streak;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers under id 112, the same id that setVariable routes to this setter.
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setStreak that lands during the pass sets a new
    // flag and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = null;
    com.miretra.android.lwcore.model.ProfileStreak streak = this.mStreak;

    // 0x3 covers both bits: for example, after invalidateAll gives 0x2 and setStreak adds 0x1, the
    // mask is 0x3 and the update runs once for both.
    if (((dirtyFlags & 0x3L) != 0)) {



      if (((dirtyFlags & 0x3L) != 0)) {
        if(streak != null) {
          // With a null streak, imageUrl stays null and both view calls below still run.
          imageUrl = streak.getCurrentMileStoneImageUrl();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBinding.setImageOrHide(this.imageStart, imageUrl);
      AppBindingKt.setStreakVisibility(this.imageStart, streak);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass clears the mask, and again after any setter or
    // invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since this binding observes no fields.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false and nothing is stored; a value of the wrong type makes the cast
    // throw ClassCastException.
    if (112 == variableId) {
      setStreak((com.miretra.android.lwcore.model.ProfileStreak) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
