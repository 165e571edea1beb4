/*
 * Holds direct references to the twelve views of a chat list row, so callers reach them without
 * findViewById, and inflates that row layout. A concrete subclass maps the inflated hierarchy to
 * these views and passes them up through the protected constructor. The static inflate methods go
 * through ViewDataBinding.inflateInternal, which returns the binding created for the chatItem
 * layout. No bindable variables are declared here, so the view fields are all this type exposes.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.miretra.android.lwcommonui.view.UserImageView avatarView;
    @NonNull
    public final android.widget.ImageView leftIconView;
    @NonNull
    public final android.widget.ImageView rightIconView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat buttonGroup;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.TextView headerView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView badgeView;
    @NonNull
    public final android.widget.TextSwitcher statusSwitcher;
    @NonNull
    public final android.widget.TextView messageCountView;
    /**
     * _localFieldCount is forwarded to ViewDataBinding, where it sizes the table of observed local
     * fields. Each view argument is stored once in a final field, so a binding instance keeps
     * pointing at the same views for its lifetime.
     */
    protected ChatItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.miretra.android.lwcommonui.view.UserImageView avatarView, android.widget.ImageView leftIconView
        , android.widget.ImageView rightIconView, android.widget.LinearLayout containerLayout
        , androidx.appcompat.widget.LinearLayoutCompat buttonGroup, android.widget.ProgressBar loadingView
        , android.widget.TextView headerView, android.widget.TextView nameView
        , android.widget.TextView timeView, android.widget.TextView badgeView
        , android.widget.TextSwitcher statusSwitcher, android.widget.TextView messageCountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.containerLayout = containerLayout;
        this.buttonGroup = buttonGroup;
        this.loadingView = loadingView;
        this.headerView = headerView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.badgeView = badgeView;
        this.statusSwitcher = statusSwitcher;
        this.messageCountView = messageCountView;
    }
    @NonNull
    public static ChatItemBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatItemBaseBinding>inflateInternal(inflater, resources.LayoutIds.chatItem,
                null, false, component);
    }
}
