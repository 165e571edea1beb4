package app.databinding3;

import android.view.View;

/**
 * Binding of profile_info_tag_location: the location icon, the container it shows or hides and the
 * location text. LocationBindingImpl binds the location and the visible flag.
 */
public abstract class LocationBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.miretra.android.lwcommonui.model.UserLocationModel mLocation;
    protected java.lang.Boolean mVisible;
    // views
    public final android.widget.ImageView imgLocation;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView locationText;

    public abstract void setLocation(com.miretra.android.lwcommonui.model.UserLocationModel location);

    public abstract void setVisible(java.lang.Boolean visible);

    protected LocationBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imgLocation
        , android.widget.LinearLayout container
        , android.widget.TextView locationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgLocation = imgLocation;
        this.container = container;
        this.locationText = locationText;
    }
}
