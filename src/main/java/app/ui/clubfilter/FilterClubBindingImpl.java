/*
 * Binds a club filter response to the visibility of the filter widget: the widget is hidden when
 * the response has no filters and shown otherwise. setResponse stores the response in
 * filterResponse, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings reads the filter list and records whether it is null (0x8) or present (0x4). It
 * tests for emptiness only when the list is present, then applies View.GONE or View.VISIBLE.
 */
package app.ui.clubfilter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.club.revamp.BR;

import com.miretra.android.club.data.model.ClubFilterModel;
import com.miretra.android.club.data.model.ClubFilterResponse;
import com.miretra.android.club.ui.customViews.FilterClubWidget;

import java.util.ArrayList;

public class FilterClubBindingImpl extends ClubFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // binding flags
    private long mDirtyFlags = -1L;

    public FilterClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the linear layout root and the filter widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The filter widget from slot 1 is passed to ClubFilterBinding, which exposes it as
        // filterWidget.
        super(bindingComponent, root, 0, (FilterClubWidget) bindings
                    [1]);
        // Clears the binding tags on both views, since both were found through tags rather than
        // ids.
        this.filterWidget.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.response is handled; any other id returns false.
        if (BR.response == variableId) {
            setResponse((ClubFilterResponse) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable ClubFilterResponse Response) {
        this.filterResponse = Response;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit if one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean filterResponseFiltersNull = false;
        // Starts true, so a null list counts as null or empty without calling isEmpty.
        boolean filterResponseFiltersNullOrEmpty = true;
        ArrayList<ClubFilterModel> filterResponseFilters = null;
        boolean filterResponseFiltersEmpty = false;
        // Defaults to 0, which is View.VISIBLE, so only the null-or-empty case needs an
        // assignment.
        int filterGoneViewGONEViewVISIBLE = 0;
        ClubFilterResponse filterResponse = this.filterResponse;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves the list null, which ends in GONE.
                if (filterResponse != null) {
                    // read filterResponse.filters
                    filterResponseFilters = filterResponse.getFilters();
                }


                // read (filterResponse.filters == null)
                filterResponseFiltersNull = (filterResponseFilters == null);
            if((dirtyFlags & 0x3L) != 0) {
                if(filterResponseFiltersNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // 0x4 is set only when the list is non-null, so isEmpty is never called on null.
        if ((dirtyFlags & 0x4L) != 0) {

                if (filterResponseFilters != null) {
                    // read filterResponse.filters.isEmpty()
                    filterResponseFiltersEmpty = filterResponseFilters.isEmpty();
                }
        }

        // Example: an empty list sets 0x4 and isEmpty returns true, so the flag stays true and the
        // widget becomes GONE. A list of two filters gives false, and the widget stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (filterResponse.filters == null) ? (true) : (filterResponse.filters.isEmpty())
                if (!filterResponseFiltersNull) {
                    filterResponseFiltersNullOrEmpty = filterResponseFiltersEmpty;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(filterResponseFiltersNullOrEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (filterResponseFiltersNullOrEmpty) ? (View.GONE) : (View.VISIBLE)
                if (filterResponseFiltersNullOrEmpty) {
                    filterGoneViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written on every pass that setResponse or invalidateAll triggers, so an earlier GONE
            // is undone once filters arrive.
            this.filterWidget.setVisibility(filterGoneViewGONEViewVISIBLE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask used above, so the first pass always sets the widget's
            // visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
