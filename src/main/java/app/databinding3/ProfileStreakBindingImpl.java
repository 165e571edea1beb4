/*
 * Concrete binding that turns one ProfileStreak variable into view state. setStreak, or
 * setVariable with its one accepted id, stores the streak, sets bit 0x1 in mDirtyFlags and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings later snapshots and
 * clears the flags under the lock; if either bit is set, it derives visibilities, text and colour
 * from the streak and applies them in one batch. Flag access is synchronized on this, so a set
 * arriving during a bind pass is kept for the next pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.ProfileStreak;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class ProfileStreakBindingImpl extends ProfileStreakBinding3 {

  /**
   * No included layouts and no id-only views are registered, so mapBindings fills the array from
   * the layout's tagged views alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout streakContainer;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public ProfileStreakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a seven-element array, indexed 0 to 6, which the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProfileStreakBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 0 because no observable field is tracked, which is why onFieldChange
    // returns false. The six cast elements go to the superclass in the order its constructor
    // declares, and bindings[0] is kept here as streakContainer.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (com.airbnb.lottie.LottieAnimationView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]);
    // Clearing each tag removes the binding markers mapBindings relied on to find the views.
    this.contentLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.streakAnimation.setTag(null);
    this.streakCountText.setTag(null);
    this.streakContainer = (android.widget.FrameLayout) bindings[0];
    this.streakContainer.setTag(null);
    this.streakIcon.setTag(null);
    this.streakLabelText.setTag(null);
    // setRootTag lets this binding be looked up from root later, and invalidateAll then schedules
    // the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; executeBindings treats it exactly like the streak bit
      // because both fall under the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted; any other id leaves the binding unchanged and returns false.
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
    this.streak = Streak;
    synchronized(this) {
      // Setting 0x1 and requesting a rebind defers every view update to executeBindings rather
      // than applying it here.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified with the same id setVariable matches, before the rebind request.
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setStreak arriving mid-pass sets a fresh bit and
      // triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int currentStreak = 0;
    ProfileStreak streak = this.streak;
    boolean streakCondition = false;
    boolean streakConditionNew = false;
    int textViewStreakValueAndroidColor = 0;
    boolean isStreakZero = false;
    int lottieType = 0;
    boolean isLottieTypeOne = false;
    boolean isLottieTypeZero = false;
    boolean streakIconVisible = false;
    boolean streakLottieVisible = false;
    int streakIconVisibility = 0;
    int streakLottieVisibility = 0;
    java.lang.String streakValueTextjavaLangString = null;

    // Either bit, 0x1 from setStreak or 0x2 from invalidateAll, forces a full recompute; there is
    // no partial path.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null streak keeps the defaults: enableNewStreakUI false, count 0 and lottieType 0.
        // That yields text "0", the zero colour, contentLayout GONE and rootLayout VISIBLE.
        if (streak != null) {
          // read streak.enableNewStreakUI
          streakCondition = streak.getEnableNewStreakUI();
          // read streak.currentStreak
          currentStreak = streak.getCurrentStreak();
          // read streak.lottieType
          lottieType = streak.getLottieType();
        }

        // read !streak.enableNewStreakUI
        streakConditionNew = !streakCondition;
        // read streak.currentStreak == 0
        isStreakZero = (currentStreak) == (0);
        // read "" + streak.currentStreak
        streakValueTextjavaLangString = "" + currentStreak;

      // These bits are set only in the local copy to record which branch later blocks need. 0x400
      // is set when enableNewStreakUI is true and gates the lottieType == 1 test. 0x8, also set
      // when it is true, gates the lottieType == 0 test.
      if((dirtyFlags & 0x3L) != 0) {
        if(streakConditionNew) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(streakCondition) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(isStreakZero) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // read streak.currentStreak == 0 ? @color/color_afafaf : @color/tomato_red
        textViewStreakValueAndroidColor = getColorFromResource(this.streakLabelText, ((isStreakZero) ? (com.miretra.android.R.color.color_afafaf) : (com.miretra.android.R.color.tomato_red)));
    }
    // batch finished
    if ((dirtyFlags & 0x400L) != 0) {

        // read streak.lottieType == 1
        isLottieTypeOne = (lottieType) == (1);
    }
    // When enableNewStreakUI is false neither lottieType test runs and both results stay false;
    // the ternaries below only read them when enableNewStreakUI is true.
    if ((dirtyFlags & 0x8L) != 0) {

        // read streak.lottieType == 0
        isLottieTypeZero = (lottieType) == (0);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // read streak.enableNewStreakUI ? streak.lottieType == 0 : false
        streakIconVisible = ((streakCondition) ? (isLottieTypeZero) : (false));
        // read !streak.enableNewStreakUI ? true : streak.lottieType == 1
        streakLottieVisible = ((streakConditionNew) ? (true) : (isLottieTypeOne));

      // Example: enableNewStreakUI true, lottieType 0 and currentStreak 5 give streakIconVisible
      // true and streakLottieVisible false. contentLayout is then VISIBLE and rootLayout GONE, and
      // both TextViews show "5", the label in the nonzero colour.
      if((dirtyFlags & 0x3L) != 0) {
        if(streakIconVisible) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(streakLottieVisible) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

        // GONE rather than INVISIBLE, so a hidden layout takes no space.
        streakIconVisibility = ((streakIconVisible) ? (View.VISIBLE) : (View.GONE));
        streakLottieVisibility = ((streakLottieVisible) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // These updates run for either dirty bit, so invalidateAll re-applies every attribute even
      // when the streak is unchanged.
      ImageBinding.setProfileStreakImage(this.streakIcon, currentStreak);
      AppBindingKt.setLeafAnimation(this.streakAnimation, lottieType);
      // contentLayout follows the icon condition and rootLayout the lottie condition. With
      // enableNewStreakUI false, contentLayout is GONE and rootLayout VISIBLE whatever lottieType
      // is.
      this.contentLayout.setVisibility(streakIconVisibility);
      this.rootLayout.setVisibility(streakLottieVisibility);
      TextViewBindingAdapter.setText(this.streakCountText, streakValueTextjavaLangString);
      // streakCountText (on the lottie) takes its color from setTextColorByCount, while
      // streakLabelText (by the icon) uses the resource color picked above.
      AppBindingKt.setTextColorByCount(this.streakCountText, currentStreak);
      TextViewBindingAdapter.setText(this.streakLabelText, streakValueTextjavaLangString);
      this.streakLabelText.setTextColor(textViewStreakValueAndroidColor);
    }
  }
}
