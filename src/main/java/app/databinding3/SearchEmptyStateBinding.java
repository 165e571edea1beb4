/*
 * Binds the empty-state header of a user search: it shows the title of the header model's inner
 * search header in the title view. setHeaderModel sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits and updates the title only when the model changed or
 * everything was invalidated. No observable fields are tracked.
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

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public class SearchEmptyStateBinding extends SearchHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2, the description view, is found by id. Slots 0 and 1 are tagged views.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(com.miretra.android.R.id.tv_no_result_desc, 2);
    }

    /**
     * The root layout is kept here because the superclass receives only the two text views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 header model, 0x2 full invalidation.
     */
    private long dirtyFlags = -1;

    public SearchEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchEmptyStateBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The two text views from slots 1 and 2 go to the superclass. Only the root and slot 1,
        // the title, have binding tags to clear.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted. The generic cast is unchecked, so wrong type arguments only fail
        // when the header is read.
        if (98 == variableId) {
            setHeaderModel((HeaderModel<SearchedUserData, SearchHeaderModel>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderModel(@Nullable HeaderModel<SearchedUserData, SearchHeaderModel> HeaderModel) {
        this.mHeaderModel = HeaderModel;
        synchronized (this) {
            // Marks bit 0x1 under the lock; requestRebind then schedules the pass that reads the
            // new header.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String headerModelheadergetTitle = null;
        SearchHeaderModel headerModelheader = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderModel<SearchedUserData, SearchHeaderModel> headerModel = this.mHeaderModel;

        // Mask 0x3 covers both bits. A null model or a null inner header leaves the title null,
        // and that null is still written to the title view.
        if ((dirtyFlags & 0x3L) != 0) {

            if (headerModel != null) {
                // read headerModel.header
                headerModelheader = headerModel.getHeader();
            }


            if (headerModelheader != null) {
                // read headerModel.header.title
                headerModelheadergetTitle = headerModelheader.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerModelheadergetTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing any pending header bit, because a full pass reads the header
            // anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor declared zero local fields, so no change can be reported here.
        return false;
    }
}
