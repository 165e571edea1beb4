/*
 * Binds a PlainTextModel to a plain-text conversation row. Setters record dirty bits and request a
 * rebind, and executeBindings later snapshots those bits and pushes the model's title, description
 * and image URL into the views. The views come from mapBindings over six slots: the two guidelines
 * are found by id and the rest by layout tag. A setter's change shows up on the next
 * executeBindings pass, and hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

public class ConvoTextBinding extends PlainTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 are the only views located by id; slots 0 to 3 are located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.guideline5, 4);
        sViewsWithIds.put(com.miretra.android.R.id.guideline6, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 means the model changed and 0x4 means everything is invalid; the initial -1
     * is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConvoTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConvoTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, then tags the root so the
        // binding can be looked up from it.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are replaced by 0x4, which
            // executeBindings covers through its 0x5 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 98 or 41, which tells the caller that this layout
        // does not take that variable.
        if (98 == variableId) {
            setModel((com.miretra.android.appdata.dto.response.conversation.PlainTextModel) variable);
        } else if (41 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.miretra.android.appdata.dto.response.conversation.PlainTextModel Model) {
        this.model = Model;
        synchronized (this) {
            // Worked case: right after construction mDirtyFlags is 0x4; setModel makes it 0x5, and
            // a single rebind pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setDescription(@Nullable java.lang.String Description) {
        // Only stores the text; it sets no dirty bit and requests no rebind, and executeBindings
        // does not read headerText.
        this.headerText = Description;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change events are
        // routed here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field model
        com.miretra.android.appdata.dto.response.conversation.PlainTextModel model = this.model;

        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        java.lang.String modelImageURL = null;
        java.lang.String infoIconText = null;
        int titleTextVisibility = 0;
        int subtitleViewVisibility = 0;

        // 0x5 covers a model change or a full invalidation; with neither bit set, every view keeps
        // its current value.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model all three strings stay null, so both text rows end up GONE and the
            // icon helper is given a null URL.
            if (model != null) {
                modelTitle = model.getTitle();
                modelDescription = model.getDescription();
                modelImageURL = model.getImageURL();
            }
            boolean modelTitleNotNull = modelTitle != null;
            boolean modelDescriptionIsEmpty = TextUtils.isEmpty(modelDescription);
            infoIconText = this.titleView.getResources().getString(com.miretra.android.R.string.infoIcon, modelDescription);

            if ((dirtyFlags & 0x5L) != 0) {
                if (modelTitleNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelDescriptionIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the title row is hidden without a title, the description row without a description
            subtitleViewVisibility = modelTitleNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            titleTextVisibility = modelDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // titleView shows the formatted infoIcon string built from the description, while
            // subtitleView shows the model title; in each pair the text is set before the
            // visibility.
            ImageBinding.setImageOrHide(this.icon, modelImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoIconText);
            this.titleView.setVisibility(titleTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelTitle);
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
    }
}
