/*
 * Holds the views of a conversation user row and two bindable values, a ConUser and a name. The
 * layout passed as root is kept in rootLayout, and the other views are stored as given with no
 * lookup.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ConUser;

public abstract class ConUserBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    
    // Bound fields
    @Bindable
    protected ConUser user;
    @Bindable
    protected String name;
    
    /**
     * nameText, statusText and timeText share the TextView type, so the compiler cannot catch a
     * swapped argument; the caller must pass them in exactly this order.
     */
    protected ConUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, TextView nameText, ImageView avatar, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.nameText = nameText;
        this.avatar = avatar;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
