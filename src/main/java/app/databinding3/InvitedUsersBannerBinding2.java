/*
 * Binds a banner response onto a layout with an image and two texts. setResponse stores the
 * response, raises bit 0x1 and requests a rebind. executeBindings unwraps the response's data and
 * passes its image URL, title and subtitle to the views, with nulls all the way down when the
 * response or its data is missing. Nothing is observed, so only setResponse or invalidateAll
 * trigger a pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.activity.InvitedUsersBannerData;
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;

public class InvitedUsersBannerBinding2 extends InvitedUsersBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and count views have ids but no binding expression, so they get array slots 4
        // and 5.
        sViewsWithIds.put(com.miretra.android.R.id.iv_icon, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_count, 5);
    }

    public InvitedUsersBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: the root at 0, the bound image and texts at 1 to 3, and the
        // id-only views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 98 is the only variable this layout takes, and any other id returns false.
        if (98 == variableId) {
            setResponse((InvitedUsersBannerResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable InvitedUsersBannerResponse Response) {
        this.mBanner = Response;
        synchronized(this) {
            // Bit 0x1 marks the stored response as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a setResponse that arrives mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataIUGetTitle = null;
        InvitedUsersBannerData dataIU = null;
        InvitedUsersBannerResponse data = mBanner;
        String dataIUGetImageURL = null;
        String dataIUGetSubTitle = null;

        // Mask 0x3 is response (0x1) or invalidate-all (0x2). Example: setResponse(null) leaves
        // 0x1, so dataIU and all three strings stay null and null goes to the image and both
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
                dataIU = (data!=null) ? data.getData() : null;
                dataIUGetImageURL = (dataIU!=null) ? dataIU.getImageURL() : null;
                dataIUGetSubTitle = (dataIU!=null) ? dataIU.getSubTitle() : null;
                dataIUGetTitle = (dataIU != null) ? dataIU.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.setImageOrHide(this.avatarTwo, dataIUGetImageURL);
            TextViewBindingAdapter.setText(this.titleText, dataIUGetTitle);
            TextViewBindingAdapter.setText(this.subtitleText, dataIUGetSubTitle);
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
            // Bit 0x2 falls inside mask 0x3, so the whole banner is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private InvitedUsersBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are passed in the superclass's parameter order, with the root at slot 0 also
        // serving as container.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.container.setTag(null);
        this.avatarTwo.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        
        setRootTag(root);
        invalidateAll();
    }
}
