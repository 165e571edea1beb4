/*
 * Abstract data-binding holder with a ConstraintLayout container, an icon and a title TextView. It
 * also keeps two bound variables for subclasses: a PlainTextModel in mPlainText and a separate
 * String in mBody. The constructor stores the views once ViewDataBinding is initialised.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.PlainTextModel;

public abstract class PlainTextBinding3 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;
    protected PlainTextModel mPlainText;
    protected String mBody;

    protected PlainTextBinding3(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout container, ImageView icon, TextView title) {
        super(bindingComponent, rootView, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
