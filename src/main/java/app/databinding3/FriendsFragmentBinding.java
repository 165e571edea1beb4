/*
 * Holds the views of a friends screen: an action button, a label, a list container, and a
 * RecyclerView with a SwipeRefreshLayout. It also holds two nested bindings, one for a user
 * profile section and one for a footer button. The bindable values are a profile model and three
 * empty-state strings. Only the profile has a declared setter, and a subclass implements it.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.lwcore.model.UserProfileModel;
import app.dialog.binding.BaseButtonImageBinding;

public abstract class FriendsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView label;
    /**
     * This is a nested binding rather than a view, so the included layout's own views and
     * variables are reached through it.
     */
    @NonNull
    public final UserProfileBinding5 userProfileBinding;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView friendList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final BaseButtonImageBinding footer;
    @Bindable
    protected UserProfileModel mProfile;
    @Bindable
    protected String mEmptyTitle;
    @Bindable
    protected String mEmptyAction;
    @Bindable
    protected String mEmptySubtitle;

    /**
     * Arguments are stored by position; the two nested bindings have different types, so only the
     * plain view arguments can be swapped without a compile error.
     */
    protected FriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, TextView label, UserProfileBinding5 userProfileBinding,
        LinearLayout listContainer, RecyclerView friendList, SwipeRefreshLayout refreshLayout,
        BaseButtonImageBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
        this.userProfileBinding = userProfileBinding;
        this.listContainer = listContainer;
        this.friendList = friendList;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
    }

    /**
     * Nullable per its annotation; how the profile reaches the views or the nested profile binding
     * is decided by the subclass.
     */
    public abstract void setProfile(@Nullable UserProfileModel profile);
}
