/*
 * Binds the dialog_writer_bottom layout: an action button, plus avatar, name, role and description
 * views. It has two independent bound values, a GuestWriter and a Cta, each with an abstract
 * setter for a subclass and a getter over its protected field. Nothing here links the two, so they
 * can be set in either order.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.Cta;
import com.miretra.android.flow.clubs.model.GuestWriter;

public abstract class DialogWriterBottomBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ImageView avatarImage;

    public final RelativeLayout contentLayout;

    public final TextView nameText;

    public final TextView roleText;

    public final TextView descriptionText;

    /**
     * Read back by getGuestWriter; like mCta, it stays null until the subclass stores a value.
     */
    protected GuestWriter mGuestWriter;

    protected Cta mCta;

    /**
     * The view arguments after the count must follow this order. nameText, roleText and
     * descriptionText are all TextView, so a swap among them still compiles.
     */
    protected DialogWriterBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ImageView avatarImage, RelativeLayout contentLayout,
            TextView nameText, TextView roleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.roleText = roleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setGuestWriter(GuestWriter guestWriter);

    public GuestWriter getGuestWriter() {
        return mGuestWriter;
    }

    public Cta getCta() {
        return mCta;
    }

    public abstract void setCta(Cta cta);

    public static DialogWriterBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWriterBottomBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_writer_bottom, null, false, component);
    }
}
