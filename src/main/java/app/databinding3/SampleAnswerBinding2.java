/*
 * Binds the content string of a samples model to a FillPathTextView, while the heading, sample
 * list and got-it text are found by id and left unbound. setSamples stores the model, sets bit 0x1
 * under the lock and requests a rebind, and invalidateAll() sets 0x2. If either bit is set,
 * executeBindings() takes and clears the flags, then writes the content, or null when no model is
 * set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.view.widgets.FillPathTextView;

public class SampleAnswerBinding2 extends SampleAnswerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from resource ids. The root and the fill text in slots 0 and 1 are
        // tag-mapped, so the constructor clears their tags.
        viewsWithIds.put(com.miretra.android.R.id.tv_samples, 2);
        viewsWithIds.put(com.miretra.android.R.id.rv_samples, 3);
        viewsWithIds.put(com.miretra.android.R.id.tv_got_it, 4);
    }

    private long mDirtyFlags = -1L;
    /**
     * Kept in this class because the superclass constructor takes no root view.
     */
    private final ConstraintLayout rootLayout;

    public SampleAnswerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SampleAnswerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (FillPathTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fillText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 and drops any pending 0x1. The pass still reads the current samples
            // field, so no model is missed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is applied. Any other id returns false.
        if (98 == variableId) {
            setSamples((com.miretra.android.appdata.dto.response.SampleAnswerModel.Samples) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSamples(
            com.miretra.android.appdata.dto.response.SampleAnswerModel.Samples Samples) {
        this.samples = Samples;
        synchronized(this) {
            // 0x1 marks new samples, and 0x2 from invalidateAll() forces a rebind. executeBindings() checks 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String contentStr = null;
        // Read once after the lock is released. A setSamples call during this pass still leaves
        // its bit set for the next pass.
        com.miretra.android.appdata.dto.response.SampleAnswerModel.Samples samples = this.samples;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a model whose content is null and no model at all both lead to setText
                // with null.
                if (samples != null) {
                    contentStr = samples.getContent();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fillText, contentStr);
        }
    }
}
