/*
 * Binds a message bubble's time line and status line from whichever message input is present. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and recomputes only the outputs whose inputs changed. A
 * non-null text message takes priority: its trimmed text and its sent/read times are used;
 * otherwise the plain string and the custom message's times are used. The chosen text goes to
 * timeView and the two times go to timeStatus through setSentAndReadTime.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class MessageBubbleBinding extends MessageBubbleBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.indicator, 3);
        // Only indicator and bubbleLayout are found by id, as slots 3 and 4. Slot 0 (the root) and
        // slots 1 and 2 (timeView and timeStatus) carry binding tags in the layout, because they
        // hold expressions.
        sViewsWithIds.put(resources.ViewIds.bubbleLayout, 4);
    }

    /**
     * Bits: 0x1 textMessage, 0x2 customMessage, 0x4 messageText, 0x8 full invalidation. Bits 0x10
     * to 0x200 are set only on the local copy in executeBindings, to choose branches.
     */
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root, the two tagged text views and the two id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MessageBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (android.view.View) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.timeStatus.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes every output, because it falls inside both masks 0xb and 0xd
                // used by executeBindings.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (resources.BR.textMessage == variableId) {
            setTextMessage((com.cometchat.pro.models.TextMessage) variable);
        }
        else if (resources.BR.customMessage == variableId) {
            setCustomMessage((com.cometchat.pro.models.CustomMessage) variable);
        }
        else if (resources.BR.messageText == variableId) {
            setMessageText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextMessage(@Nullable com.cometchat.pro.models.TextMessage TextMessage) {
        this.mTextMessage = TextMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BR.textMessage);
        super.requestRebind();
    }
    @Override
    public void setCustomMessage(@Nullable com.cometchat.pro.models.CustomMessage CustomMessage) {
        this.mCustomMessage = CustomMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.customMessage);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable java.lang.String MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(resources.BR.messageText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals once, so every branch below reads the same values.
        com.cometchat.pro.models.TextMessage textMessage = mTextMessage;
        com.cometchat.pro.models.CustomMessage customMessage = mCustomMessage;
        java.lang.String messageText = mMessageText;
        boolean textMessageNotNull = false;
        if ((dirtyFlags & 0xfL) != 0) {


            // read textMessage != null
            textMessageNotNull = (textMessage) != (null);
            // The sent/read pair needs refreshing (mask 0xb: textMessage, customMessage or
            // invalidate). Bits 0x20 and 0x80 choose the text message's times; bits 0x10 and 0x40
            // choose the custom message's times.
            if (((dirtyFlags & 0xbL) != 0)) {
                if (textMessageNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The text output needs refreshing (mask 0xd: textMessage, messageText or invalidate).
            // Bit 0x200 selects the trimmed text, and bit 0x100 selects the plain string, which
            // needs no further read. Example: if only setMessageText ran, the flags are 0x4. Then
            // 0x4 & 0xb is 0, so timeStatus is left alone, while 0x4 & 0xd is non-zero. If
            // textMessage is still set, bit 0x200 makes its trimmed text win over the new string.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (textMessageNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Any branch not taken leaves its defaults in place: times of 0 and null text.
        long customMessageGetSentAt = 0;
        long customMessageGetReadAt = 0;
        long textMessageGetSentAt = 0;
        long textMessageGetReadAt = 0;
        java.lang.String textMessageGetText = null;
        java.lang.String textMessageGetTextTrim = null;
        java.lang.String textMessageTextOrMessageText = null;
        long sentAt = 0;
        long readAt = 0;
        if ((dirtyFlags & 0x10L) != 0) {
            // read customMessage != null ? customMessage.getSentAt() : 0;
            customMessageGetSentAt = (customMessage != null) ? customMessage.getSentAt() : 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read customMessage != null ? customMessage.getReadAt() : 0;
            customMessageGetReadAt = (customMessage != null) ? customMessage.getReadAt() : 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read textMessage != null ? textMessage.getSentAt() : 0;
            textMessageGetSentAt = (textMessage != null) ? textMessage.getSentAt() : 0;
        }
        // A text message whose getText() returns null leaves the trimmed text null instead of
        // failing.
        if ((dirtyFlags & 0x200L) != 0) {

            if (textMessage != null) {
                // read textMessage.getText()
                textMessageGetText = textMessage.getText();
            }


            if ((textMessageGetText) != null) {
                // read textMessage.getText().trim()
                textMessageGetTextTrim = textMessageGetText.trim();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read textMessage != null ? textMessage.getReadAt() : 0;
            textMessageGetReadAt = (textMessage != null) ? textMessage.getReadAt() : 0;
        }
        // When both messages are null, the custom-message branch runs and both times end up 0.
        if ((dirtyFlags & 0xbL) != 0) {
            // read textMessage != null ? textMessage.readAt : customMessage.readAt
            readAt = textMessageNotNull ? textMessageGetReadAt : customMessageGetReadAt;
            // read textMessage != null ? textMessage.sentAt : customMessage.sentAt
            sentAt = textMessageNotNull ? textMessageGetSentAt : customMessageGetSentAt;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read textMessage != null ? textMessage.text.trim() : messageText
            textMessageTextOrMessageText = textMessageNotNull ? textMessageGetTextTrim : messageText;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The selected text, possibly null, is written into timeView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, textMessageTextOrMessageText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both times, either of which may be 0, are handed to setSentAndReadTime together.
            app.chat3.TextViewExtensionsKt.setSentAndReadTime(this.timeStatus, sentAt, readAt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
