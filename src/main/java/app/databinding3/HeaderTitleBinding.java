/*
 * Shows the title of a HeaderModel's SearchHeaderModel in a single TextView that is also the
 * layout root. setHeader sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies and
 * clears them and, if either is set, walks from the header to getHeader() to getTitle() and writes
 * the result, which is null when any link is missing.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public class HeaderTitleBinding extends HeaderTitleBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-mapped views: the single root TextView is the only slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 keeps the binding pending until invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1L;

    public HeaderTitleBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough for the lone root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HeaderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; slot 0 serves both as the root and as titleText.
        super(bindingComponent, root, 0, ((TextView) bindings[0]));
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, which mask 0x3 catches on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 98 is accepted, through an unchecked generic cast; other ids return false.
        if (98 == variableId) {
            setHeader((HeaderModel<SearchedUserData, SearchHeaderModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(HeaderModel<SearchedUserData, SearchHeaderModel> Header) {
        this.header = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchHeaderModel headerData = null;
        String headerDataTitle = null;
        HeaderModel<SearchedUserData, SearchHeaderModel> header = this.header;

        // 0x3 covers the header bit 0x1 and the full bit 0x2. Example: with a null header,
        // headerData and the title stay null, so the TextView's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (header != null) {
                // read header.getHeader()
                headerData = header.getHeader();
            }
            if (headerData != null) {
                // read header.getHeader().getTitle()
                headerDataTitle = headerData.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, headerDataTitle);
        }
    }
}
