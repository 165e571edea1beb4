/*
 * Abstract base for a compliment layout binding. It holds final references to the root, the title
 * and message text views and a nested UserProfileHeaderBinding, plus protected slots for a
 * ComplimentResponseData and a text string. It only passes the component, root view and local
 * field count up to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.complimnet.ComplimentResponseData;

public abstract class ComplimentBinding extends ViewDataBinding{

    protected ComplimentResponseData mComplimentData;
    protected String mText;
    public final TextView messageView;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final UserProfileHeaderBinding header;
    protected ComplimentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView titleView,
            UserProfileHeaderBinding header, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.header = header;
        this.messageView = messageView;
    }

}
