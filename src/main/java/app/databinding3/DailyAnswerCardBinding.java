/*
 * Base type for a data-binding class of a card built from a HapticButton, a FillPathTextView, an
 * icon, a title and a footer. It has two nested bindings, RemindedByBinding as ctaPanel and
 * ProfileStreakBinding5 as statusPanel. It keeps the same three variables as AnsweredCardBinding2
 * (answeredBy, text and selected) in protected fields, with no setters declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;
import com.miretra.android.view.widgets.HapticButton;

public abstract class DailyAnswerCardBinding extends ViewDataBinding {

    @NonNull
    public final HapticButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FillPathTextView contentText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * ctaPanel and statusPanel are bindings of included layouts, so their views are reached
     * through these objects rather than through fields on this class.
     */
    @NonNull
    public final RemindedByBinding ctaPanel;

    @NonNull
    public final ProfileStreakBinding5 statusPanel;

    @NonNull
    public final TextView titleText;

    protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;

    protected String text;

    protected Boolean selected;

    protected DailyAnswerCardBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, HapticButton actionButton,
                    ConstraintLayout rootLayout, FillPathTextView contentText, ImageView icon,
                    ConstraintLayout footer, RemindedByBinding ctaPanel,
                    ProfileStreakBinding5 statusPanel, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.icon = icon;
        this.footer = footer;
        this.ctaPanel = ctaPanel;
        this.statusPanel = statusPanel;
        this.titleText = titleText;
    }
}
