/*
 * Binds the recommendations screen's title, loader, preference-mismatch prompt and included
 * locked-state layout to five plain variables. Each setter stores its value, ORs a bit into
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings() then takes and
 * clears the mask and updates only the views whose bit group is dirty. The locked-state layout's
 * root visibility and LockedStatus are driven from here, and that child binding is executed at the
 * end of every pass. Bit 0x40, set by invalidateAll(), is part of every mask, so a full pass
 * touches all bound views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.miretra.android.appdata.dto.response.PreferencesMismatch;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.HapticImageView;

/**
 * Variables map to fields and bits as follows: premium to mLoading (0x2), preferencesMismatch to
 * mPreferencesMismatch (0x4), expanded to mFollowing (0x8), title to mSubtitle (0x10) and
 * lockedStatus to mLockedStatus (0x20).
 */
public class RecommendationsFragmentBinding extends databinding.RecommendationsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One layout is included: recomm_locked_state_layout, at the root. Its binding takes slot
        // 8 of the 23-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(
                0,
                new String[]{"recomm_locked_state_layout"},
                new int[]{8},
                new int[]{com.miretra.android.R.layout.recomm_locked_state_layout});
        // Views with ids but no expression get slot 7 and slots 9 to 22. Slots 0 to 6 are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.loader_layout, 7);
        sViewsWithIds.put(com.miretra.android.R.id.clt_toolbar, 9);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_cross_icon, 10);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_action_icon, 11);
        sViewsWithIds.put(com.miretra.android.R.id.ll_tabs, 12);
        sViewsWithIds.put(com.miretra.android.R.id.view_separator_tab, 13);
        sViewsWithIds.put(com.miretra.android.R.id.group_pager_view, 14);
        sViewsWithIds.put(com.miretra.android.R.id.view_separator, 15);
        sViewsWithIds.put(com.miretra.android.R.id.view_pager_recommendation, 16);
        sViewsWithIds.put(com.miretra.android.R.id.view_gradient, 17);
        sViewsWithIds.put(com.miretra.android.R.id.rlt_follow, 18);
        sViewsWithIds.put(com.miretra.android.R.id.iv_backward_arrow, 19);
        sViewsWithIds.put(com.miretra.android.R.id.frm_follow_btn, 20);
        sViewsWithIds.put(com.miretra.android.R.id.btn_follow_action, 21);
        sViewsWithIds.put(com.miretra.android.R.id.iv_forward_arrow, 22);
    }

    /**
     * Every bit starts set, so the binding reports pending work before the first pass. The
     * constructor's invalidateAll() then narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root once and fills the 23-entry array by these slot numbers.
     */
    public RecommendationsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes,
                sViewsWithIds));
    }

    private RecommendationsFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local slots and must match the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (HapticButton) bindings[21]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[9]
                , (FrameLayout) bindings[20]
                , (Group) bindings[14]
                , (HapticImageView) bindings[19]
                , (HapticImageView) bindings[22]
                , (LockedRecommendationBinding) bindings[8]
                , (LinearLayout) bindings[12]
                , (View) bindings[7]
                , (Group) bindings[5]
                , (ProgressBar) bindings[6]
                , (RelativeLayout) bindings[18]
                , (ImageView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[17]
                , (ViewPager2) bindings[16]
                , (View) bindings[15]
                , (View) bindings[13]
        );

        this.mainContainer.setTag(null);
        // Links the included locked-state binding to this binding as its container.
        setContainedBinding(this.layoutLockedState);
        this.mismatchUIGroup.setTag(null);
        this.pgbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tvMismatchTitle.setTag(null);
        this.tvUpdateCta.setTag(null);
        // invalidateAll() runs last, after the tags and the contained binding are set up, so the first executeBindings()
        // pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * When all own bits are clear, the answer comes from the child binding alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.layoutLockedState.hasPendingBindings();
    }

    /**
     * Only slot 0 is routed; any other slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLockedStateLayout((LockedRecommendationBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeLockedStateLayout(LockedRecommendationBinding lockedStateLayout,
            int fieldId) {
        // Only fieldId 0 dirties the layout, and other field ids of the included binding are
        // ignored. Bit 0x1 is not tested in executeBindings(), but the included layout is re-executed at the end
        // of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the locked-state binding so it follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutLockedState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id: 87 premium, 107 preferencesMismatch, 63 expanded, 134 title and
     * 90 lockedStatus; any other id returns false. A non-null value of the wrong type for a known
     * id throws ClassCastException in its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            setPremium((Boolean) variable);
        } else if (107 == variableId) {
            setPreferencesMismatch((PreferencesMismatch) variable);
        } else if (63 == variableId) {
            setExpanded((Boolean) variable);
        } else if (134 == variableId) {
            setTitle((String) variable);
        } else if (90 == variableId) {
            setLockedStatus((RecommendationsModel.LockedStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is only in mask 0x48, so this refreshes only the visibility of subtitleText.
     */
    @Override
    public void setExpanded(Boolean expanded) {
        this.mFollowing = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Bit 0x2 feeds mask 0x42, which sets only the visibility of pgbar.
     */
    @Override
    public void setPremium(Boolean premium) {
        this.mLoading = premium;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Bit 0x20 feeds mask 0x60, which sets the locked-state root's visibility and passes the
     * status on to the included binding.
     */
    @Override
    public void setLockedStatus(RecommendationsModel.LockedStatus lockedStatus) {
        this.mLockedStatus = lockedStatus;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds mask 0x44: the mismatch group's visibility and the title and button texts.
     */
    @Override
    public void setPreferencesMismatch(PreferencesMismatch preferencesMismatch) {
        this.mPreferencesMismatch = preferencesMismatch;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * The value is stored in mSubtitle, and bit 0x10 feeds mask 0x50, which sets the text of
     * titleText.
     */
    @Override
    public void setTitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than ORing drops any bits already set. Nothing is skipped, because 0x40
        // is in all five masks.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Invalidates the child as well, so its own bindings rerun on the executeBindingsOn call.
        this.layoutLockedState.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock lets a setter that runs during the pass set bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once, so the whole pass uses one consistent set of values.
        Boolean premium = this.mLoading;
        PreferencesMismatch preferencesMismatch = this.mPreferencesMismatch;
        Boolean expanded = this.mFollowing;
        String subtitle = this.mSubtitle;
        RecommendationsModel.LockedStatus lockedStatus = this.mLockedStatus;
        String preferencesMismatch1Btntext = null;
        String preferencesMismatch1Title = null;
        int lockedStatusLockedViewGONEViewVISIBLE = 0;
        int androidDatabindingViewDataBindingSafeUnboxPremiumViewGONEViewVISIBLE = 0;
        int androidDatabindingViewDataBindingSafeUnboxPreferencesMismatchMismatchedViewVISIBLEViewGONE = 0;
        int androidDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE = 0;

        // safeUnbox turns a null Boolean into false, so an unset or false premium gives GONE for
        // pgbar and true gives VISIBLE.
        if ((dirtyFlags & 0x42L) != 0L) {
            boolean androidDatabindingViewDataBindingSafeUnboxPremium = ViewDataBinding.safeUnbox(premium);
            if ((dirtyFlags & 0x42L) != 0L) {
                dirtyFlags |= androidDatabindingViewDataBindingSafeUnboxPremium ? 1024L : 512L;
            }
            androidDatabindingViewDataBindingSafeUnboxPremiumViewGONEViewVISIBLE =
                    androidDatabindingViewDataBindingSafeUnboxPremium ? View.VISIBLE : View.GONE;
        }
        // A null mismatch leaves the title and button text null and mismatched false, so the group
        // becomes GONE.
        if ((dirtyFlags & 0x44L) != 0L) {
            boolean preferencesMismatch1Mismatched = false;
            if (preferencesMismatch != null) {
                preferencesMismatch1Btntext = preferencesMismatch.getBtnText();
                preferencesMismatch1Title = preferencesMismatch.getTitle();
                preferencesMismatch1Mismatched = preferencesMismatch.getMismatched();
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= preferencesMismatch1Mismatched ? 16384L : 8192L;
            }
            androidDatabindingViewDataBindingSafeUnboxPreferencesMismatchMismatchedViewVISIBLEViewGONE =
                    preferencesMismatch1Mismatched ? View.VISIBLE : View.GONE;
        }
        // The same rule applies to expanded: null or false gives GONE for subtitleText, and true
        // gives VISIBLE.
        if ((dirtyFlags & 0x48L) != 0L) {
            boolean androidDatabindingViewDataBindingSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= androidDatabindingViewDataBindingSafeUnboxExpanded ? 4096L : 2048L;
            }
            androidDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE =
                    androidDatabindingViewDataBindingSafeUnboxExpanded ? View.VISIBLE : View.GONE;
        }
        // A null lockedStatus counts as not locked and gives GONE; isLocked() true gives VISIBLE
        // for the included layout's root.
        if ((dirtyFlags & 0x60L) != 0L) {
            boolean lockedStatusLocked = false;
            if (lockedStatus != null) {
                lockedStatusLocked = lockedStatus.isLocked();
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= lockedStatusLocked ? 256L : 128L;
            }
            lockedStatusLockedViewGONEViewVISIBLE = lockedStatusLocked ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            this.layoutLockedState.getRoot().setVisibility(lockedStatusLockedViewGONEViewVISIBLE);
            // The status is passed on as it is, including null.
            this.layoutLockedState.setLockedStatus(lockedStatus);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            this.mismatchUIGroup.setVisibility(androidDatabindingViewDataBindingSafeUnboxPreferencesMismatchMismatchedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMismatchTitle, preferencesMismatch1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateCta, preferencesMismatch1Btntext);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.pgbar.setVisibility(androidDatabindingViewDataBindingSafeUnboxPremiumViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.subtitleText.setVisibility(androidDatabindingViewDataBindingSafeUnboxExpandedViewGONEViewVISIBLE);
        }
        // The child binding runs on every pass regardless of the mask, which is how its own
        // changes, including those that set bit 0x1, reach its views.
        ViewDataBinding.executeBindingsOn(this.layoutLockedState);
    }
}
