/*
 * Declares typed references to the banner's two image views and two bindable values, a text and a
 * CampaignBannerModel. The protected constructor passes the binding component, root and
 * observable-slot count to ViewDataBinding before storing both views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CampaignBannerModel;

public abstract class CampaignBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView bannerLogo;
    @Bindable
    protected String mBannerText;

    @Bindable
    protected CampaignBannerModel mCampaignBanner;

    protected CampaignBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bannerImage, ImageView bannerLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerLogo = bannerLogo;
    }

}
