package app.databinding3;

import com.miretra.android.appdata.dto.response.daily.ProfileShared;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the shared-profile layout. It holds the avatar and name views and the profile
 * and card text variables.
 */
public abstract class ProfileSharedBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;

    protected com.miretra.android.appdata.dto.response.daily.ProfileShared mProfile;
    protected java.lang.String mCardSubtitle;
    protected java.lang.String mCardTitle;
    protected java.lang.String mCardDescription;

    @Bindable
    protected ProfileShared profileShared;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String footer;

    /**
     * This constructor need views to access the Views with IDs, passed as the bindings[] variable
     * into the super class constructor and the instance variables that hold the Views.
     */
    protected ProfileSharedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
