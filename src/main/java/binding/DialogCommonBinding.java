/*
 * Binds a CommonDialogModel to four TextViews. setVariable stores the model and invalidates the
 * binding, and the rebind then copies the model's title, message, handler and cancel values into
 * the views. mDirtyFlags, guarded by the instance lock, tells hasPendingBindings whether a rebind
 * is due, and executeBindings clears it before reading the model.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

/**
 * Binding of the dialog_common layout: the model's title, message (its spannable message when set),
 * handler and cancel texts.
 */
public class DialogCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private CommonDialogModel mModel;
    /**
     * Slots 0 to 3 hold the title, message, handler and cancel views, in the order mapBindings
     * returns them after the root.
     */
    private final TextView[] texts = new TextView[4];

    public DialogCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: the root at index 0 and the four text views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 4; i++) {
            // The offset is one because bindings[0] is the root view.
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (com.miretra.android.lwcommonui.BindingIds.model == variableId) {
            mModel = (CommonDialogModel) variable;
            // A new model redraws all four texts, since no field of the model is observed for
            // finer updates.
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no model set, the views keep their current text; the flags were cleared first, so
        // no rebind stays pending.
        if (mModel == null) return;
        texts[0].setText(mModel.getMTitle().getValue());
        // A non-null spannable message is shown; otherwise the plain message's current value is
        // used.
        texts[1].setText(mModel.getSpannableMessage() != null ? mModel.getSpannableMessage() : mModel.getMMessage().getValue());
        texts[2].setText(mModel.getMDialogHandler().getValue());
        texts[3].setText(mModel.getMCancel().getValue());
    }
}
