/*
 * Holds date, title, subtitle and count texts and an icon for a row. It also has three protected
 * values: a conversation model, a subtitle string and a favourite flag. Only subclasses and
 * classes in this package can set or read them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.PastConversationModel;

public abstract class PastConversationItemBinding extends ViewDataBinding {
    public final TextView dateText;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    protected PastConversationModel mConversation;

    protected String mSubtitle;

    /**
     * A boxed Boolean with three states: null is not the same as false, and unboxing null throws.
     */
    protected Boolean mFavorite;

    protected PastConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, ImageView iconImage, TextView titleText, TextView subtitleText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
