/*
 * Abstract binding for a meet-new-friend card with title, subtitle and footer text views, holding
 * a question string, the AnsweredBy author and the card model for a subclass to store and bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel;
import com.miretra.android.lwcore.model.AnsweredBy;

public abstract class MeetNewFriendBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    /**
     * All three values are protected, and this class declares no setter for any of them.
     */
    @Bindable
    protected String question;
    @Bindable
    protected AnsweredBy answeredBy;
    @Bindable
    protected MeetNewFriendCardModel card;

    protected MeetNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
            , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
