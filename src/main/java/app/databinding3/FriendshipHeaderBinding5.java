/*
 * Shows a friendship list header: the root view is a single TextView whose text comes from the
 * header string of a HeaderModel. setModel stores the model and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings writes the text whenever either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;

public class FriendshipHeaderBinding5 extends FriendHeaderBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views; the root TextView is the only mapped view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public FriendshipHeaderBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FriendshipHeaderBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );

        // initialize components
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass writes the header text.
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 is handled. The cast to the generic HeaderModel type is unchecked, so its
        // type arguments are not verified at runtime.
        if (98 == variableId) {
            setModel((HeaderModel<ContactResponse.Result.MiretraUsers, java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HeaderModel<ContactResponse.Result.MiretraUsers, java.lang.String> Model) {
        // Stored in the inherited header field, which executeBindings reads back.
        this.header = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        java.lang.String modelHeader = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderModel<ContactResponse.Result.MiretraUsers, java.lang.String> Model = header;

        // With a null model, modelHeader stays null and the text view is set to null, which shows
        // empty text.
        if ((flags & 0x3L) != 0) {

                if (Model != null) {
                    // read Model.header
                    modelHeader = Model.getHeader();
                }
        }
        if ((flags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text has not
            // changed.
            TextViewBindingAdapter.setText(this.titleText, modelHeader);
        }
    }
}
