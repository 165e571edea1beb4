/*
 * Fills an image dialog from five string variables: an image URL, a title, a subtitle and two
 * action labels. Each setter raises one dirty bit (1 image, 2 subtitle, 4 title, 8 first action,
 * 0x10 second action) and requests a rebind. executeBindings snapshots and clears the flags, then
 * tests each bit together with the 0x20 invalidation bit so that only changed views are touched.
 * The image goes through a shared image helper and the texts through the standard TextView binding
 * adapter.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageInfoDialogBindingImpl extends ImageInfoDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 so the
     * first pass updates all five views.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the root constraint layout in slot 6 is looked up by id; slots 1 to 5 hold the
        // views bound to variables.
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 6);
    }

    public ImageInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the five ids selects one setter; an unknown id returns false and leaves all
        // state unchanged.
        if (60 == variableId) {
            setImageUrl((String) variable);
        } else if (130 == variableId) {
            setSubTitle((String) variable);
        } else if (134 == variableId) {
            setTitle((String) variable);
        } else if (27 == variableId) {
            setFirstAction((String) variable);
        } else {
            if (28 != variableId) {
                return false;
            }
            setSecondAction((String) variable);
        }
        return true;
    }

    @Override
    public void setFirstAction(String firstAction) {
        mFirstAction = firstAction;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setSecondAction(String secondAction) {
        // As in the other setters, the field is written before the flag is raised under the lock,
        // so a pass that sees the bit also sees the new value.
        this.mSecondAction = secondAction;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked block keeps a concurrent setter's bit for the next
            // pass instead of dropping it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String imageUrl = mImageUrl;
        String subTitle = mSubTitle;
        String title = mTitle;
        String firstAction = mFirstAction;
        String secondAction = this.mSecondAction;
        // Bit 0x20 is set by invalidateAll() and forces every view to rebind.
        long subTitleChanged = 0x22L & dirtyFlags;
        // Example: after only setTitle, dirtyFlags is 4, so 0x24 & 4 is non-zero and the title
        // updates, while the other masks give 0 and their views are skipped.
        long titleChanged = 0x24L & dirtyFlags;
        long firstActionChanged = 0x28L & dirtyFlags;
        long secondActionChanged = dirtyFlags & 0x30L;
        if ((0x21L & dirtyFlags) != 0L) {
            // The URL is passed unchanged, null included.
            app.binding.ImageBinding.setImage(imageIcon, imageUrl);
        }
        if (firstActionChanged != 0L) {
            // The standard adapter returns early when the new text equals the current text, so an
            // unchanged label is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstActionText, firstAction);
        }
        if (secondActionChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondActionText, secondAction);
        }
        if (titleChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
        if (subTitleChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subTitleText, subTitle);
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    private ImageInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers: slots 4 and 5 are the first and second action texts, and
        // slots 2 and 3 are the title and subtitle.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[6],
                (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3]);
        coordinatorRoot.setTag(null);
        imageIcon.setTag(null);
        firstActionText.setTag(null);
        secondActionText.setTag(null);
        titleText.setTag(null);
        subTitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass applies every value, including values
        // set before it runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
