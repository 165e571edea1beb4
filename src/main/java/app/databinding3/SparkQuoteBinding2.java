/*
 * Binds a shareable quote card whose layout includes a watermark layout, exposed as a nested
 * FooterBinding2. mapBindings fills a five-slot array with the root, three id-mapped views and, at
 * slot 4, the included binding, and all of these go to SparkQuoteBinding's constructor.
 * Invalidation, pending checks and rebinding each reach the footer too, so the card and its
 * include stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.response.home.SparkQuoteModel;

/**
 * Binding of the view_shareable_spark_quote layout, over the fields and setters of
 * SparkQuoteBinding. The layout's variables are stored for the code that reads them; its views are
 * found by id.
 */
public class SparkQuoteBinding2 extends SparkQuoteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots, to match mapBindings; setIncludes(0, ...) places the include under the view
        // at slot 0 and puts its binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"view_shareable_lw_watermark"},
                new int[]{4},
                new int[]{com.miretra.android.R.layout.view_shareable_lw_watermark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.quote_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.author_text, 3);
    }

    private long mDirtyFlags = -1L;

    public SparkQuoteBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SparkQuoteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (FooterBinding2) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // footer is assigned by the superclass constructor from slot 4, so this must come after
        // super; it marks the footer as contained in this binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The footer is invalidated too, so its views are redone on the next pass.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending for the whole card, even when this
        // binding's own flag is 0.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Runs the footer's pending bindings as part of this pass, after the flag reset.
        executeBindingsOn(footer);
    }
}
