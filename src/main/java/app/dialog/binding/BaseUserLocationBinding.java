/*
 * Base for the user location row: it keeps the image, root layout and location text views, and
 * declares setUserLocation abstract. The subclass stores the model in mUserLocation, marks it
 * dirty and schedules a rebind. UserLocationBinding's executeBindings then reads mUserLocation to
 * set the views.
 */
package app.dialog.binding;

import android.view.View;

public abstract class BaseUserLocationBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.miretra.android.lwcommonui.model.UserLocationModel mUserLocation;
    // views
    public final android.widget.ImageView image;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView locationText;

    public abstract void setUserLocation(com.miretra.android.lwcommonui.model.UserLocationModel userLocation);

    protected BaseUserLocationBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView locationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
        this.locationText = locationText;
    }

}
