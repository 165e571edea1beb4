/*
 * Base type for a data-binding class of a conversation view exposing twelve final view references.
 * These are title, date, time, count, message, empty, action and footer texts, avatar and icon
 * images, a RecyclerView list and a ProgressBar. A PastConversationModel and a loading flag are
 * kept in protected fields for a concrete subclass to read when it binds; no setters are declared
 * here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.flow.conversations.model.PastConversationModel;

public abstract class PastConversationsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    protected PastConversationModel conversation;

    /**
     * loading is a boxed Boolean, so it is null rather than false before a value is assigned and
     * must be checked before unboxing.
     */
    protected Boolean loading;

    protected PastConversationsBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, TextView titleText, TextView dateText,
                    TextView timeText, TextView countText, ImageView avatarView,
                    ImageView iconView, TextView messageText, RecyclerView list,
                    TextView emptyText, ProgressBar progressBar, TextView actionText,
                    TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.messageText = messageText;
        this.list = list;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.footerText = footerText;
    }
}
