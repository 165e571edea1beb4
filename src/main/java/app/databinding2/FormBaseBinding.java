/*
 * Gives typed access to the views of the form layout and declares three string setters that a
 * subclass turns into view updates. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, so the object returned is whatever binding class handles that
 * layout id, cast to this base type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final Button submitButton;
    public final LinearLayout formContainer;
    public final EditText titleInput;
    public final EditText descriptionInput;
    public final TextView errorText;
    public final TextView buttonLabel;

    /**
     * Backing fields for the three setters; in FormBinding, setHint writes title, setButtonText
     * writes subtitle and setErrorText writes helperText.
     */
    protected String title;
    protected String subtitle;
    protected String helperText;

    protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , LinearLayout formContainer
        , EditText titleInput
        , EditText descriptionInput
        , TextView errorText
        , TextView buttonLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.submitButton = submitButton;
                    this.formContainer = formContainer;
                    this.titleInput = titleInput;
                    this.descriptionInput = descriptionInput;
                    this.errorText = errorText;
                    this.buttonLabel = buttonLabel;
                }

    /**
     * Uses the default binding component; the inflated view gets no parent and is not attached.
     */
    public static FormBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormBaseBinding inflate(LayoutInflater inflater, Object component) {
        return (FormBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.form, null, false, component);
    }

    public abstract void setHint(String title);

    public abstract void setErrorText(String subtitle);

    public abstract void setButtonText(String helperText);

}
