/*
 * Binds a screen with an app bar, a tab strip and a pager, holding two included stub_daily_content
 * layouts as the child bindings leftTabButton and rightTabButton. The parent receives the thirteen
 * mapped views, and this class registers the two children so that invalidation, pending checks,
 * lifecycle owner and bind passes all reach them. Its own work is fixed: when bit 0x4 (set by
 * invalidateAll) is pending, executeBindings gives the app bar and the constraint root a
 * background colour from a null hex string and sets a padding of 8 on three image views. Change
 * notices from the two children set bits 0x1 and 0x2 through onFieldChange.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.AppBindingKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miretra.android.R;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class HomeDaysBinding2 extends MainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final LinearLayout rootLayout;
    private final ConstraintLayout constraintRoot;
    private long dirtyFlags = -1;
    static {
        // Thirteen slots; slot 6 (the bottom bar LinearLayout) holds two includes of the same
        // layout, placed in slots 7 and 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(6,
                new String[] { "stub_daily_content", "stub_daily_content" },
                new int[] { 7, 8 },
                new int[] { R.layout.stub_daily_content, R.layout.stub_daily_content });
        // These views carry no binding tag and are found by resource id, so they go into slots 9
        // to 12 and their tags are never cleared below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.coordinator_home, 9);
        viewIds.put(R.id.tab_layout_days, 10);
        viewIds.put(R.id.rel_pager_container, 11);
        viewIds.put(R.id.view_pager_days, 12);
    }
    public HomeDaysBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views in the slot order used by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }
    private boolean onSecondStubChanged(FourDividersBinding SecondStub, int fieldId) {
        // Field id 0 signals that the child binding as a whole changed; any other id is ignored
        // and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstStubChanged(FourDividersBinding FirstStub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first stub and 1 the second, matching the count of 2 passed to the
        // parent constructor.
        switch (localFieldId) {
            case 0 :
                return onFirstStubChanged((FourDividersBinding) object, fieldId);
            case 1 :
                return onSecondStubChanged((FourDividersBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings do not inherit the owner, so it is forwarded to each child, or their
        // LiveData-backed expressions would not observe.
        super.setLifecycleOwner(lifecycleOwner);
        leftTabButton.setLifecycleOwner(lifecycleOwner);
        rightTabButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }



        // Only the full-invalidate bit triggers these fixed writes, so they run on the first pass
        // and after each invalidateAll, not on child changes.
        if ((dirtyFlags & 0x4L) != 0) {

            CommonViewUtils.setBackgroundColorHex(this.appBar, (java.lang.String) null);
            AppBindingKt.setUniformPadding(this.backgroundImage, 8);
            AppBindingKt.setUniformPadding(this.leftIcon, 8);
            AppBindingKt.setUniformPadding(this.rightIcon, 8);
            CommonViewUtils.setBackgroundColorHex(this.constraintRoot, (java.lang.String) null);
        }
        // Children run their own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(leftTabButton);
        ViewDataBinding.executeBindingsOn(rightTabButton);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding, so a host waiting on it
        // also waits for the stubs.
        if (leftTabButton.hasPendingBindings()) {
            return true;
        }
        if (rightTabButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh redraws both included layouts.
        leftTabButton.invalidateAll();
        rightTabButton.invalidateAll();
        requestRebind();
    }

    private  HomeDaysBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (ImageView) bindings[2]
                , (CoordinatorLayout) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (FourDividersBinding) bindings[7]
                , (FourDividersBinding) bindings[8]
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[6]
                , (TabLayout) bindings[10]
                , (ViewPager2) bindings[12]
        );
        this.appBar.setTag(null);
        this.backgroundImage.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // Registering the children lets their changes reach onFieldChange and links their rebinds
        // to this binding.
        setContainedBinding(leftTabButton);
        setContainedBinding(rightTabButton);
        this.rootLayout = (LinearLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1] ;
        this.constraintRoot.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
