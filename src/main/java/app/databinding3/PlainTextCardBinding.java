/*
 * Binds a plain text model's title into one TextView of a card layout. setModel, or setVariable
 * with id 98, stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * writes the title, or null when there is no model. setLabel, id 41, only stores its string.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.conversation.PlainTextModel;

public class PlainTextCardBinding extends PlainTextBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 and 3 are found by view id, and slots 0 and 1 through their binding tags, for
        // four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.card_container, 2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_bg, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirtyFlags
    private long dirtyFlags = -1L;

    public PlainTextCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlainTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so the model is read once per bind and not watched for changes.
        super(bindingComponent, root, 0

                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Stores the value only; unlike setModel, it sets no dirty bit and requests no rebind.
     */
    public void setLabel(@Nullable String body) {
        this.mBody = body;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setModel((PlainTextModel) variable);
        } else
            if (41 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The flag is set under the lock that executeBindings also takes, so a concurrent bind cannot
     * drop it.
     */
    public void setModel(@Nullable PlainTextModel plainText) {
        this.mPlainText = plainText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlainTextModel plainText = this.mPlainText;
        java.lang.String titleTitle = null;
        // The mask 0x5 joins the setter bit 0x1 and the invalidate bit 0x4. Example: after
        // setModel the flags are 0x1, and 0x1 & 0x5 is 0x1, so the title is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // plainText.title
                titleTitle = plainText == null ? null : plainText.getTitle();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleTitle);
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
            // 0x4 alone is enough for a full bind because it falls inside the 0x5 mask checked in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
