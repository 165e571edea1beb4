/*
 * Binding for one new-conversation item: an avatar image, a LinearLayout container and a name
 * text, plus a bindable NewConvoDataItem for subclasses to assign. The constructor only stores the
 * views after ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

public abstract class NewConvoItemBinding6 extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected NewConvoDataItem mItem;

    protected NewConvoItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, LinearLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.nameText = nameText;
    }
}
