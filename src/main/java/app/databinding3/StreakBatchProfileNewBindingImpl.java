/*
 * Binds a ProfileStreak into a seven-view streak badge. setStreak() stores the model, sets bit 0x1
 * and requests a rebind. executeBindings() takes and clears the flags, derives every shown value
 * from the streak and writes them together. No fields are observed, so only setStreak() or
 * invalidateAll() start a pass, and both bits fall inside the same 0x3 mask, so each pass rewrites
 * every view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.lwcore.model.ProfileStreak;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class StreakBatchProfileNewBindingImpl extends ProfileStreakBinding5 {
  /**
   * There are no includes and no id lookups. All seven views are found by tag, with slot 0 as the
   * root FrameLayout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout mRootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
   * replaces the flags with 0x2.
   */
  private long mDirtyFlags = -1L;

  public StreakBatchProfileNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StreakBatchProfileNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 6 are cast to the superclass's view types, and slot 0, the root, is kept in
    // mRootLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.avatarImage.setTag(null);
    this.streakAnimation.setTag(null);
    this.mRootLayout = (android.widget.FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.streakContainer.setTag(null);
    this.footerLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // Tags the root with this binding, then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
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

  /**
   * Forces a full rebind by setting only 0x2, which the 0x3 masks in executeBindings() always match.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,
      Object object, int fieldId) {
    // The local field count is zero, so there is no field to route and every call reports no
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileStreak streak = this.streak;
    String currentStreakText = null;
    int lottieType;
    int currentStreak;
    boolean oldStreakUi;
    boolean newStreakUi;
    String currentStreakString;
    int streakTextColor;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null streak gives count 0, lottie type 0 and the old UI. currentStreakText stays null,
      // so titleText is cleared.
      if (streak != null) {
        currentStreakText = streak.getCurrentStreakText();
        newStreakUi = streak.getEnableNewStreakUI();
        currentStreak = streak.getCurrentStreak();
        lottieType = streak.getLottieType();
      } else {
        lottieType = 0;
        currentStreak = 0;
        newStreakUi = false;
      }
      oldStreakUi = !newStreakUi;
      boolean noStreak = currentStreak == 0;
      // Example: a count of 5 gives the subtitle "5", and a null streak gives "0".
      currentStreakString = "" + currentStreak;
      if((dirtyFlags & 0x3L) != 0) {
        if(oldStreakUi) {
            // These branch bits live only on the local copy. 0x400 and 0x8 both mean the new UI,
            // and they are read again below when the header and footer flags are derived.
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(newStreakUi) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(noStreak) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // grey text when there is no streak yet
      streakTextColor = ViewDataBinding.getColorFromResource(this.subtitleText,
          noStreak ? R.color.color_afafaf : R.color.tomato_red);
    } else {
      // These are placeholders only. Every write below sits behind the same 0x3 mask.
      currentStreakString = null;
      lottieType = 0;
      streakTextColor = 0;
      currentStreak = 0;
      oldStreakUi = false;
      newStreakUi = false;
    }

    // Starts true so the old UI shows the footer whatever the lottie type is.
    boolean showFooter = true;
    boolean lottieTypeOne = (dirtyFlags & 0x400L) != 0 && lottieType == 1;
    boolean showHeader = (dirtyFlags & 0x8L) != 0 && lottieType == 0;
    int footerVisibility;
    int headerVisibility;
    if ((dirtyFlags & 0x3L) != 0) {
      // new UI: header for lottie type 0, footer for lottie type 1; old UI: footer only
      if (!newStreakUi) {
        showHeader = false;
      }
      // Example: the new UI with lottie type 2 leaves both showHeader and showFooter false, so
      // both sections are GONE.
      if (!oldStreakUi) {
        showFooter = lottieTypeOne;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(showHeader) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(showFooter) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      footerVisibility = showFooter ? View.VISIBLE : View.GONE;
      headerVisibility = showHeader ? View.VISIBLE : View.GONE;
    } else {
      footerVisibility = View.VISIBLE;
      headerVisibility = View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The count also picks the avatar image and the title's text colour through the app's
        // binding adapters.
        ImageBinding.setProfileStreakImage(this.avatarImage, currentStreak);
        AppBindingKt.setLeafAnimation(this.streakAnimation, lottieType);
        this.streakContainer.setVisibility(headerVisibility);
        this.footerLayout.setVisibility(footerVisibility);
        TextViewBindingAdapter.setText(this.titleText, currentStreakText);
        AppBindingKt.setTextColorByCount(this.titleText, currentStreak);
        TextViewBindingAdapter.setText(this.subtitleText, currentStreakString);
        this.subtitleText.setTextColor(streakTextColor);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 112 is accepted. Any other id returns false, and a value that is not a ProfileStreak
    // throws ClassCastException.
    boolean variableSet = true;
    if (112 == variableId) {
      setStreak((ProfileStreak) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStreak(@Nullable ProfileStreak Streak) {
    // The new streak is not registered for observation. Changes inside it appear only after
    // another setStreak() or invalidateAll().
    this.streak = Streak;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

}
