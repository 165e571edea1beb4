/*
 * Shows an optional Drawable in avatar and a title string in a label view, and refreshes each one
 * on its own. setIcon sets bit 0x1, setTitle sets 0x2 and invalidateAll sets 0x4. executeBindings
 * updates only the view whose own bit, or the full-rebind bit, is set in the snapshot.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTitleBinding extends PhotoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: there are no included layouts and no id-only views, so all three
        // slots are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mLabel;

    private long mDirtyFlags = -1L;

    public ImageTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTitleBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
        );
        this.clItemView.setTag(null);
        this.avatar.setTag(null);
        // The label at slot 2 has no field in the parent class, so this class keeps it.
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 128 routes to setIcon and 85 routes to setTitle; any other id returns false.
        if (128 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (85 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Only the title bit is set, so the next pass leaves the image alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // icon
        Drawable icon = this.icon;
        // title
        String title = this.title;

        // 0x5 is the icon bit plus the full-rebind bit. For example, setTitle alone leaves a
        // snapshot of 0x2: 0x2 & 0x5 is 0, so the image is untouched, while 0x2 & 0x6 is nonzero,
        // so the label updates.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.avatar, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mLabel, title);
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
                // 0x4 is part of both masks, so a full rebind refreshes both the image and the
                // label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
