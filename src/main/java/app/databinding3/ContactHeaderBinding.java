/*
 * Shows a friendship header. setHeaderModel stores the model, marks bit 0x1 and requests a rebind.
 * executeBindings then reads the header's title and showSeeAll flag and writes them to the views.
 * No observable fields are registered, so the views update only when setHeaderModel or
 * invalidateAll runs. nameText and mutualText both receive the same title, and topBarrier is
 * visible only when showSeeAll is true.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public class ContactHeaderBinding extends FriendshipHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Ids 4 to 9 are views without expressions, mapped so that
        // mapBindings still returns them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_bottom, 4);
        sViewsWithIds.put(R.id.barrier_top, 5);
        sViewsWithIds.put(R.id.tv_pending_invites_desc, 6);
        sViewsWithIds.put(R.id.iv_arrow_icon, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
    }

    /**
     * Bit meanings: 0x1 header model set, 0x2 full refresh. 0x4 and 0x8 record which showSeeAll
     * branch was taken.
     */
    private long mDirtyFlags = -1L;
    public ContactHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots in all: indices 0 to 3 carry bindings, and 4 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // 0 observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) boundObjects[4]
            , (androidx.constraintlayout.widget.Barrier) boundObjects[5]
            , (android.view.View) boundObjects[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundObjects[0]
            , (android.widget.ImageView) boundObjects[7]
            , (android.widget.TextView) boundObjects[1]
            , (android.widget.TextView) boundObjects[2]
            , (android.widget.TextView) boundObjects[6]
            , (android.widget.TextView) boundObjects[3]
            , (android.view.View) boundObjects[8]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.mutualText.setTag(null);
        this.topBarrier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which is inside the 0x3 mask, so the next pass rebinds everything.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            // The cast checks only that the object is a HeaderModel; its type arguments are not
            // checked at run time.
            setHeaderModel((HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    public void setHeaderModel( HeaderModel<ContactResponse.Result.MiretraUsers, com.miretra.android.appdata.view.friendship.SearchHeaderModel> HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a setter running during
            // the pass schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headerModelHeaderShowSeeAllGONEVISIBLE = 0;
        com.miretra.android.appdata.view.friendship.SearchHeaderModel headerModelHeader = null;
        HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel> headerModel = this.headerModel;
        java.lang.String headerModelHeaderTitle = null;
        boolean headerModelHeaderShowSeeAll = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model or header gives a null title and showSeeAll false, so both texts
                // are cleared and topBarrier is GONE.
                if (headerModel != null) {
                    // read headerModel.header
                    headerModelHeader = headerModel.getHeader();
                }
                    // read headerModel.header.showSeeAll
                    headerModelHeaderShowSeeAll = headerModelHeader != null ? headerModelHeader.getShowSeeAll() : false;
                    // read headerModel.header.title
                    headerModelHeaderTitle = headerModelHeader != null ? headerModelHeader.getTitle() : null;
                // Example: showSeeAll true sets 0x8 and gives VISIBLE; false sets 0x4 and gives
                // GONE.
                dirtyFlags |= headerModelHeaderShowSeeAll ? 0x8L : 0x4L;
                // read headerModel.header.showSeeAll ? View.VISIBLE : View.GONE
                headerModelHeaderShowSeeAllGONEVISIBLE = ((headerModelHeaderShowSeeAll) ? (View.VISIBLE):(View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both text views are written in the same pass from the single header title.
            TextViewBindingAdapter.setText(this.mutualText, headerModelHeaderTitle);
            TextViewBindingAdapter.setText(this.nameText, headerModelHeaderTitle);
            this.topBarrier.setVisibility(headerModelHeaderShowSeeAllGONEVISIBLE);
        }
    }
}
