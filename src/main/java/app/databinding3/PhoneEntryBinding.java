/*
 * Exposes the views of a phone number entry screen as final fields. These are a close button, a
 * country code picker with flag and arrow icons, an EditText for the number, and title, hint,
 * error, subtitle and action texts inside two ConstraintLayouts. It also keeps two nullable
 * strings, mPhoneText and the @Bindable userName. It declares no setters, getters or inflate
 * helpers for them, so subclasses decide how they reach the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneEntryBinding extends ViewDataBinding {

    /**
     * Plain protected field; nothing in this class writes it or notifies observers when it
     * changes.
     */
    @Nullable
    protected String mPhoneText;
    @NonNull
    public final android.widget.ImageButton closeButton;
    /**
     * Country code picker from the com.hbb20 library, held as a final reference like the other
     * views.
     */
    @NonNull
    public final com.hbb20.CountryCodePicker countryPicker;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Typed as EditText, so watchers and input handling attach directly to this field; the binding
     * keeps no copy of what is typed.
     */
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.ImageView flagIcon;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.TextView errorView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView actionView;

    /**
     * Separate from mPhoneText; writing one leaves the other as it was.
     */
    @Bindable
    protected String userName;

    /**
     * Takes the twelve views in the same order as the fields and stores each unchanged.
     */
    protected PhoneEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , com.hbb20.CountryCodePicker countryPicker
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.EditText phoneInput
        , android.widget.ImageView flagIcon
        , android.widget.ImageView arrowIcon
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView hintView
        , android.widget.TextView errorView
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.countryPicker = countryPicker;
        this.container = container;
        this.phoneInput = phoneInput;
        this.flagIcon = flagIcon;
        this.arrowIcon = arrowIcon;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.hintView = hintView;
        this.errorView = errorView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
