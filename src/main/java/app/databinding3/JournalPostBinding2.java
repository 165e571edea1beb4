/*
 * Base type for a data-binding class of a journal entry view with title, date, body and count text
 * views and a FillPathTextView content view. The abstract setJournal is its only setter. A
 * concrete subclass implements it to supply the PostJournalResponse the views are bound from.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.PostJournalResponse;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class JournalPostBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final FillPathTextView contentText;

    @NonNull
    public final TextView countText;

    /**
     * journal defaults to null until a value is supplied through setJournal.
     */
    protected PostJournalResponse journal;

    protected JournalPostBinding2( Object _bindingComponent, View _root,
                       int _localFieldCount, ConstraintLayout rootLayout, TextView titleText,
                    TextView dateText, TextView bodyText,
                    FillPathTextView contentText, TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.contentText = contentText;
        this.countText = countText;
    }

    public abstract void setJournal(PostJournalResponse journal);


}
