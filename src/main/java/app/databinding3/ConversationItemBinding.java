/*
 * Holds the root layout and three text views of a conversation list row, plus one bindable
 * DataItem that binding expressions read. The constructor stores the views as given, keeping root
 * under rootLayout.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.DataItem;

public abstract class ConversationItemBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    
    // Bound fields
    @Bindable
    protected DataItem item;
    
    /**
     * The three TextView arguments must keep the order title, subtitle, time, because the compiler
     * cannot tell them apart.
     */
    protected ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, TextView titleText, TextView subtitleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
