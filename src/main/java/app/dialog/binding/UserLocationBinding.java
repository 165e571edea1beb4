/*
 * Binds a UserLocationModel to a row of an image and a location text. setUserLocation stores the
 * model, sets flag 0x1 and asks for a rebind. executeBindings then shows or hides the image
 * depending on whether the model is null, and fills the text from LocationTextFormatter. Nothing
 * in the model is observed, so a changed location shows only after setUserLocation or
 * invalidateAll runs again.
 */
package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.BindingIds;

public class UserLocationBinding extends BaseUserLocationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;

    public UserLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // viewIds is null, so all three views come from binding tags, and the constructor clears
        // each tag once the view is held.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private UserLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; together with 0x1 it forms the 0x3 mask that every
                // view update uses.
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
        if (BindingIds.userLocation == variableId) {
            setUserLocation((com.miretra.android.lwcommonui.model.UserLocationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserLocation(com.miretra.android.lwcommonui.model.UserLocationModel UserLocation) {
        this.mUserLocation = UserLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.userLocation);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcommonui.model.UserLocationModel userLocation = mUserLocation;
        boolean userLocation_not_null = false;
        int userLocationVisibility = 0;
        String formattedLocation = null;
        String locationTextValue = null;
        if ((dirtyFlags & 0x3L) != 0) {

                userLocation_not_null = userLocation != null;
            // The branch flags 0x4 to 0x20 go only into the local copy for this pass. Of these,
            // only 0x8 is read, to decide whether to format.
            if ((dirtyFlags & 0x3L) != 0) {
                if (userLocation_not_null) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // A null model makes the image GONE and any model makes it VISIBLE; the text
                // view's own visibility is never changed.
                userLocationVisibility = ((userLocation_not_null) ? (View.VISIBLE) : (View.GONE));
        }
        // the location is only formatted when it is set
        if ((dirtyFlags & 0x8L) != 0) {

                formattedLocation = app.binding.LocationTextFormatter.INSTANCE.format(userLocation);
        }
        // Worked cases: a null model gives "" with no formatter call, and a set model gives the
        // formatter's result.
        if ((dirtyFlags & 0x3L) != 0) {

                locationTextValue = ((userLocation_not_null) ? (formattedLocation) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set together on every pass that has flag 0x1 or 0x2, so the image
            // visibility and the text always come from the same model read.
            this.image.setVisibility(userLocationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationTextValue);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userLocation
        flag 1 (0x2L): null
        flags 2 and 4 (0x4L, 0x10L): userLocation == null
        flags 3 and 5 (0x8L, 0x20L): userLocation != null
    flag mapping end*/
}
