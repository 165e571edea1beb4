/*
 * Tints the background of a linear layout with a color taken from a shareable selector.
 * setSelector stores the selector, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2.
 * On either bit, executeBindings reads the selector's color resource, resolves it through
 * ContextCompat.getColor with the root view's context, and sets the result as a background tint on
 * API 21 and above.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;

import com.miretra.android.data.model.shareable.ShareableSelector;

public class SelectorRingBinding extends ShareableSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the frame at slot 2 is found by id; the root at slot 0 and the tinted layout at
        // slot 1 are the views whose tags the constructor clears.
        sViewsWithIds.put(com.miretra.android.R.id.fl_selector_ring, 2);
    }
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public SelectorRingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public void setSelector(ShareableSelector Selector) {
        this.mShareableSelector = Selector;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareableSelector Selector = this.mShareableSelector;
        int colorId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (Selector != null) {
                // getColor supplies a color resource id that is resolved below; a null selector
                // leaves it 0.
                colorId = Selector.getColor();
            }
            // 0 is not a resource id, so it is passed on unresolved; a null selector or a 0 color
            // gives a tint of color value 0, which is fully transparent.
            if (colorId != 0) {
                colorId = ContextCompat.getColor(getRoot().getContext(), colorId);
            }
        }
        // View.setBackgroundTintList exists only from API 21, so the SDK check guards the call and
        // older devices keep their untinted background.
        if ((dirtyFlags & 0x3L) != 0 && getBuildSdkInt() >= 21) {
            optionsLayout.setBackgroundTintList(Converters.convertColorToColorStateList(colorId));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x3, so the next pass recomputes the tint.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private SelectorRingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.optionsLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setSelector((ShareableSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
