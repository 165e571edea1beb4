/*
 * Binds one declined-request row: setting the row data marks bit 0x1 and requests a rebind, and
 * executeBindings then writes the first and last names, joined by a space, into nameText. There
 * are no observed fields, so only the setter or invalidateAll (bit 0x2) trigger a pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponseData;
import com.miretra.android.lwcommonui.view.UserImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.BR;
import resources.ViewIds;

public class DeclinedRequestItemBinding extends DeclinedRequestBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The four id-only views take slots 2 to 5, while the root (slot 0)
        // and nameText (slot 1) come from the layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.userImageView, 2);
        sViewsWithIds.put(ViewIds.linearLayout, 3);
        sViewsWithIds.put(ViewIds.textView9, 4);
        sViewsWithIds.put(ViewIds.progressBar, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * mapBindings fills a 6-entry array, one entry per slot from 0 to 5.
     */
    public DeclinedRequestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes nothing, so no field change can request a rebind.
        return false ;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            if (BR.declinedRequests == variableId) {
                    setDeclinedRequests((DeclinedRequestsResponseData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDeclinedRequests(DeclinedRequestsResponseData DeclinedRequests) {
        // Bit 0x1 sits inside the 0x3 mask used in executeBindings, so the next pass rewrites
        // nameText.
        this.mDeclinedRequests = DeclinedRequests;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.declinedRequests);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String declinedRequestsFirstNameDeclinedRequestsLastName = null;
        DeclinedRequestsResponseData declinedRequests = mDeclinedRequests;

        // Mask 0x3 covers a new row (0x1) or a full invalidate (0x2). For example, a firstName of
        // "X" and a lastName of "Y" become "X " and then "X Y".
        if ((dirtyFlags & 0x3L) != 0) {
                    java.lang.String declinedRequestsLastName;
                    if (declinedRequests != null) {
                        // read declinedRequests.lastName
                        declinedRequestsLastName = declinedRequests.getLastName();
                        // read declinedRequests.firstName
                        declinedRequestsFirstNameDeclinedRequestsLastName = declinedRequests.getFirstName();
                    } else {
                        declinedRequestsLastName = null;
                    }
                    // read (declinedRequests.firstName) + (" ")
                    java.lang.String declinedRequestsFirstName = declinedRequestsFirstNameDeclinedRequestsLastName + " ";
                    // read ((declinedRequests.firstName) + (" ")) + (declinedRequests.lastName)
                    declinedRequestsFirstNameDeclinedRequestsLastName = declinedRequestsFirstName + declinedRequestsLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(
                    this.nameText,
                    declinedRequestsFirstNameDeclinedRequestsLastName
            );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
            // 0x2 alone is enough because the only section mask, 0x3, contains it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // Instantiate and bind internal views.
    private  DeclinedRequestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches the empty onFieldChange; slot 1 is nameText and slot 4 is
        // statusText.
        super(bindingComponent, root,0
            , (UserImageView) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate the root and nameText, then queues the first pass.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
