/*
 * Binds a SeeAllModel onto a header row of three texts and an image view. setSeeAllModel stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the object lock and, when either is set, reads
 * four model values. It then writes the subtitle string and its visibility into titleText, the
 * action string into subtitleText and the header string into actionText. The image view is only
 * handed to the parent and gets no value here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.view.friendship.SeeAllModel;

public class SeeAllBinding3 extends SeeAllBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // The image in slot 4 is found by resource id, not by binding tag, so the constructor
        // leaves its tag alone.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_see_all, 4);
    }
    public SeeAllBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 to 3 the three texts and 4 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    @Override
    public void setSeeAllModel(SeeAllModel SeeAllModel) {
        this.mModel = SeeAllModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 98 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field before reading the model means a model set during the pass
            // triggers a further pass.
            this.dirtyFlags = 0;
        }
        SeeAllModel seeAllModel = this.mModel;
        String seeAllModelHeaderString = null;
        boolean seeAllModelShowSubtitle = false;
        String seeAllModelSubtitleString = null;
        String seeAllModelActionString = null;
        int seeAllModelShowSubtitleViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null and showSubtitle false, so titleText is
                // emptied and hidden.
                if (seeAllModel != null) {
                    // read seeAllModel.showSubtitle
                    seeAllModelShowSubtitle = seeAllModel.getShowSubtitle();
                    // read seeAllModel.headerString
                    seeAllModelHeaderString = seeAllModel.getHeaderString();
                    // read seeAllModel.subtitleString
                    seeAllModelSubtitleString = seeAllModel.getSubtitleString();
                    // read seeAllModel.actionString
                    seeAllModelActionString = seeAllModel.getActionString();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // These bits go only into the local copy and choose the visibility branch
                    // computed just below.
                    if(seeAllModelShowSubtitle) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read seeAllModel.showSubtitle ? View.VISIBLE : View.GONE
                seeAllModelShowSubtitleViewVISIBLEViewGONE = ((seeAllModelShowSubtitle) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Targets are crossed relative to the view names: titleText shows the subtitle string
            // and its visibility, subtitleText the action string and actionText the header string.
            TextViewBindingAdapter.setText(this.titleText, seeAllModelSubtitleString);
            this.titleText.setVisibility(seeAllModelShowSubtitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleText, seeAllModelActionString);
            TextViewBindingAdapter.setText(this.actionText, seeAllModelHeaderString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; bit 0x2 alone satisfies the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private  SeeAllBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, hence the constant false from onFieldChange.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setSeeAllModel((SeeAllModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
