/*
 * Binds a prompt card. setPrompt stores a PromptModel, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then walks prompt, data and template null-safely to show the template content in
 * one text view and its title in another. The title view is hidden with GONE when the title is
 * null or empty. A full invalidation uses bit 0x2, and both bits share the 0x3 mask, so either one
 * refreshes all three view properties.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.flow.group.model.GroupPromptResponse;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public class PromptBinding extends GroupPromptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With neither includes nor an id map, mapBindings fills the three slots only with the
        // root and the two bound text views.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public PromptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. So onFieldChange never marks anything
        // dirty, and prompt contents are read only when setPrompt or invalidateAll runs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.miretra.android.view.widgets.FillPathTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.promptText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setPrompt((com.miretra.android.flow.group.model.GroupPromptResponse.PromptModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrompt(com.miretra.android.flow.group.model.GroupPromptResponse.PromptModel Prompt) {
        this.prompt = Prompt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GroupPromptResponse.PromptModel prompt = this.prompt;
        long promptDirtyFlags = dirtyFlags & 0x3L;
        // 0 equals View.VISIBLE, the value kept when the title has text.
        int titleVisibility = 0;
        java.lang.String blankGeneralModelTitle = null;
        java.lang.String blankGeneralModelContent = null;
        if (promptDirtyFlags != 0L) {
            GroupPromptResponse.PromptModel.Data data = null;
            if (prompt != null) {
                data = prompt.getData();
            }
            BlankGeneralModel blankGeneralModelTemplate = null;
            if (data != null) {
                blankGeneralModelTemplate = data.getTemplate();
            }
            if (blankGeneralModelTemplate != null) {
                blankGeneralModelTitle = blankGeneralModelTemplate.getTitle();
                blankGeneralModelContent = blankGeneralModelTemplate.getContent();
            }
            // TextUtils.isEmpty treats null as empty, so a missing prompt, data or template also
            // hides the title.
            boolean titleIsEmpty = TextUtils.isEmpty(blankGeneralModelTitle);
            if (promptDirtyFlags != 0L) {
                // Bits 0x4 and 0x8 only record the branch taken; the view update below tests mask
                // 0x3 alone.
                dirtyFlags |= titleIsEmpty ? 0x8L : 0x4L;
            }
            // the title is hidden when it has no text
            if (titleIsEmpty) {
                titleVisibility = View.GONE;
            }
        }
        // Example: a template with a null title and content "Hi" sets the prompt text to "Hi", the
        // subtitle text to null and the subtitle to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.promptText, blankGeneralModelContent);
            TextViewBindingAdapter.setText(this.subtitleText, blankGeneralModelTitle);
            this.subtitleText.setVisibility(titleVisibility);
        }
    }

}
