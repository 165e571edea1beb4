/*
 * Holds a conversation row's RelativeLayout container, avatar and three text views, and declares a
 * protected bindable ConclusionConversationDto slot. No setter or getter for the DTO exists here,
 * so only subclasses and code in the same package can reach mConversation.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ConclusionConversationDto;

public abstract class ConclusionConversationBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected ConclusionConversationDto mConversation;
    // Variables


    // Views
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;
    // Views


    protected ConclusionConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RelativeLayout container, ImageView avatar, TextView titleText,
                                            TextView subtitleText, TextView timeText) {
        // The NonNull annotations are not checked at runtime, and the constructor stores whatever
        // views it receives.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

}
