/*
 * Abstract binding whose only mapped view is an included BaseButtonImageBinding, plus one bindable
 * ConversationSelectContactHeaderModel for a subclass to store and bind.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel;

public abstract class ContactHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final BaseButtonImageBinding content;
    /**
     * Protected so that a subclass can set this value and read it while binding.
     */
    @Bindable
    protected ConversationSelectContactHeaderModel header;

    protected ContactHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , BaseButtonImageBinding content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
