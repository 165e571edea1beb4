/*
 * Holds final references to the views of a contact row: avatar, name, status, time, count, badge
 * and a progress bar. It also has two protected slots for that row's data, a contact record and a
 * name. Only subclasses and classes in this package can read or fill those slots.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactResponse;

public abstract class ContactItemBinding5 extends ViewDataBinding {
    public final ImageView avatarImage;

    public final ProgressBar progressBar;

    public final RelativeLayout rowLayout;

    public final TextView nameText;

    public final ImageView badgeImage;

    public final TextView statusText;

    public final TextView timeText;

    public final TextView countText;

    /**
     * Null until assigned; its type is the nested Data class inside the contact response model.
     */
    protected ContactResponse.Result.MiretraUsers.Data mContactData;

    protected String mContactName;

    protected ContactItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, ProgressBar progressBar, RelativeLayout rowLayout,
            TextView nameText, ImageView badgeImage, TextView statusText, TextView timeText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.rowLayout = rowLayout;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
    }
}
