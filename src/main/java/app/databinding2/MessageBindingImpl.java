/*
 * Concrete message row binding that turns a text message, a custom message or a plain string into
 * the name and time labels. Each setter stores its input, sets its own dirty bit (0x1, 0x2 or
 * 0x4), notifies listeners and requests a rebind, while invalidateAll sets 0x8. executeBindings
 * takes and clears the flags under the lock. It then tests the masks 0xb and 0xd to decide whether
 * the time and name labels need updating. The branch bits 0x10 to 0x80 make it read only the
 * fields that the chosen side of each conditional needs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.TextMessage;
import com.miretra.android.lwcommonui.view.UserImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat3.TextViewExtensionsKt;
import app.dm.BR;
import app.dm.ViewIds;

public class MessageBindingImpl extends MessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three id-tagged views are listed; the name and time labels in slots 1 and 2 are
        // found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.separator, 3);
        sViewsWithIds.put(ViewIds.messageUserImage, 4);
        sViewsWithIds.put(ViewIds.container, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // binding flags
    private long mDirtyFlags = -1L;

    public MessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, nameText, timeText and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: separator comes from slot
        // 3, container from slot 5 and userImage from slot 4.
        super(bindingComponent, root, 0, (View) bindings
                    [3]
                    , (ConstraintLayout) bindings[5]
                    , (UserImageView) bindings[4]
                    , (AppCompatTextView) bindings[1]
                    , (AppCompatTextView) bindings[2]);
        // The root constraint layout is kept here because the base class exposes no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views with bound expressions carry binding tags, so only these three are cleared.
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.textMessage == variableId) {
            setTextMessage((TextMessage) variable);
        }
        else if (BR.customMessage == variableId) {
            setCustomMessage((CustomMessage) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextMessage(@Nullable TextMessage TextMessage) {
        this.textMessage = TextMessage;
        synchronized(this) {
            // The OR keeps bits already set by the other setters, so one rebind covers every input
            // that changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textMessage);
        super.requestRebind();
    }
    @Override
    public void setCustomMessage(@Nullable CustomMessage CMessage) {
        this.customMessage = CMessage;
        synchronized(this) {
            // Bit 0x2 belongs to the custom message, which feeds only the timestamp branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customMessage);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x4 belongs to the plain string, which feeds only the name label branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags in one locked step means a setter that runs during
        // the rebind sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextMessage textMessage = this.textMessage;
        // Typed as BaseMessage because only getSentAt is read from it.
        BaseMessage customMessage = this.customMessage;
        String text = this.text;
        long customMessageSentAt = 0;
        long textMessageSentAt = 0;
        boolean textMessagePresent = false;
        String textMessageText = null;
        String textMessageTextTrim = null;
        String textMessagePresentTextMessageTextTrimText = null;
        long textMessagePresentTextMessageSentAtCustomMessageSentAt = 0;

        // 0xf covers all four input bits; the single presence test decides both conditional
        // expressions below.
        if ((dirtyFlags & 0xfL) != 0) {


                // read (textMessage != null)
                textMessagePresent = (textMessage != null);
            // 0xb is textMessage, customMessage or full invalidate, which are the inputs the
            // timestamp depends on; 0x20 selects the text message time and 0x10 the custom message
            // time.
            if((dirtyFlags & 0xbL) != 0) {
                if(textMessagePresent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xd is textMessage, text or full invalidate, which are the inputs the name label
            // depends on; 0x80 selects the trimmed message text and 0x40 the plain string.
            if((dirtyFlags & 0xdL) != 0) {
                if(textMessagePresent) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // A null custom message leaves the time at 0.
        if ((dirtyFlags & 0x10L) != 0) {
                if (customMessage != null) {
                    // read customMessage.sentAt
                    customMessageSentAt = customMessage.getSentAt();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (textMessage != null) {
                    // read textMessage.sentAt
                    textMessageSentAt = textMessage.getSentAt();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (textMessage != null) {
                    // read textMessage.text
                    textMessageText = textMessage.getText();
                }


                // Null message text gives a null label instead of calling trim on null.
                if (textMessageText != null) {
                    // read textMessage.text.trim()
                    textMessageTextTrim = textMessageText.trim();
                }
        }

        // Example: a text message sent at 1000 set alone gives flags 0x1, which then sets 0x20, so
        // 1000 is read and passed to setTimestamp and any custom message is ignored.
        if ((dirtyFlags & 0xbL) != 0) {

                // read (textMessage != null) ? (textMessage.sentAt) : (customMessage.sentAt)
                textMessagePresentTextMessageSentAtCustomMessageSentAt = ((textMessagePresent) ? (textMessageSentAt) : (customMessageSentAt));
        }
        // Example: only setText("Hi") with no text message gives flags 0x4. Because 0x4 & 0xd is
        // non-zero, 0x40 is set and the name label shows "Hi". Because 0x4 & 0xb is zero, the time
        // label is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                // read (textMessage != null) ? (textMessage.text.trim()) : (text)
                textMessagePresentTextMessageTextTrimText = ((textMessagePresent) ? (textMessageTextTrim) : (text));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, textMessagePresentTextMessageTextTrimText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewExtensionsKt.setTimestamp(this.timeText, textMessagePresentTextMessageSentAtCustomMessageSentAt);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit and lies inside both 0xb and 0xd, so a full rebind
            // refreshes both labels.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
