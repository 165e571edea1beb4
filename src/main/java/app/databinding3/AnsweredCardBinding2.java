/*
 * Base type for a data-binding class of a card layout, exposing its card, root container,
 * FillPathTextView message and icon as final view references. The bound variables answeredBy, text
 * and selected are kept in protected fields for a concrete subclass to read when it binds; no
 * setters are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class AnsweredCardBinding2 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FillPathTextView messageText;

    @NonNull
    public final ImageView icon;

    protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;

    protected String text;

    /**
     * selected is a boxed Boolean, so it holds null rather than false until a value is assigned.
     */
    protected Boolean selected;

    protected AnsweredCardBinding2( Object _bindingComponent, View _root,
                       int _localFieldCount, CardView cardView, ConstraintLayout rootLayout,
                    FillPathTextView messageText, ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.icon = icon;
    }
}
