/*
 * Base type for a data-binding class of a summary card. It holds header and content
 * ConstraintLayouts, a Barrier, left, arrow and badge icons, an AppCompatTextView title and four
 * text views. Its four protected fields are two of type SummaryCardModel<BlankGeneralModel>, a
 * JournalAddResponseModel and a label string. No setters are declared, so a concrete subclass
 * decides which field each view reads.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.SummaryCardModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class SummaryCardBinding extends ViewDataBinding {

    /**
     * A Barrier is a virtual helper that positions at the furthest edge of the views it references
     * and draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    protected SummaryCardModel<BlankGeneralModel> summary;

    protected JournalAddResponseModel journalResponse;

    protected String label;


    @Bindable

    protected SummaryCardModel<BlankGeneralModel> summaryCard;

    protected SummaryCardBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, Barrier barrier, ImageView iconLeft,
                    ConstraintLayout content, ConstraintLayout header,
                    ImageView arrowIcon, ImageView badgeIcon, AppCompatTextView titleText,
                    TextView valueText, TextView countText, TextView dateText, TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.iconLeft = iconLeft;
        this.content = content;
        this.header = header;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
