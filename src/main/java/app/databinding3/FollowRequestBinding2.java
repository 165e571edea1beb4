package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.activity.FollowRequestItem;

/**
 * Binding of the follow_request_item layout, over the fields and setters of FollowRequestBinding.
 * The layout's variables are stored for the code that reads them; its views are found by id.
 */
public class FollowRequestBinding2 extends FollowRequestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.top_barrier, 1);
        sViewsWithIds.put(com.miretra.android.R.id.bottom_barrier, 2);
        sViewsWithIds.put(com.miretra.android.R.id.activity_row, 3);
        sViewsWithIds.put(com.miretra.android.R.id.loading_bar, 4);
        sViewsWithIds.put(com.miretra.android.R.id.root_layout, 5);
        sViewsWithIds.put(com.miretra.android.R.id.name_text, 6);
        sViewsWithIds.put(com.miretra.android.R.id.status_text, 7);
        sViewsWithIds.put(com.miretra.android.R.id.avatar_image, 8);
        sViewsWithIds.put(com.miretra.android.R.id.divider_view, 9);
    }

    private long mDirtyFlags = -1L;

    public FollowRequestBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FollowRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[1]
                , (Barrier) bindings[2]
                , (ActivityRowView) bindings[3]
                , (ProgressBar) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (View) bindings[9]);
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
        if (98 == variableId) {
            this.followRequest = (FollowRequestItem) variable;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
