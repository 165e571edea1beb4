/*
 * Holds no view references, only one bindable conversation header value for subclasses to assign;
 * the constructor just forwards the component, root view and observed-field count to
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.ConversationGeneralHeader;

public abstract class ConversationHeaderBinding8 extends ViewDataBinding {
    @Bindable
    protected ConversationGeneralHeader mHeader;

    protected ConversationHeaderBinding8(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
