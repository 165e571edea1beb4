/*
 * Holds the views of one contact row inside a RelativeLayout: a check box, an avatar, and name,
 * phone and status texts. It also holds a ContactModel and a display name string. Neither value
 * has a setter or getter here, so only subclasses can read or assign them.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactModel;

public abstract class ContactItemBinding4 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final RelativeLayout rootLayout;
    public final ImageView avatarView;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView statusText;

    protected ContactModel contact;

    protected String displayName;

    /**
     * Forwards the first three arguments to ViewDataBinding and keeps the remaining six view
     * references exactly as given.
     */
    protected ContactItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox,
            RelativeLayout rootLayout,
            ImageView avatarView,
            TextView nameText,
            TextView phoneText,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusText = statusText;
    }
}
