/*
 * Binds a MomentsDataModel to a CardView item. The image URL goes to avatar through
 * ImageBinding.setImageOrHide, the subtitle goes to nameText and the title goes to timeText.
 * setModel sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings clears
 * the flags under the lock and rewrites all three views when either bit is set, using nulls when
 * the model is null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.MomentsDataModel;

public class MomentsCardBinding extends MomentsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Bit 1 marks the model dirty and bit 2 a full invalidate; starting at -1 keeps a bind pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no ids mapped and no includes, all four slots are filled from binding tags: slot 0
        // is the root CardView and slots 1 to 3 its bound views.
        sViewsWithIds = null;
    }

    public MomentsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void setModel(@Nullable MomentsDataModel model) {
        this.moments = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 98 is the same id setVariable routes to setModel.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MomentsDataModel momentsDataModel = this.moments;
        // Mask 3 covers both bits, so a full invalidate and a model change take the same path.
        long modelFlags = dirtyFlags & 3L;
        String imageUrl;
        String title;
        String subTitle;
        if (modelFlags != 0L && momentsDataModel != null) {
            imageUrl = momentsDataModel.getImageURL();
            title = momentsDataModel.getTitle();
            subTitle = momentsDataModel.getSubTitle();
        } else {
            imageUrl = null;
            title = null;
            subTitle = null;
        }
        if (modelFlags != 0L) {
            ImageBinding.setImageOrHide(this.avatar, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private MomentsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.avatar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id but 98 returns false, and a value of another type makes the cast throw.
        if (98 == variableId) {
            setModel((MomentsDataModel) variable);
        } else {
            return false;
        }
        return true;
    }

}
