/*
 * Holds a title, an icon, a scroll view and a body text with no bindable values, so it only gives
 * typed access to these views. The constructor stores them as given.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView bodyText;
    
    /**
     * titleText comes first and bodyText last, and both are TextView, so swapping them would
     * compile unnoticed.
     */
    protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView icon, ScrollView scrollView, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
    }
}
