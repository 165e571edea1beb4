/*
 * Binds a conversation suggestion row: setSuggestion stores the model, sets bit 0x1 and schedules
 * a rebind, and executeBindings copies the model's call-to-action and title into the two text
 * views. The model is not observed, so edits to it appear only after it is set again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.request.remoteConfig.SuggestConversationModel;

public class SuggestConversationBinding2 extends SuggestConversationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // one bit for the suggestion, 0x2 requests a full rebind
    private long dirtyFlags = -1L;

    public SuggestConversationBinding2(DataBindingComponent bindingComponent, View root) {
        // Three tagged slots: the root LinearLayout at 0 and text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SuggestConversationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 98 is accepted; any other id returns false.
        if (98 == variableId) {
            setSuggestion((SuggestConversationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSuggestion(SuggestConversationModel Suggestion) {
        this.suggestion = Suggestion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestConversationModel suggestion = this.suggestion;
        String suggestionTitle = null;
        String suggestionCta = null;

        // 0x3 is the suggestion bit or the full-rebind bit; with a null suggestion both strings
        // stay null and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (suggestion != null) {
                    // read suggestion.title
                    suggestionTitle = suggestion.getTitle();
                    // read suggestion.cta
                    suggestionCta = suggestion.getCta();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // primaryText shows the call-to-action and secondaryText shows the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, suggestionCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, suggestionTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which the 0x3 masks accept.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
