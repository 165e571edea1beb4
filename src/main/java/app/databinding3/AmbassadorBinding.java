/*
 * Connects an ambassador details layout to a subtitle string and pushes that string into an
 * included header binding as its title. The constructor maps eleven view slots into the superclass
 * fields, including one included layout. Setters and the child-change callback OR bits into
 * mDirtyFlags under the object's lock and then ask for a rebind. executeBindings takes a copy of
 * the mask, clears it, and updates only the parts whose bits are set. The included binding is
 * registered as contained, so invalidation, pending checks, the lifecycle owner and each binding
 * pass are all forwarded to it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmbassadorBinding extends SuperAmbassadorDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 11 must match the count passed to mapBindings. The include sits inside
        // slot 1, the LinearLayout, and its binding lands in slot 2, which is cast to
        // ProfileHeaderBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[]{"layout_profile_81dp"},
            new int[]{2},
            new int[]{com.miretra.android.R.layout.layout_profile_81dp});
        // These views carry no binding expressions, so mapBindings finds them by id and places
        // them in slots 3 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.txt_ambassador_greeting_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_ambassador_greeting_subtitle, 4);
        sViewsWithIds.put(com.miretra.android.R.id.txt_ambassador_perks_title, 5);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_perks, 6);
        sViewsWithIds.put(com.miretra.android.R.id.txt_badge_note, 7);
        sViewsWithIds.put(com.miretra.android.R.id.btn_cta1, 8);
        sViewsWithIds.put(com.miretra.android.R.id.btn_cta2, 9);
        sViewsWithIds.put(com.miretra.android.R.id.pgbar, 10);
    }

    /**
     * Starts with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll runs. Bit 0x1 means the included binding changed, 0x4 means the subtitle
     * changed and 0x8 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public AmbassadorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AmbassadorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. Only local id 0, the included binding,
        // is dispatched in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[10]
                , (ProfileHeaderBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.headerLayout.setTag(null);
        // Makes the included binding a child, so it is observed under local id 0 and takes part in
        // this binding's lifecycle.
        setContainedBinding(loadingState);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, so any earlier bits are dropped. 0x8 still
                // passes the 0xc test in executeBindings, so a full invalidate re-pushes the
                // subtitle.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its own views are fully redrawn on the next pass.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child has changes, even if this binding's own mask is
        // zero.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, which tells the caller this binding does not own
        // that variable.
        if (98 == variableId) {
            setBadgeItem((com.miretra.android.flow.common.AmbassadorUsecase.AmbassadorScreenData) variable);
        }
        else if (41 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBadgeItem(@Nullable com.miretra.android.flow.common.AmbassadorUsecase.AmbassadorScreenData BadgeItem) {
        this.mFlowHandler = BadgeItem;
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Marks bit 0x4 only, so the next pass touches just the title push and skips other
            // work.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((ProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(ProfileHeaderBinding LoadingState, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared in one locked step, so a setter that runs during the
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;

        // 0xc is 0x4 plus 0x8, meaning a subtitle change or a full invalidate. A child-only change
        // (0x1) gives 0x1 & 0xc = 0, so the title is not re-sent.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loadingState.setTitle(subtitle);
        }
        // Runs after setTitle, so the child renders the new title within this same pass.
        ViewDataBinding.executeBindingsOn(loadingState);
    }
}
