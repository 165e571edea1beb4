/*
 * Binds one follow-request row to a FollowRequestResponse. Setting the response, through
 * setFollowRequest or setVariable, stores it, raises a dirty bit and requests a rebind.
 * executeBindings later reads the stored response and passes its image URL to
 * ImageBinding.setImageOrHide on the status icon. The dirty flags are read and cleared under the
 * instance lock, so a setter on another thread can add bits while a binding pass runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.activity.FollowRequestResponse;

public class FollowRequestItemBinding extends FollowRequestBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new follow request and 0x2 marks a full refresh. The -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_followRequest, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }

    public FollowRequestItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views. Indexes 2 to 5 are found through the ids listed above,
        // and the views at 0 and 1 are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FollowRequestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // These two views were located by tag, so their tags are cleared once the views are held
        // in fields.
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 98 is accepted. Any other id returns false and changes nothing.
        if (98 == variableId) {
            setFollowRequest((FollowRequestResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFollowRequest(FollowRequestResponse followRequest) {

        this.followRequest = followRequest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FollowRequestResponse followRequest = this.followRequest;
        String followRequestImageURL = null;

        // Mask 0x3 covers both bits, so either a new request or a full refresh reloads the icon. A
        // null request passes a null URL to setImageOrHide.
        if ((dirtyFlags & 0x3L) != 0) {
            followRequestImageURL = followRequest != null ? followRequest.getImageURL() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.setImageOrHide(this.statusIcon, followRequestImageURL);
        }
    }
}
