/*
 * Gives a dialog layout's LinearLayoutCompat root, two icons and three text views as final fields.
 * Creation runs through inflate(LayoutInflater), which supplies the default binding component and
 * forwards to the deprecated two-argument inflate. That method inflates
 * R.layout.dialog_ambassador_invitation with no parent and returns the typed binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class DialogAmbassadorInvitationBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView actionText;
    // Views


    protected DialogAmbassadorInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayoutCompat root, ImageView leftIcon,
                                                ImageView rightIcon, TextView titleText,
                                                TextView bodyText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter named root is stored in rootLayout. getRoot() from the base class instead
        // returns the _root view passed to super, which is a separate argument.
        this.rootLayout = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    @NonNull
    public static DialogAmbassadorInvitationBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAmbassadorInvitationBinding inflate(@NonNull LayoutInflater _inflater,
                                                            @Nullable Object _bindingComponent) {
        // Because no parent is given, the root's layout_ attributes are discarded, and whatever
        // container or window receives the view decides its size.
        return ViewDataBinding.<DialogAmbassadorInvitationBinding>inflateInternal(_inflater, R.layout.dialog_ambassador_invitation, null, false, _bindingComponent);
    }

}
