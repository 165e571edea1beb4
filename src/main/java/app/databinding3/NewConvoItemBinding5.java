/*
 * Abstract data-binding base for an item layout with two CardViews, two avatar ImageViews, two
 * name TextViews, a message TextView, a LinearLayout column and a RelativeLayout root. The
 * constructor stores each view once in a public final field.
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

public abstract class NewConvoItemBinding5 extends ViewDataBinding {
    public final CardView mCardLeft;
    public final CardView mCardRight;
    public final RelativeLayout mRootLayout;
    public final LinearLayout mColumn;
    public final ImageView mAvatarLeft;
    public final TextView mNameLeft;
    public final ImageView mAvatarRight;
    public final TextView mNameRight;
    public final TextView mMessage;
    /**
     * The constructor does not assign this, so it is null right after construction.
     */
    protected NewConvoDataItem mConvoItem;

    /**
     * Views are stored strictly by position. Several parameters share a type, so passing them out
     * of order still compiles but fills the wrong fields.
     */
    protected NewConvoItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardLeft
        , CardView cardRight
        , RelativeLayout rootLayout
        , LinearLayout column
        , ImageView avatarLeft
        , TextView nameLeft
        , ImageView avatarRight
        , TextView nameRight
        , TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCardLeft = cardLeft;
        this.mCardRight = cardRight;
        this.mRootLayout = rootLayout;
        this.mColumn = column;
        this.mAvatarLeft = avatarLeft;
        this.mNameLeft = nameLeft;
        this.mAvatarRight = avatarRight;
        this.mNameRight = nameRight;
        this.mMessage = message;
    }
}
