/*
 * Abstract binding for a reply message row: a root view, header and container layouts, an avatar,
 * and name, body and time labels. It declares a bindable text message and bindable reply data,
 * each with an abstract setter that a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cometchat.pro.models.TextMessage;
import com.miretra.android.longwalksdm.model.ReplyToMessageData;
import com.miretra.android.lwcommonui.view.UserImageView;

public abstract class ReplyMessageBinding extends ViewDataBinding {

    protected ReplyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root, ConstraintLayout header, ConstraintLayout container, UserImageView avatar, TextView nameText, TextView bodyText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter root is stored as rootLayout, so code reading the root view
        // through this class uses that name.
        this.rootLayout = root;
        this.header = header;
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.bodyText = bodyText;
        this.timeText = timeText;
    }

    public final View rootLayout;
    public final ConstraintLayout header;
    public final ConstraintLayout container;
    public final UserImageView avatar;
    public final TextView nameText;
    public final TextView bodyText;
    public final TextView timeText;
    @Bindable
    protected TextMessage textMessage;
    @Bindable
    protected ReplyToMessageData replyData;

    public abstract void setTextMessage(@Nullable TextMessage textMessage);

    public abstract void setReplyData(@Nullable ReplyToMessageData rData);
}
