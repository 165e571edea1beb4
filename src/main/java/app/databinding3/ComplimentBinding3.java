/*
 * Shows a Compliment's content as text and its background image in a RelativeLayout row.
 * setCompliment stores the model, sets dirty bit 0x1, notifies property id 98 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the mask under the
 * lock. If either bit is set, it reads content and background image from the model and pushes them
 * to messageText and image. With no id table, mapBindings finds all three views by their binding
 * tags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.group.model.Compliment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComplimentBinding3 extends ComplimentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Holds the image view from slot 1; the parent is given only the message text from slot 2 and
     * the root layout from slot 0.
     */
    private final ImageView image;


    public ComplimentBinding3(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ComplimentBinding3(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.messageText.setTag(null);
        this.contentLayout.setTag(null);
        this.image = ((ImageView) bindings[1]);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setCompliment(Compliment Compliment) {
        this.compliment = Compliment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 98 is accepted; its value is cast to Compliment, so an object of another type
        // throws ClassCastException.
        if (98 != variableId) {
            handled = false;
        } else {
            setCompliment((com.miretra.android.flow.group.model.Compliment) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        Compliment compliment = this.compliment;
        String complimentContent = null;
        String image = null;

        // After construction the mask is 0x2, and 0x2 & 0x3 = 2, so the first rebind runs with a
        // null compliment and writes null to both views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (compliment != null) {
                complimentContent = compliment.getContent();
                image = compliment.getBgImage();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, complimentContent);
            app.binding.ImageBinding.setImageOrHide(this.image, image);
        }
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
