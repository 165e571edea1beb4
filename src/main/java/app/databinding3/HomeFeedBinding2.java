/*
 * Binds a home feed layout of eighteen mapped views, with one included common_toolbar layout. The
 * views go to the parent, and footerView is registered as a contained child binding, which
 * receives the lifecycle owner, counts toward pending work, is invalidated with this binding and
 * has its bindings run on every pass. executeBindings clears this binding's own dirty bits without
 * acting on them, so each pass only runs the child's bindings. The feed list is accepted through
 * setVariable with id 98 and stored in mFeedItems; no dirty bit is set and no rebind is requested
 * when it changes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.R;
import com.miretra.android.lwcore.model.FeedData;

import java.util.List;

public class HomeFeedBinding2 extends HomeFeedBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;
    static {
        // Eighteen slots; the root in slot 0 holds the toolbar include, which fills slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0,
                new String[] { "common_toolbar" },
                new int[] { 1 },
                new int[] { R.layout.common_toolbar });
        // Slots 2 to 17 are views located by resource id rather than by binding tag, so only the
        // root has its tag cleared below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_subtitle, 2);
        viewIds.put(R.id.nested_scroll, 3);
        viewIds.put(R.id.rel_container, 4);
        viewIds.put(R.id.rl_content, 5);
        viewIds.put(R.id.cl_root_1, 6);
        viewIds.put(R.id.rv_home, 7);
        viewIds.put(R.id.profile_name, 8);
        viewIds.put(R.id.txt_date_range, 9);
        viewIds.put(R.id.view_lw_watermark, 10);
        viewIds.put(R.id.view_all_prompt, 11);
        viewIds.put(R.id.frm_profile, 12);
        viewIds.put(R.id.profile_image, 13);
        viewIds.put(R.id.profile_image_text, 14);
        viewIds.put(R.id.bottomImageView, 15);
        viewIds.put(R.id.img_bottom_gradient, 16);
        viewIds.put(R.id.btn_share, 17);
    }
    public HomeFeedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIds));
    }
    private boolean onToolbarChanged(BaseButtonImageBinding Toolbar, int fieldId) {
        // Field id 0 means the child binding itself changed; bit 0x1 is then recorded and true
        // tells the framework a rebind is wanted.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings do not inherit the owner, so it is forwarded explicitly.
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are reset, not read: no view in this layout takes a value from them, and every
            // pass ends in the child's bindings.
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(footerView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending bindings keeps this binding reported as pending too.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 only makes the pending state non-zero; the child is invalidated separately
            // so it redraws itself.
            dirtyFlags = 0x4L;
        }
        footerView.invalidateAll();
        requestRebind();
    }

    private  HomeFeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[15]
                , (Button) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[16]
                , (NestedScrollView) bindings[3]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , (BaseButtonImageBinding) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (ImageView) bindings[10]
        );
        this.clRoot.setTag(null);
        // Registration routes the child's change notices to onFieldChange as local field 0.
        setContainedBinding(footerView);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 98 is recognised; the cast is unchecked, so a non-list value fails with a
        // ClassCastException here and any other id returns false.
        if (98 == variableId) {
            setFeedItems((List<FeedData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedItems(List<FeedData> feedItems) {
        // The list is kept for the parent's own use only; views are not refreshed by this call.
        this.mFeedItems = feedItems;
    }
    /* flag mapping
        flag 0 (0x1L): Toolbar
    flag mapping end*/
}
