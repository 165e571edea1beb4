/*
 * Holds the views of a posted journal entry inside a ConstraintLayout: an image plus title, date
 * and body texts. It also holds the PostJournalResponse that setJournal hands to a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.PostJournalResponse;

public abstract class PostJournalBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView bodyText;

    protected PostJournalResponse journal;

    protected PostJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView titleText,
            TextView dateText,
            TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.bodyText = bodyText;
    }

    /**
     * Abstract; the protected journal field above is the only storage declared for the value, and
     * no getter reads it back here.
     */
    public abstract void setJournal(PostJournalResponse journal);
}
