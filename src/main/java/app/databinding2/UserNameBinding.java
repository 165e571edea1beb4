/*
 * Abstract binding for a user row with an avatar image and a name label, plus a bindable user
 * model whose setter a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.longwalksdm.domain.model.DMUserModel;
import com.miretra.android.lwcommonui.view.UserImageView;

public abstract class UserNameBinding extends ViewDataBinding {

    protected UserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UserImageView userImage, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
        this.userName = userName;
    }

    public final UserImageView userImage;
    public final TextView userName;
    /**
     * Nullable; the implementation shows a null name when no user is set.
     */
    @Bindable
    protected DMUserModel user;

    public abstract void setUser(@Nullable DMUserModel model);
}
