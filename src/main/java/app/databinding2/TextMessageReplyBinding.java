/*
 * Binds a reply bubble: the message being shown and the message it replies to. setTextMessage and
 * setReplyData store their values in inherited fields, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only the half whose input
 * changed. The text message supplies the trimmed body text and the sent time. The reply data
 * supplies the quoted message and the replied-to user's name.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class TextMessageReplyBinding extends ReplyMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id, as slots 5 to 8. Slots 1 to 4 carry binding tags in the
        // layout, and slot 0 is the root.
        sViewsWithIds.put(resources.ViewIds.indicator, 5);
        sViewsWithIds.put(resources.ViewIds.replyUserImage, 6);
        sViewsWithIds.put(resources.ViewIds.bubbleLayout, 7);
        sViewsWithIds.put(resources.ViewIds.replyLayout, 8);
    }

    /**
     * Bits: 0x1 textMessage, 0x2 replyData, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is not passed to ReplyMessageBinding, so the view that shows the quoted message is
     * kept in this field.
     */
    private final android.widget.TextView mboundView2;

    public TextMessageReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 9 slots: the root, four tagged views and four id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private TextMessageReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (android.view.View) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (com.miretra.android.lwcommonui.view.UserImageView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.bodyText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x5 and 0x6, so one invalidation refreshes both halves.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the textMessage and replyData ids; any other id returns false, and a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (resources.BR.textMessage == variableId) {
            setTextMessage((com.cometchat.pro.models.TextMessage) variable);
        }
        else if (resources.BR.replyData == variableId) {
            setReplyData((com.miretra.android.longwalksdm.model.ReplyToMessageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextMessage(@Nullable com.cometchat.pro.models.TextMessage TextMessage) {
        this.textMessage = TextMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BR.textMessage);
        super.requestRebind();
    }
    @Override
    public void setReplyData(@Nullable com.miretra.android.longwalksdm.model.ReplyToMessageData ReplyData) {
        this.replyData = ReplyData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.replyData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cometchat.pro.models.TextMessage textMessage = this.textMessage;
        com.miretra.android.longwalksdm.model.ReplyToMessageData replyData = this.replyData;
        long textMessageSentAt = 0;
        java.lang.String textMessageGetTextTrim = null;
        java.lang.String replyDataReplyToMsgUserName = null;
        java.lang.String replyDataReplyToMessage = null;
        // With textMessage null, the time stays 0 and the body text stays null. A message whose
        // getText() returns null also leaves the body null.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String textMessageGetText = null;
            if (textMessage != null) {
                // read textMessage.getSentAt()
                textMessageSentAt = textMessage.getSentAt();
                // read textMessage.getText()
                textMessageGetText = textMessage.getText();
            }
            if (textMessageGetText != null) {
                // read textMessage.getText().trim()
                textMessageGetTextTrim = textMessageGetText.trim();
            }
        }
        // A null replyData, or a reply with a null user, leaves the name null. The quoted message
        // is read whenever replyData is non-null, even if its user is null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.miretra.android.longwalksdm.model.ReplyToUserInfo replyDataReplyToMsgUser = null;
            if (replyData != null) {
                // read replyData.getReplyToMsgUser()
                replyDataReplyToMsgUser = replyData.getReplyToMsgUser();
                // read replyData.getReplyToMessage()
                replyDataReplyToMessage = replyData.getReplyToMessage();
            }
            if (replyDataReplyToMsgUser != null) {
                // read replyData.getReplyToMsgUser().getName()
                replyDataReplyToMsgUserName = replyDataReplyToMsgUser.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The slot 2 view receives the quoted message text, and nameText receives the
                // replied-to user's name.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, replyDataReplyToMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, replyDataReplyToMsgUserName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, textMessageGetTextTrim);
                // The sent time, possibly 0, is handed to setSentTime on timeText.
                app.chat3.TextViewExtensionsKt.setSentTime(this.timeText, textMessageSentAt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
