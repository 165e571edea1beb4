/*
 * Declares typed references to the views of a conversation item, with one bindable
 * NewConvoDataItem. The views are two CardViews, a RelativeLayout container, a LinearLayout for
 * text, an icon, a badge icon, and title, subtitle and time text views. The protected constructor
 * passes the binding component, root and observable-slot count to ViewDataBinding, then stores all
 * nine views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

public abstract class NewConvoBinding extends ViewDataBinding {

    /**
     * leftCard and rightCard share a type but are separate views, each reached through its own
     * field.
     */
    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final RelativeLayout convoContainer;

    @NonNull
    public final LinearLayout convoTextLayout;

    @NonNull
    public final ImageView convoIcon;

    @NonNull
    public final TextView convoTitle;

    @NonNull
    public final ImageView convoBadgeIcon;

    @NonNull
    public final TextView convoSubtitle;

    @NonNull
    public final TextView convoTime;
    @Bindable
    protected NewConvoDataItem mNewConvoItem;

    protected NewConvoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView leftCard, CardView rightCard, RelativeLayout convoContainer,
        LinearLayout convoTextLayout, ImageView convoIcon, TextView convoTitle,
        ImageView convoBadgeIcon, TextView convoSubtitle, TextView convoTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.convoContainer = convoContainer;
        this.convoTextLayout = convoTextLayout;
        this.convoIcon = convoIcon;
        this.convoTitle = convoTitle;
        this.convoBadgeIcon = convoBadgeIcon;
        this.convoSubtitle = convoSubtitle;
        this.convoTime = convoTime;
    }

}
