/*
 * Holds the views of a template quote: a Barrier, an image, and quote, author and date texts. It
 * also holds a TemplateQuoteModel field that has no setter or getter here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.TemplateQuoteModel;

public abstract class TemplateQuoteBinding extends ViewDataBinding {

    /**
     * A Barrier is a ConstraintLayout helper that draws nothing; it is kept only as a reference
     * and carries no content.
     */
    public final Barrier barrier;
    public final ImageView quoteImage;
    public final TextView quoteText;
    public final TextView authorText;
    public final TextView dateText;

    protected TemplateQuoteModel quote;

    protected TemplateQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier,
            ImageView quoteImage,
            TextView quoteText,
            TextView authorText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.quoteImage = quoteImage;
        this.quoteText = quoteText;
        this.authorText = authorText;
        this.dateText = dateText;
    }
}
