/*
 * Binds three strings onto the form: a hint for the description field, an error text and a button
 * label. Each setter stores its value, sets one dirty bit and requests a rebind; executeBindings
 * later takes and clears the bits under the lock and updates only the views whose bit, or the
 * full-refresh bit 0x8, is set. Bits: 0x1 button text, 0x2 hint, 0x4 error text, 0x8 everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.ViewIds;

public class FormBinding extends FormBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots of the seven-entry bindings array that the private constructor
     * reads back by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.form_container, 4);
        sViewsWithIds.put(ViewIds.submit_button, 5);
        sViewsWithIds.put(ViewIds.title_input, 6);
    }
    // views
    private final NestedScrollView scrollView;

    private long dirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.descriptionInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.errorText.setTag(null);
        this.buttonLabel.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit, so the first executeBindings applies all three values even
        // while they are still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((String) variable);
        }
        else if (BR.errorText == variableId) {
            setErrorText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(String hint) {
        // The hint is kept in title; executeBindings applies title to descriptionInput's hint.
        this.title = hint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setErrorText(String errorText) {
        this.helperText = errorText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }
    @Override
    public void setButtonText(String buttonText) {
        // The button text is kept in subtitle and reaches buttonLabel, not submitButton.
        this.subtitle = buttonText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x8 alone already selects every view in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after setHint and setErrorText the bits are 0x6; 0x6 & 0xa and 0x6 & 0xc are
        // non-zero while 0x6 & 0x9 is zero, so the hint and error text change and the button label
        // keeps its text.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Subtitle = this.subtitle;
        String Title = this.title;
        String HelperText = this.helperText;

        if ((dirtyFlags & 0xaL) != 0) {
            this.descriptionInput.setHint(Title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.errorText, HelperText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.buttonLabel, Subtitle);
        }
    }
}
