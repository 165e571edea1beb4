/*
 * Base type for a data-binding class of a campaign detail screen, with a hero image, a scroll
 * view, a nested StateBaseBinding panel and three text views. Callers create it through
 * inflateBinding, which inflates the campaign_details_layout resource with the default binding
 * component. They then supply the campaign and title through the abstract setters that a concrete
 * subclass implements.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.CampaignDetailResponseDTO;

import app.dialog.binding.StateBaseBinding;

public abstract class CampaignDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StateBaseBinding contentPanel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    protected CampaignDetailResponseDTO campaign;

    protected String title;

    protected CampaignDetailsBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, ConstraintLayout rootLayout, ImageView heroImage,
                    NestedScrollView scrollView, StateBaseBinding contentPanel,
                    TextView nameText, TextView dateText, TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.heroImage = heroImage;
        this.scrollView = scrollView;
        this.contentPanel = contentPanel;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /** The campaign's call-to-action text (the screen's "tell your friends" button). */
    public TextView getTvTellYourFriends() {
        // Returns the same view object held in dateText; no separate view is kept for this getter.
        return dateText;
    }

    public abstract void setTitle(String title);

    public abstract void setCampaign(CampaignDetailResponseDTO campaign);

    @NonNull
    public static CampaignDetailsBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CampaignDetailsBinding inflateWithComponent( LayoutInflater inflater, Object _bindingComponent) {
        // inflateInternal gets a null parent and attachToParent false, so the root view comes back
        // detached and the caller must add it to a hierarchy. The cast relies on this layout
        // resource producing a subclass of this type.
        return (CampaignDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.campaign_details_layout, null, false, _bindingComponent);
    }
}
