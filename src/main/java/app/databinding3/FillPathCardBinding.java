/*
 * Abstract holder for a card layout with a fill-path text widget, an icon, a container and a
 * label. It also holds slots for a user profile and a general model. Subclasses find the views and
 * implement setGeneralModel.
 */
package app.databinding3;

import com.miretra.android.lwcore.model.UserProfileModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FillPathCardBinding extends ViewDataBinding  {

    @NonNull
    public final com.miretra.android.view.widgets.FillPathTextView fillPathText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView labelText;

    protected com.miretra.android.lwcore.model.UserProfileModel mProfileModel;
    protected com.miretra.android.lwcore.model.BlankGeneralModel mGeneralModel;

    @Bindable
    protected UserProfileModel userProfile;

    /**
     * This constructor need views to access the Views with IDs, passed as the bindings[] variable
     * into the super class constructor and the instance variables that hold the Views.
     */
    protected FillPathCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.miretra.android.view.widgets.FillPathTextView fillPathText
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView labelText
        ) {
        // In the parameter list the icon comes before the container, unlike the field
        // declarations. Subclasses must pass views in the constructor's order.
        super(_bindingComponent, _root, _localFieldCount);
        this.fillPathText = fillPathText;
        this.iconImage = iconImage;
        this.container = container;
        this.labelText = labelText;
    }

    /**
     * It is abstract so each layout variant decides how the model reaches its views.
     */
    public abstract void setGeneralModel(@Nullable com.miretra.android.lwcore.model.BlankGeneralModel GeneralModel);
}
