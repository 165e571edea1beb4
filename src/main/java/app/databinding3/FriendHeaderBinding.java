/*
 * Holds the single title view of a friend-search header as a final field, with a protected header
 * model typed over searched users and search headers for a subclass to bind.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FriendHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView title;
    protected com.miretra.android.appdata.view.friendship.HeaderModel<com.miretra.android.appdata.dto.response.SearchedUserData, com.miretra.android.appdata.view.friendship.SearchHeaderModel> header;

    protected FriendHeaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
