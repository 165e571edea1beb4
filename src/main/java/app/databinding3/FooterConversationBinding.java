/*
 * Abstract data-binding holder that keeps three text views and a FooterConversationDto in mFooter.
 * The constructor hands the binding component, root and local field count to ViewDataBinding
 * before storing the views, which then stay fixed as final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.FooterConversationDto;

public abstract class FooterConversationBinding extends ViewDataBinding {
    public final TextView first;
    public final TextView second;
    public final TextView third;
    protected FooterConversationDto mFooter;

    protected FooterConversationBinding(Object bindingComponent, View rootView, int localFieldCount, TextView first, TextView second, TextView third) {
        super(bindingComponent, rootView, localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
