/*
 * Binds a user location model and a boxed visibility flag to a location row. Each setter records
 * its own dirty bit (location 0x1, visible 0x2), notifies its property id and schedules a rebind;
 * invalidateAll sets 0x4 to force every binding. executeBindings copies and clears the flags under
 * the lock, then updates only the parts whose inputs changed. The container's visibility is
 * updated for 0x2 or 0x4, and the location text for 0x1 or 0x4.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

public class LocationBindingImpl extends LocationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This ImageView has an id but no expression, so mapBindings finds it by id and puts it in
        // slot 3 of the four-slot array.
        sViewsWithIds.put(com.miretra.android.R.id.img_location, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public LocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 88 takes a location model and id 152 a Boolean; any other id returns false.
            if (88 == variableId) {
                setLocation((com.miretra.android.lwcommonui.model.UserLocationModel) variable);
            }
            else if (152 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLocation(com.miretra.android.lwcommonui.model.UserLocationModel Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -0x1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcommonui.model.UserLocationModel location = mLocation;
        java.lang.Boolean visible = mVisible;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;

        // Mask 0x6 covers a new flag or a full refresh. For example, setVisible(true) sets 0x2,
        // the pass unboxes true and calls setVisibleOrGone(container, true); a null flag unboxes
        // to false.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
                androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            AppBindingKt.setVisibleOrGone(this.container, androidxDatabindingViewDataBindingSafeUnboxVisible);
        }
        // Mask 0x5 rewrites the text only when the location changed or a full refresh is pending,
        // so toggling visibility alone leaves the text untouched. A null location is passed on as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {

            AppBindingKt.setLocationText(this.locationText, location);
        }
    }
}
