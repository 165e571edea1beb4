/*
 * Holds the views of an invite screen as public final fields, each set once by the constructor. It
 * also declares three protected variable fields, an enabled flag, an invite model and an invite
 * code, which have no setters here.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.user.InviteModel;

public abstract class InviteBinding extends ViewDataBinding {

    // variables
    protected Boolean mEnabled;
    protected InviteModel mInvite;
    protected String mInviteCode;

    // views
    @NonNull
    public final LinearLayoutCompat actionBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final Button inviteButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order; the
     * button parameter is stored as inviteButton.
     */
    protected InviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView avatarView
        , Button button
        , LinearLayoutCompat actionBar
        , ConstraintLayout contentLayout
        , TextView titleView
        , TextView subtitleView
        , TextView codeView
        , TextView footerView
    ) {
        // The local field count goes to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.codeView = codeView;
        this.footerView = footerView;
        this.inviteButton = button;
        this.rootLayout = rootLayout;
    }
}
