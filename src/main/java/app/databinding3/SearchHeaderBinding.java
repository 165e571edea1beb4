package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a search header with title and subtitle text. Its header model is typed over
 * searched user data and search header data.
 */
public abstract class SearchHeaderBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    protected com.miretra.android.appdata.view.friendship.HeaderModel<com.miretra.android.appdata.dto.response.SearchedUserData, com.miretra.android.appdata.view.friendship.SearchHeaderModel> mHeaderModel;

    /**
     * This constructor need views to access the Views with IDs, passed as the bindings[] variable
     * into the super class constructor and the instance variables that hold the Views.
     */
    protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
