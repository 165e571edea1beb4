/*
 * Holds two text views and two bindable fields of the same SuggestConversationModel type, mModel
 * and suggestion. The constructor stores only the views, and both fields are left for subclasses
 * to assign.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.request.remoteConfig.SuggestConversationModel;

public abstract class SuggestConversationBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @Bindable
    protected SuggestConversationModel mModel;

    @Bindable
    protected SuggestConversationModel suggestion;

    protected SuggestConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
