/*
 * Holds a quote layout's root, quote text, author text and a nested FooterBinding2, plus a
 * protected bindable SparkQuoteModel slot with no accessor here.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.home.SparkQuoteModel;

public abstract class SparkQuoteBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected SparkQuoteModel mQuote;
    // Variables


    // Views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView quoteText;

    @NonNull
    public final TextView authorText;

    /**
     * This is a nested binding, so its views are reached through footer rather than searched for
     * from rootLayout.
     */
    @NonNull
    public final FooterBinding2 footer;
    // Views


    protected SparkQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout root, TextView quoteText, TextView authorText,
                                FooterBinding2 footer) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root parameter lands in rootLayout, while getRoot() returns the separate _root
        // passed to super.
        this.rootLayout = root;
        this.quoteText = quoteText;
        this.authorText = authorText;
        this.footer = footer;
    }

}
