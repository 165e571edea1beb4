/*
 * Fills a conclusion card from a ConclusionConversationDto. setVariable stores the object and sets
 * the one dirty bit, then requestRebind schedules a pass. executeBindings copies the title,
 * description and image URL into views the constructor took from the mapped bindings array. The
 * dirty flag is the only state the setter and the pass share, and every access to it holds this
 * object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.response.conversation.ConclusionConversationDto;

/**
 * Binding of the conclusion_view layout, over the fields and setters of
 * ConclusionConversationBinding. Its views are found by id.
 */
public class ConclusionConversationBinding2 extends ConclusionConversationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these five
        // ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.container, 1);
        sViewsWithIds.put(com.miretra.android.R.id.avatar, 2);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 3);
        sViewsWithIds.put(com.miretra.android.R.id.subtitle_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.time_text, 5);
    }

    /**
     * -1L sets every bit, so the binding counts as dirty as soon as it exists; the constructor's
     * invalidateAll then narrows it to 0x1, the only bit used here.
     */
    private long mDirtyFlags = -1L;

    public ConclusionConversationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConclusionConversationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 98 is accepted; any other id returns false, so the caller learns this layout has
        // no such variable.
        if (98 == variableId) {
            this.mConversation = (ConclusionConversationDto) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps a bit set by a concurrent setVariable. The
            // bit lands either before the read or after the clear, and in the second case it waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The conclusion card's title, its text and its picture.
        if (dirtyFlags != 0 && mConversation != null) {
            // When mConversation is null the pass writes nothing, so the views keep what they
            // showed before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, mConversation.getTitle());
            app.binding.AppBindingKt.setTextOrHide(subtitleText, mConversation.getDescription());
            app.binding.ImageBinding.setImageOrHide(avatar, mConversation.getImageURL());
        }
    }
}
