/*
 * Binds a campaign banner model to a layout with a root ConstraintLayout and two images.
 * setCampaignBanner stores the model in a field inherited from CampaignBannerBinding, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and passes the model's image URL to bannerImage through ImageBinding.setImageOrHide.
 * The cross image is only looked up by id and gets no values.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.CampaignBannerModel;

@SuppressWarnings("unchecked")
public class CampaignBannerBinding2 extends CampaignBannerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Maps the view id to slot 2 of the array that mapBindings fills; the constructor passes
        // that slot to the superclass as the second image.
        VIEW_IDS.put(R.id.iv_cross, 2);
    }

    // views
    private final ConstraintLayout mboundView0;
    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public CampaignBannerBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the banner image and 2 the cross image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CampaignBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.bannerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set (-1), and invalidateAll also queues the first
        // rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout.
        if (98 == variableId) {
            setCampaignBanner((CampaignBannerModel) variable);
        } else if (41 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCampaignBanner(CampaignBannerModel CampaignBanner) {
        this.mCampaignBanner = CampaignBanner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setSubtitle(String Subtitle) {
        this.mBannerText = Subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bannerImageUrl = null;
        CampaignBannerModel campaignBanner = this.mCampaignBanner;
        // 0x5 covers the model bit (0x1) and the full-invalidate bit (0x4); a null model leaves
        // the URL null, and that null is still passed on.
        if ((dirtyFlags & 0x5L) != 0) {


                if (campaignBanner != null) {
                    // read campaignBanner.imageUrl
                    bannerImageUrl = campaignBanner.getImageUrl();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageBinding.setImageOrHide(this.bannerImage, bannerImageUrl);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 is the bit that makes executeBindings run every
            // binding.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

}
