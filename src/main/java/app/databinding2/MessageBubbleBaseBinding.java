/*
 * Declares the views and the three bindable inputs of a message bubble: a text message, a custom
 * message and a plain message string. The protected fields hold the last values given to the
 * abstract setters. Those setters are where a subclass stores each value and schedules a rebind
 * that reads these fields back.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.TextMessage;

public abstract class MessageBubbleBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Nullable inputs. In MessageBubbleBinding, a null text message makes the bubble fall back to
     * the custom message's times and to the plain string.
     */
    protected TextMessage mTextMessage;
    protected CustomMessage mCustomMessage;
    protected String mMessageText;
    @NonNull
    public final View indicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeStatus;
    /**
     * Keeps the four views located by the subclass in final fields for the binding's lifetime.
     */
    protected MessageBubbleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View indicator, androidx.constraintlayout.widget.ConstraintLayout bubbleLayout
        , androidx.appcompat.widget.AppCompatTextView timeView, androidx.appcompat.widget.AppCompatTextView timeStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.bubbleLayout = bubbleLayout;
        this.timeView = timeView;
        this.timeStatus = timeStatus;
    }
    public abstract void setTextMessage(@Nullable TextMessage textMessage);
    public abstract void setCustomMessage(@Nullable CustomMessage customMessage);
    public abstract void setMessageText(@Nullable String messageText);
}
