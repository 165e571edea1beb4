/*
 * Holds the views of an onboarding pager screen, found by id: a ViewPager, a circular pager
 * indicator, a get-started control and login rows. It binds no values to them. setModel only keeps
 * the InvitationModel reference. invalidateAll sets the full-rebind bit 0x2 and requests a rebind,
 * and executeBindings just clears the flags. After the first pass, hasPendingBindings is false
 * until invalidateAll is called again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingBinding extends InvitationPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are found by id. The constructor casts slot 0 to the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.viewpager_onboarding, 1);
        sViewsWithIds.put(com.miretra.android.R.id.pager_indicator, 2);
        sViewsWithIds.put(com.miretra.android.R.id.get_started_button, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_phone, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_phone_login, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_google_login, 6);
        sViewsWithIds.put(com.miretra.android.R.id.iv_login, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_login, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_tc, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array. No included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.miretra.android.view.widgets.CircularPagerIndicator) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Clears the tag on the indicator layout before the root tag is set.
        this.indicatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 98 is accepted and passed to setModel. Any other id returns false.
        if (98 == variableId) {
            setModel((com.miretra.android.appdata.dto.request.remoteConfig.InvitationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind. executeBindings
     * reads no field.
     */
    public void setModel(com.miretra.android.appdata.dto.request.remoteConfig.InvitationModel Model) {
        this.mInvitation = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which leaves hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
