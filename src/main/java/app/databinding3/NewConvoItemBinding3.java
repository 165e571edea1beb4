/*
 * Keeps the views of a new conversation list item: two cards, a content RelativeLayout and an info
 * LinearLayout, then the avatar, name, badge, time and message views. It also holds a
 * NewConvoDataItem field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

public abstract class NewConvoItemBinding3 extends ViewDataBinding {

    public final CardView cardTop;
    public final CardView cardBottom;
    public final RelativeLayout contentLayout;
    public final LinearLayout infoLayout;
    public final ImageView avatar;
    public final TextView nameText;
    public final ImageView badge;
    public final TextView timeText;
    public final TextView messageText;

    protected NewConvoDataItem item;

    /**
     * The nine view arguments map one to one onto the final fields in the same order. Callers must
     * pass them in exactly that order, because several share a type and a swap would still
     * compile.
     */
    protected NewConvoItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardTop,
            CardView cardBottom,
            RelativeLayout contentLayout,
            LinearLayout infoLayout,
            ImageView avatar,
            TextView nameText,
            ImageView badge,
            TextView timeText,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.badge = badge;
        this.timeText = timeText;
        this.messageText = messageText;
    }
}
