/*
 * Base type for a data-binding class of a dialog layout holding an icon, a title and a
 * RecyclerView list in a RelativeLayout, with no bound variables. inflate creates it from the
 * dialog_other_user_clubs layout through the default binding component. It returns a detached root
 * that the caller places in a dialog or parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public abstract class OtherUserClubsDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;
    protected OtherUserClubsDialogBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, ImageView iconView, RecyclerView list,
                    RelativeLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.list = list;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static OtherUserClubsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, which
        // may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtherUserClubsDialogBinding inflateWithComponent( LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToParent false, the XML root's layout params are not
        // applied to any parent until the caller adds the view.
        return (OtherUserClubsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_other_user_clubs, null, false, _bindingComponent);
    }
}
