/*
 * Abstract Data Binding base for a layout holding one FragmentContainerView, with profile and
 * title variables that a subclass stores through the abstract setters and the getters read back.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    // views
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    // variables
    protected com.miretra.android.lwcore.model.UserProfileModel profile;
    public com.miretra.android.lwcore.model.UserProfileModel getProfile() {
        return profile;
    }
    protected java.lang.String title;
    /**
     * It returns whatever the subclass's setter last stored in the field, because nothing in this
     * class writes it.
     */
    public java.lang.String getTitle() {
        return title;
    }

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    public abstract void setProfile(com.miretra.android.lwcore.model.UserProfileModel profile);
    public abstract void setTitle(java.lang.String title);

}
