/*
 * Holds two text views and a divider, with a protected bindable TitleModel slot that has no setter
 * or getter in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.user.TitleModel;

public abstract class TitleModelBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected TitleModel mTitleModel;
    // Variables


    // Views
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * divider is typed as plain View, so without a cast only generic View properties such as
     * visibility or background are available on it.
     */
    @NonNull
    public final View divider;
    // Views


    protected TitleModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView primaryText, TextView secondaryText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

}
