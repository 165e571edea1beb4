/*
 * Abstract data-binding holder for a conversation list item built from two CardViews, a
 * RelativeLayout, a LinearLayout row, two images and three text views. The NewConvoDataItem it
 * shows is kept in mItem, and subclasses supply the views from the inflated layout and write the
 * item's values into them.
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

public abstract class NewConvoItemBinding4 extends ViewDataBinding {

    public final CardView cardLeft;
    public final CardView cardRight;
    public final RelativeLayout contentLayout;
    public final LinearLayout row;
    public final ImageView avatar;
    public final TextView nameText;
    public final ImageView badge;
    public final TextView subtitle;
    public final TextView timeText;
    protected NewConvoDataItem mItem;

    /**
     * Several neighbouring parameters share a type (two CardViews, two ImageViews, three
     * TextViews), so a swapped argument still compiles but binds the wrong view.
     */
    protected NewConvoItemBinding4(Object bindingComponent, View rootView,
                                   int localFieldCount, CardView cardLeft,
                                   CardView cardRight, RelativeLayout contentLayout,
                                   LinearLayout row, ImageView avatar, TextView nameText,
                                   ImageView badge, TextView subtitle, TextView timeText) {
        super(bindingComponent, rootView, localFieldCount);
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.contentLayout = contentLayout;
        this.row = row;
        this.avatar = avatar;
        this.nameText = nameText;
        this.badge = badge;
        this.subtitle = subtitle;
        this.timeText = timeText;
    }
}
