/*
 * Abstract binding for a chat message row that holds a separator, a container, a user image, a
 * name label and a time label. It declares three bindable inputs: a text message, a custom message
 * and a plain string. Each input has an abstract setter, and the subclass uses these to refresh
 * the name and time labels.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.TextMessage;
import com.miretra.android.lwcommonui.view.UserImageView;

public abstract class MessageBinding extends ViewDataBinding {

    protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View separator, ConstraintLayout container, UserImageView userImage, AppCompatTextView nameText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.container = container;
        this.userImage = userImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public final View separator;
    public final ConstraintLayout container;
    public final UserImageView userImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;
    /**
     * When non-null, the subclass takes both the shown text and the timestamp from this message,
     * ahead of the other two inputs.
     */
    @Bindable
    protected TextMessage textMessage;
    @Bindable
    protected CustomMessage customMessage;
    /**
     * Fallback label text, used by the subclass only when no text message is set.
     */
    @Bindable
    protected String text;

    public abstract void setTextMessage(@Nullable TextMessage textMessage);

    public abstract void setCustomMessage(@Nullable CustomMessage cMessage);

    public abstract void setText(@Nullable String text);
}
