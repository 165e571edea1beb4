/*
 * Binds a feed header card. setFeedHeader stores a FeedHeaderDto and sets bit 0x1. executeBindings
 * writes the header's subtitle into nameText and its title into timeText. Bit 0x2 comes only from
 * invalidateAll and also resets the container background colour. That reset therefore happens only
 * on full refreshes, such as the first pass after construction.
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

import com.miretra.android.appdata.dto.FeedHeaderDto;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class QuestionShareBinding extends FeedHeaderBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id, at slot 3. The container root and both text views take
        // slots 0 to 2 through their binding tags.
        sViewsWithIds.put(com.miretra.android.R.id.img_question_share, 3);
    }

    private long mDirtyFlags;

    public QuestionShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuestionShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.container.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setFeedHeader((FeedHeaderDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedHeader(@Nullable FeedHeaderDto feedHeader) {
        this.mHeader = feedHeader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subTitleString = null;
        String ambassadorComingSoonString = null;
        FeedHeaderDto headerDto;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        headerDto = this.mHeader;
        // Example: setFeedHeader after the first pass gives flags 0x1. 1 & 3 is non-zero, so both
        // texts are rewritten. 1 & 2 is 0, so the background call is skipped.
        if ((dirtyFlags & 3) != 0) {
            // A null header leaves both strings null, and they are still passed to both text
            // views.
            if (headerDto != null) {
                ambassadorComingSoonString = headerDto.getTitle();
                subTitleString = headerDto.getSubTitle();
            }
            if ((dirtyFlags & 2) != 0) {
                // Runs only when bit 0x2 is present, and passes a null colour.
                CommonViewUtils.setBackgroundColorHex(this.container, null);
            }
            // nameText receives the subtitle, and timeText receives the title.
            TextViewBindingAdapter.setText(this.nameText, subTitleString);
            TextViewBindingAdapter.setText(this.timeText, ambassadorComingSoonString);
        }
    }
}
