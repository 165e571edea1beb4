/*
 * Abstract data-binding holder with a ConstraintLayout, an icon and a title TextView, plus a
 * ResourcesModel in mResources and a String in mHeading. No setters are declared here, so how
 * those two fields get filled is left to subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.ResourcesModel;

public abstract class ResourcesBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;

    protected ResourcesModel mResources;
    protected String mHeading;

    protected ResourcesBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, ImageView icon, TextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}
