/*
 * Abstract binding for a follower list row that keeps the inflated views, including a nested
 * profile binding, as final fields. It exposes abstract setters for the follower item and the user
 * name. The static inflate methods build a new row from the follower item layout, and the
 * one-argument form delegates to the two-argument form with the default binding component.
 */
package app.databinding3;

import analytics4.UserProfileClickedEvent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO;

public abstract class FollowerItemBinding extends ViewDataBinding {

    public final RelativeLayout itemLayout;
    public final Button followButton;
    public final ImageView avatarImage;
    public final AmbassadorProfileBinding4 profileBinding;
    public final ProgressBar progressBar;
    public final TextView nameText;
    // Fields for binding methods
    protected FollowerItemDTO follower;
    protected String userName;

    protected analytics4.UserProfileClickedEvent viewModel;

    @Bindable
    protected UserProfileClickedEvent viewModelFA;

    protected FollowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button followButton, ImageView avatarImage, AmbassadorProfileBinding4 profileBinding, RelativeLayout itemLayout, ProgressBar progressBar, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.avatarImage = avatarImage;
        this.profileBinding = profileBinding;
        this.itemLayout = itemLayout;
        this.progressBar = progressBar;
        this.nameText = nameText;
    }

    public abstract void setFollower(FollowerItemDTO follower);

    public abstract void setUserName(String name);

    /**
     * Inflate item view
     *
     * @param inflater - provides full layout
     * @return- current binding
     */
    public static FollowerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item view with component
     *
     * @param inflater   - provides full layout
     * @param _component - binding component
     * @return - current binding
     */
    @Deprecated
    public static FollowerItemBinding inflate(LayoutInflater inflater, Object _component) {
        // Inflates with a null parent and attachToParent false, so the row is detached and its
        // root layout_ attributes apply only once the caller adds it to a parent. The result is
        // cast to FollowerItemBinding at the call site, so a layout whose generated binding has
        // another type fails with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.item_follower_layout, null, false, _component);
    }
}
