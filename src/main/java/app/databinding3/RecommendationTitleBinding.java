/*
 * Binds the title text of a recommendations block from a RecommendationsData value. setData stores
 * the value, sets dirty bit 0x1, notifies and requests a rebind. executeBindings reads and clears
 * the flags, reads the title when data or everything is flagged, and writes it to titleText.
 * invalidateAll sets bit 0x2 and the constructor calls it, so the title is written once even
 * before setData.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RecommendationsData;

public class RecommendationTitleBinding extends RecommendationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps every bit pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public RecommendationTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views: slot 0 is the root RelativeLayout and slot 1 is the title
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setData(@Nullable RecommendationsData data) {
        // There is no updateRegistration call, so changes inside the data object are not observed;
        // only a new setData call refreshes the title.
        this.recommendationsData = data;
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
        final RecommendationsData data = this.recommendationsData;
        String title = null;

        // Mask 0x3 means data (0x1) or everything (0x2). Null data leaves title null, and that
        // null is what the adapter receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.title
                    title = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares against the current text before setting it, so rebinding the
            // same title does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; 0x2 lies inside the only mask in use, so nothing pending
            // is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RecommendationTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean isVarSet = true;
        // Only id 98 is handled, and any other id returns false.
        if (98 == variableId) {
            setData((RecommendationsData) variable);
        } else {
            isVarSet = false;
        }
            return isVarSet;
    }

}
