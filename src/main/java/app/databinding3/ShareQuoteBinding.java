/*
 * Holds a card with four text views (title, subtitle, quote and date) and a bindable ShareQuoteDto
 * that binding expressions read. The constructor stores the views as given.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ShareQuoteDto;

public abstract class ShareQuoteBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView quoteText;
    @NonNull
    public final TextView dateText;
    
    // Bound fields
    @Bindable
    protected ShareQuoteDto shareQuote;
    
    /**
     * All four TextView arguments share a type. Keep the order title, subtitle, quote, date, or
     * each field will point at the wrong view.
     */
    protected ShareQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView titleText, TextView subtitleText, TextView quoteText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.quoteText = quoteText;
        this.dateText = dateText;
    }
}
