/*
 * Shows a message together with the message it replies to. setMessage and setReplyTo store their
 * object, set bit 0x1 or 0x2 and request a rebind; invalidateAll sets 0x4. executeBindings reads
 * and clears the bits under the lock, derives strings and times from whichever inputs changed and
 * updates only the views that depend on them: the message text and status under 0x5, the quoted
 * text and author under 0x6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cometchat.pro.models.TextMessage;
import com.miretra.android.longwalksdm.model.ReplyToMessageData;
import com.miretra.android.longwalksdm.model.ReplyToUserInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.ViewIds;
import app.chat3.TextViewExtensionsKt;

public class ReplyMessageBinding2 extends ReplyMessageBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id lookups fill slots 5 to 7 of the eight-entry bindings array; slots 0 to 4 are read by
     * index in the private constructor as well.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.divider, 5);
        sViewsWithIds.put(ViewIds.reply_bar, 6);
        sViewsWithIds.put(ViewIds.reply_content, 7);
    }
    // views
    private final ConstraintLayout container;
    /**
     * Receives replyTo's replyToMessage text in executeBindings.
     */
    private final TextView replyUserLabel;

    private long dirtyFlags = -1L;

    public ReplyMessageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReplyMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // replyText is slot 3, replyUserName slot 1 and replyTime slot 4; replyUserLabel is slot 2
        // and is kept in this class rather than the base class.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.replyUserLabel = (TextView) bindings[2];
        this.replyUserLabel.setTag(null);
        this.replyText.setTag(null);
        this.replyUserName.setTag(null);
        this.replyTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((TextMessage) variable);
        }
        else if (BR.replyTo == variableId) {
            setReplyTo((ReplyToMessageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(TextMessage Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setReplyTo(ReplyToMessageData ReplyTo) {
        this.replyTo = ReplyTo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.replyTo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6, so a full refresh updates all four text views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: setReplyTo alone leaves 0x2; 0x2 & 0x6 is non-zero and 0x2 & 0x5 is zero, so
        // the quoted text and author change while the message text and status keep their values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextMessage Message = this.message;
        String localreplyToGetReplyToMessage = null;
        String localmessageGetText = null;
        ReplyToUserInfo localreplyToGetReplyToMsgUser = null;
        String localreplyToGetReplyToMsgUserGetName = null;
        long localmessageGetSentAt = 0L;
        ReplyToMessageData ReplyTo = this.replyTo;
        long localmessageGetReadAt = 0L;

        if ((dirtyFlags & 0x5L) != 0) {
                // With no message the text is null and both times stay 0, and those values are
                // still applied below.
                if (Message != null) {
                    // read message.sentAt
                    localmessageGetSentAt = Message.getSentAt();
                    // read message.text
                    localmessageGetText = Message.getText();
                    // read message.readAt
                    localmessageGetReadAt = Message.getReadAt();
                }

                // Strips leading and trailing whitespace before display; a null text is left null.
                if (localmessageGetText != null) {
                    // read message.text.trim()
                    localmessageGetText = localmessageGetText.trim();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                if (ReplyTo != null) {
                    // read replyTo.replyToMsgUser
                    localreplyToGetReplyToMsgUser = ReplyTo.getReplyToMsgUser();
                    // read replyTo.replyToMessage
                    localreplyToGetReplyToMessage = ReplyTo.getReplyToMessage();
                }

                // A reply without user info, or no replyTo at all, leaves the name null, and
                // replyUserName is set to null.
                if (localreplyToGetReplyToMsgUser != null) {
                    // read replyTo.replyToMsgUser.name
                    localreplyToGetReplyToMsgUserGetName = localreplyToGetReplyToMsgUser.getName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // replyUserLabel takes the quoted message text and replyUserName the author's name.
            TextViewBindingAdapter.setText(this.replyUserLabel, localreplyToGetReplyToMessage);
            TextViewBindingAdapter.setText(this.replyUserName, localreplyToGetReplyToMsgUserGetName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.replyText, localmessageGetText);
            TextViewExtensionsKt.setMessageStatus(this.replyTime, localmessageGetSentAt, localmessageGetReadAt);
        }
    }
}
