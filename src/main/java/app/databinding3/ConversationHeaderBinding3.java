/*
 * Binding base for a conversation header layout that exposes no view fields and only one bound
 * variable, a ConversationGeneralHeader held in mHeader.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.ConversationGeneralHeader;

public abstract class ConversationHeaderBinding3 extends ViewDataBinding {

    @Nullable
    protected ConversationGeneralHeader mHeader;

    protected ConversationHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Left to subclasses, and no getter exists here, so mHeader can be read only from subclasses
     * and this package.
     */
    public abstract void setHeader(@Nullable ConversationGeneralHeader header);

}
