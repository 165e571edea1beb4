/*
 * Gives typed access to the views of a reply layout: a divider, a reply bar and content area, and
 * text views for the reply text, user name and time. A TextMessage and a ReplyToMessageData are
 * stored through setMessage and setReplyTo, which a subclass implements to update those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cometchat.pro.models.TextMessage;
import com.miretra.android.longwalksdm.model.ReplyToMessageData;

public abstract class ReplyMessageBaseBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout replyBar;
    public final ConstraintLayout replyContent;
    public final TextView replyText;
    public final TextView replyUserName;
    public final TextView replyTime;

    /**
     * Backing fields for setMessage and setReplyTo; a subclass reads them when it rebinds.
     */
    protected TextMessage message;
    protected ReplyToMessageData replyTo;

    protected ReplyMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ConstraintLayout replyBar
        , ConstraintLayout replyContent
        , TextView replyText
        , TextView replyUserName
        , TextView replyTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.divider = divider;
                    this.replyBar = replyBar;
                    this.replyContent = replyContent;
                    this.replyText = replyText;
                    this.replyUserName = replyUserName;
                    this.replyTime = replyTime;
                }

    public abstract void setMessage(TextMessage message);

    public abstract void setReplyTo(ReplyToMessageData replyTo);
}
