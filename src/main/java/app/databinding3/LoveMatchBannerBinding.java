/*
 * Binds a LoveMatchBannerModel to a banner made of a ConstraintLayout root, an icon and a
 * percentage label, found at mapBindings indices 0, 1 and 2. setBanner, or setVariable with id 98,
 * stores the model, marks bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings later copies and clears the flags under the lock. When either bit is set, it
 * derives the text, text color, icon and background from the model and applies them.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;


import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class LoveMatchBannerBinding extends BannerBindingBase {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id alone, so
     * mapBindings collects only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts as all ones, but the private constructor's invalidateAll replaces it with 0x2 right
     * after field initialisation.
     */
    private long mDirtyFlags = -1L;

    public LoveMatchBannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the hierarchy for 3 bound views and returns them in an array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBanner(LoveMatchBannerModel banner) {
        this.banner = banner;
        // The flag update is synchronized because executeBindings reads and clears the flags under
        // the same lock.
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of property 98 are notified first, then a rebind is scheduled; executeBindings
        // runs in that later pass rather than inside this call.
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing here means a setter that runs during this pass sets fresh bits and
            // schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        LoveMatchBannerModel banner = this.banner;
        // Bit 0x1 comes from setBanner and 0x2 from invalidateAll, and either one recomputes every
        // banner-derived value.
        long bannerDirtyFlags = dirtyFlags & 0b11L;
        boolean recommendationScreen = false;
        boolean loveMatch;
        String matchText;
        int matchTextColor;
        Drawable matchIcon;
        if (bannerDirtyFlags != 0L) {
            int match;
            if (banner != null) {
                match = banner.getMatch();
                loveMatch = banner.isLoveMatch();
            } else {
                // A null banner binds as a 0% non-love match, giving the text "0% Match", the grey
                // color and the white-stroke icon.
                match = 0;
                loveMatch = false;
            }
            if (bannerDirtyFlags != 0L) {
                // Bits 32 or 16 and 128 or 64 record which branch was taken. Of these, only bit 64
                // (not a love match) is read again below, where it decides whether the
                // recommendation background is computed.
                dirtyFlags = loveMatch ? dirtyFlags | 32L | 128L : dirtyFlags | 16L | 64L;
            }
            // For example, a match of 85 gives "85% Match".
            matchText = match + "% Match";
            matchTextColor = ViewDataBinding.getColorFromResource(this.textView, loveMatch ? R.color.white : R.color.color_757575);
            if ((dirtyFlags & 0b11L) != 0L) {
                dirtyFlags = loveMatch ? dirtyFlags | 512L : dirtyFlags | 256L;
            }
            matchIcon = loveMatch ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_love_match) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_match_white_stroke);
        } else {
            matchTextColor = 0;
            loveMatch = false;
            matchText = null;
            matchIcon = null;
        }
        // The recommendation background is only needed when the banner is not a love match.
        long recommendationDirtyFlags = 0b1000000L & dirtyFlags;
        Drawable background;
        if (recommendationDirtyFlags != 0L) {
            if (banner != null) {
                recommendationScreen = banner.isRecommendationScreen();
            }
            if (recommendationDirtyFlags != 0L) {
                dirtyFlags = recommendationScreen ? dirtyFlags | 8L : dirtyFlags | 4L;
            }
            // A recommendation screen gets the orange shape, and any other banner that is not a
            // love match gets the white one.
            background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), recommendationScreen ? R.drawable.rounded_orange_shape_85dp : R.drawable.rounded_white_85dp);
        } else {
            background = null;
        }
        long bindDirtyFlags = dirtyFlags & 0b11L;
        if (bindDirtyFlags != 0L) {
            // A love match replaces the background with the primary-color shape. Because bit 64
            // was not set on that branch, the recommendation block was skipped, so the background
            // goes from null to the primary drawable.
            if (loveMatch) {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.rounded_primary_color_shape_85dp);
            }
        } else {
            background = null;
        }
        // Views are touched only when a banner bit was dirty, so a pass with no banner change
        // leaves them as they were.
        if (bindDirtyFlags != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, matchIcon);
            ViewBindingAdapter.setBackground(this.mboundView0, background);
            TextViewBindingAdapter.setText(this.textView, matchText);
            this.textView.setTextColor(matchTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whatever set it, counts as a pending binding.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing into them. 0x2 alone is enough because
            // every binding check masks with 0b11.
            this.mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    private LoveMatchBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // The tags used to locate bound views during mapping are cleared once the views are held
        // in fields.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean visited = true;
        // 98 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not handled.
        if (98 == variableId) {
            this.setBanner((LoveMatchBannerModel) variable);
        } else {
            visited = false;
        }
        return visited;
    }
}
