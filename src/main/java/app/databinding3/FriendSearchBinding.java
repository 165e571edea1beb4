/*
 * Holds the views of one friend search result row as final fields set once by the constructor.
 * These include the nested profile section binding, a progress bar and two text actions. It also
 * keeps the query and two header model fields of the same type for a subclass's bindings.
 */
package app.databinding3;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FriendSearchBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final androidx.constraintlayout.widget.Barrier nameBarrier;
    public final AmbassadorProfileBinding profileSection;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    public final android.view.View divider;
    public final android.widget.ProgressBar progress;
    public final android.widget.TextView action;
    public final android.widget.TextView button;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    protected java.lang.String query;
    protected com.miretra.android.appdata.view.friendship.HeaderModel<com.miretra.android.appdata.dto.response.SearchedUserData, com.miretra.android.appdata.view.friendship.SearchHeaderModel> searchHeader;

    @Bindable
    protected HeaderModel<SearchedUserData, SearchHeaderModel> header;

    /**
     * The three barriers come first in the signature and the divider last, an order a subclass
     * must match when passing its mapped views.
     */
    protected FriendSearchBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.Barrier topBarrier, androidx.constraintlayout.widget.Barrier nameBarrier, androidx.constraintlayout.widget.Barrier bottomBarrier, AmbassadorProfileBinding profileSection, android.widget.ProgressBar progress, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView title, android.widget.TextView subtitle, android.widget.TextView button, android.widget.TextView action, android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.topBarrier = topBarrier;
        this.nameBarrier = nameBarrier;
        this.bottomBarrier = bottomBarrier;
        this.profileSection = profileSection;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.action = action;
        this.divider = divider;
    }
}
