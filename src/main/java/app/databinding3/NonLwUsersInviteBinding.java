/*
 * Abstract data binding base for a NonLwUsers invite layout. It holds final references to a status
 * text, a progress bar, a container, a HapticTextView action button and two text views. It also
 * has protected fields for an invite message and a NonLwUsers model, which a subclass reads while
 * binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.activity.NonLwUsers;
import com.miretra.android.view.widgets.HapticTextView;

public abstract class NonLwUsersInviteBinding extends ViewDataBinding {


    /**
     * The final fields are declared below the constructor; Java still requires each one to be
     * assigned exactly once here.
     */
    protected NonLwUsersInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView statusText,ProgressBar progressBar,ConstraintLayout container,HapticTextView actionButton,TextView titleView,TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.container = container;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public final TextView statusText;
    public final ProgressBar progressBar;
    public final ConstraintLayout container;
    public final HapticTextView actionButton;
    public final TextView titleView;
    public final TextView descriptionView;

    protected String mInviteMessage;
    protected NonLwUsers mNonLwUsers;

}
