/*
 * Holds the avatar and name views of a header row plus a protected GroupSelectContactHeaderModel.
 * Only subclasses and classes in this package can set or read mHeaderModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.GroupSelectContactHeaderModel;

public abstract class GroupSelectContactHeaderBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final TextView nameText;

    protected GroupSelectContactHeaderModel mHeaderModel;

    protected GroupSelectContactHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatarImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
