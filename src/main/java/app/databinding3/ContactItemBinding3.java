/*
 * Binds a contact row (an avatar ImageView, two TextViews and a ConstraintLayout root) to a
 * ContactModel. setContact stores the model, marks bit 0x1 and requests a rebind. executeBindings
 * then reads the image URL, first name and last name in one pass and passes them to the image
 * helper and the two text views. A null contact leaves all three values null, so the views are
 * bound with nulls rather than skipped. setStatus only writes phoneNumber; it sets no bit and
 * requests no rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.ContactModel;

public class ContactItemBinding3 extends ContactItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // btn_frnd_action is looked up by id into slot 4. The five-slot array therefore holds the
        // root at 0, the avatar at 1, the two texts at 2 and 3 and the button at 4, and the button
        // receives no bound value.
        sViewsWithIds.put(R.id.btn_frnd_action, 4);
    }

    /**
     * Bits: 0x1 is contact and 0x4 is full invalidation; mask 0x5 in executeBindings accepts
     * either one.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding3(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        rootLayout.setTag(null);
        avatarImage.setTag(null);
        nameText.setTag(null);
        detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 routes to setStatus. Any id other than these two returns false with nothing
        // stored.
        if (108 == variableId) {
            setContact((ContactModel) variable);
        } else if (14 == variableId) {
            setStatus((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable ContactModel Contact) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.contact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        @Nullable java.lang.String contactProfileImageURL = null;
        @Nullable java.lang.String contactFirstName = null;
        @Nullable java.lang.String contactLastName = null;
        @Nullable com.miretra.android.appdata.dto.response.ContactModel contact = this.contact;

        // Each getter is called once per pass, and its result is held in a local before any view
        // is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            if (contact != null) {
                // read contact.image
                contactProfileImageURL = contact.getImage();
                // read contact.firstName
                contactFirstName = contact.getFirstName();
                // read contact.lastName
                contactLastName = contact.getLastName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // nameText receives the first name and detailText the last name; the image URL goes to
            // loadImageWithFallback, null included.
            ImageBinding.loadImageWithFallback(this.avatarImage, contactProfileImageURL);
            TextViewBindingAdapter.setText(this.nameText, contactFirstName);
            TextViewBindingAdapter.setText(this.detailText, contactLastName);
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
            // Bit 0x4 lies inside mask 0x5, so the next pass rewrites the avatar and both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setStatus(@Nullable String status) {
        this.phoneNumber = status;
    }
}
