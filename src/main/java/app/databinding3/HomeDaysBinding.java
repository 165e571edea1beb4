/*
 * Binds the home-days screen: a coordinator with an app bar, four HapticImageView icons, a tab
 * layout, a ViewPager2 and three included bindings (one CoachMarkBinding4 and two
 * FourDividersBinding). The only variable is a CoachMark, which is handed to bottomBar. The app
 * bar and icons get fixed values that are applied only on a full refresh. Dirty bit 0x8 is the
 * coach mark and 0x10 a full refresh, while 0x1, 0x2 and 0x4 record changes reported by observed
 * local fields 0, 1 and 2. Each included binding is invalidated, given the lifecycle owner and
 * executed at the end of every pass, after this binding has updated it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miretra.android.data.model.CoachMark;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.view.widgets.HapticImageView;

import app.binding.AppBindingKt;

public class HomeDaysBinding extends CoachMarkBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 6 includes layout_coachmark_home_top into slot 8, the only
        // CoachMarkBinding4. The view in slot 7 holds two stub_daily_content includes in slots 9
        // and 10, and both are bound as FourDividersBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(6, new String[]{"layout_coachmark_home_top"}, new int[]{8},
                new int[]{com.miretra.android.R.layout.layout_coachmark_home_top});
        sIncludes.setIncludes(7,
                new String[]{"stub_daily_content", "stub_daily_content"}, new int[]{9, 10},
                new int[]{com.miretra.android.R.layout.stub_daily_content,
                        com.miretra.android.R.layout.stub_daily_content});
        // Slots 11 to 17 are found by plain view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.grp_topbar, 11);
        sViewsWithIds.put(com.miretra.android.R.id.grp_topbar1, 12);
        sViewsWithIds.put(com.miretra.android.R.id.rlt_badge_count, 13);
        sViewsWithIds.put(com.miretra.android.R.id.tv_badge_count, 14);
        sViewsWithIds.put(com.miretra.android.R.id.tab_layout_days, 15);
        sViewsWithIds.put(com.miretra.android.R.id.rel_pager_container, 16);
        sViewsWithIds.put(com.miretra.android.R.id.view_pager_days, 17);
    }

    // values
    private long mDirtyFlags = -1L;

    public HomeDaysBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots are needed because the highest slot used is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private HomeDaysBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 3 is the number of observed local fields, which matches cases 0 to 2 in
        // onFieldChange. Each cast must match the slot that the static tables assigned.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[6],
                (Group) bindings[11],
                (Group) bindings[12],
                (HapticImageView) bindings[2],
                (HapticImageView) bindings[4],
                (HapticImageView) bindings[3],
                (HapticImageView) bindings[5],
                (FourDividersBinding) bindings[9],
                (FourDividersBinding) bindings[10],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[13],
                (LinearLayout) bindings[7],
                (TabLayout) bindings[15],
                (CoachMarkBinding4) bindings[8],
                (AppCompatTextView) bindings[14],
                (ViewPager2) bindings[17]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        this.footerLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        // The included bindings are registered as children instead of having tags cleared, because
        // they are bindings and not views.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.toolbarEnd);
        this.sideContainer.setTag(null);
        setContainedBinding(this.toolbarStart);
        setRootTag(root);
        // Sets the full-refresh bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // All three children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarStart.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
        this.toolbarEnd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock before any child is asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The method returns true as soon as one child has pending work; the remaining children
        // are not checked.
        if (toolbarStart.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarEnd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in both masks that executeBindings checks (0x10 and 0x18), so this
            // single bit refreshes everything.
            mDirtyFlags = 0x10L;
        }
        // Each child is invalidated as well, so a full refresh reaches every included layout.
        this.toolbarStart.invalidateAll();
        this.bottomBar.invalidateAll();
        this.toolbarEnd.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 each map to their own dirty bit, 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeSideContainer((FourDividersBinding) object, fieldId);
            case 1:
                return onChangeToolbarStart((CoachMarkBinding4) object, fieldId);
            case 2:
                return onChangeMboundView0((FourDividersBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSideContainer(FourDividersBinding SideContainer, int fieldId) {
        // Only field id 0, a whole-object change, marks the bit; any other property id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarStart(CoachMarkBinding4 ToolbarStart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView0(FourDividersBinding Mbound0View0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 is the only variable this layout accepts; any other id returns false.
        if (21 == variableId) {
            setCoachMark((CoachMark) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoachMark(CoachMark coachMark) {
        // Bit 0x8 is read through mask 0x18 in executeBindings.
        this.mCoachMark = coachMark;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes made during the
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoachMark coachMark = mCoachMark;

        // Only a full refresh applies these constant values. A coach-mark change alone gives flags
        // 0x8, and 0x8 & 0x10 is 0, so this block is skipped.
        if ((dirtyFlags & 0x10L) != 0) {
            // A null colour value is passed to the background helper.
            CommonViewUtils.setBackgroundColorHex(this.appBar, null);

            // The first two icons get one uniform padding value, while the other two get four
            // separate touch-padding values.
            AppBindingKt.setUniformPadding(this.iconOne, 12);
            AppBindingKt.setUniformPadding(this.iconTwo, 12);
            AppBindingKt.setTouchPadding(this.iconThree, 14, 11, 11, 14);
            AppBindingKt.setTouchPadding(this.iconFour, 14, 11, 11, 14);
        }
        // For example, setCoachMark gives flags 0x8, and 0x8 & 0x18 is nonzero, so the coach mark
        // is pushed. After invalidateAll, 0x10 also passes this mask, so bottomBar receives the
        // current coach mark even if it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomBar.setCoachMark(coachMark);
        }
        // The children run after setCoachMark, so bottomBar binds the new coach mark in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarStart);
        ViewDataBinding.executeBindingsOn(this.bottomBar);
        ViewDataBinding.executeBindingsOn(this.toolbarEnd);
    }
}
