/*
 * Binding base for a friendship header row that exposes a container, avatar, name, subtitle,
 * action and status texts, a barrier and two dividers as final view fields. It declares two
 * protected fields of the same HeaderModel type, mHeader and the @Bindable header. It has no
 * setter or getter for either, so subclasses decide which one they fill and read. Both fields are
 * nullable and start out null.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public abstract class FriendshipHeaderBinding extends ViewDataBinding {

    /**
     * Nullable header model typed by the user list entry and the search header model; nothing in
     * this class assigns it.
     */
    @Nullable
    protected HeaderModel<ContactResponse.Result.MiretraUsers,SearchHeaderModel> mHeader;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView actionView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.view.View bottomDivider;

    /**
     * Held apart from mHeader: writing either field leaves the other untouched.
     */
    @Bindable
    protected HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel> header;

    /**
     * Takes the nine views in field order and keeps each as a final field, so the set of views is
     * fixed for the life of the binding.
     */
    protected FriendshipHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView avatar
        , android.widget.TextView nameView
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView
        , android.widget.TextView statusView
        , android.view.View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.container = container;
        this.avatar = avatar;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.statusView = statusView;
        this.bottomDivider = bottomDivider;
    }

}
