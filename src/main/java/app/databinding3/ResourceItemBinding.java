/*
 * Binds a resource row, an icon and a title, to a ResourcesModel. setResources stores the model,
 * sets dirty bit 1 and schedules a rebind. executeBindings then loads the picture into the icon
 * and copies the title. Bit 4 marks a full invalidation, and mask 5 covers it and bit 1.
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

import com.miretra.android.appdata.dto.response.daily.ResourcesModel;

public class ResourceItemBinding extends ResourcesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public void setLabel(@Nullable String label) {
        mHeading = label;
    }

    public ResourceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ResourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, 1 the ImageView and 2 the TextView; the 0 declares
        // no observable fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidation bit here and replaces the constructor's -1.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 98 routes to setResources and 41 to setLabel; unknown ids return false.
        if (98 == variableId) {
            setResources((ResourcesModel) variable);
            return true;
        } else if (41 == variableId) {
            setLabel((String) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setResources(@Nullable ResourcesModel Resources) {
        this.mResources = Resources;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String icon;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResourcesModel resources2 = this.mResources;
        icon = null;
        title = null;
        // Bits 1 and 4 both fall in mask 5: a fresh setResources gives flags 1, and 1 & 5 is 1, so
        // the model is read. A null model leaves icon and title null, and both views receive null.
        if ((dirtyFlags & 5L) != 0 && resources2 != null) {
            icon = resources2.getPicture();
            title = resources2.getTitle();
        }
        if ((dirtyFlags & 5L) != 0) {
            ImageBinding.setImage(this.icon, icon);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }
}
