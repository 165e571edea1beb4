/*
 * Shows a ProfileStreak's current streak both as an image and as text, on a ConstraintLayout root.
 * setStreak, or setVariable with id 112, stores the streak, sets bit 0 and asks for a rebind.
 * executeBindings then reads getCurrentStreak once and passes that number to
 * ImageBinding.setProfileStreakImage and to the text view. The view fields icon, root and
 * streakView and the mStreak field belong to StreakBadgeBinding2, and this class fills them
 * through its constructor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import com.miretra.android.lwcore.model.ProfileStreak;

public class ProfileStreakBinding4 extends StreakBadgeBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: streak, bit 1: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileStreakBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileStreakBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 0 the layout root and slot 2 the streak text. All three are
        // found by tag, which is why there are three setTag(null) calls.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.root.setTag(null);
        this.streakView.setTag(null);
        // Here root is the constructor's View parameter, while this.root above is the inherited
        // ConstraintLayout field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStreak(ProfileStreak streak) {
        this.mStreak = streak;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setStreak that arrives during
            // the pass schedules a new pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProfileStreak streak = this.mStreak;
        // This stays 0 when streak is null, so the image adapter and the text view both still
        // receive 0 rather than being skipped.
        int streakGetCurrentStreak = 0;
        String streakBooleanGetCurrentStreakAnd0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (streak != null) {
                    // read streak.getCurrentStreak()
                    streakGetCurrentStreak = streak.getCurrentStreak();
                }
                streakBooleanGetCurrentStreakAnd0 = "" + streakGetCurrentStreak;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.setProfileStreakImage(this.icon, streakGetCurrentStreak);
            TextViewBindingAdapter.setText(this.streakView, streakBooleanGetCurrentStreakAnd0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (112 == variableId) {
            setStreak((ProfileStreak) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
