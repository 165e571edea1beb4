/*
 * Binds two user profiles and a match banner to a bottom-sheet layout. Each input owns one dirty
 * bit: 1 for the user profile, 2 for the partner profile and 4 for the banner, while 8 stands for
 * a full rebind. Both profiles are registered as observables, so a change notification on either
 * sets its bit just as its setter does. executeBindings snapshots and clears the bits, then
 * computes and writes three independent groups of views. Each group is guarded by its own bit plus
 * the full-rebind bit, so a banner change leaves the name, age and location views untouched.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.LocationFeedTag;

public class LoveMatchBinding extends OtherUserMutualInterestBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 22 are found by view id. Slots 0 to 10 hold the root and the views located
        // by their binding tags, which gives mapBindings a size of 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.clt_container, 11);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 12);
        sViewsWithIds.put(com.miretra.android.R.id.iv_self_profile, 13);
        sViewsWithIds.put(com.miretra.android.R.id.iv_other_profile, 14);
        sViewsWithIds.put(com.miretra.android.R.id.guideline_center, 15);
        sViewsWithIds.put(com.miretra.android.R.id.cl_self_name, 16);
        sViewsWithIds.put(com.miretra.android.R.id.cl_other_name, 17);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 18);
        sViewsWithIds.put(com.miretra.android.R.id.line_separator, 19);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 20);
        sViewsWithIds.put(com.miretra.android.R.id.ll_interest_widget, 21);
        sViewsWithIds.put(com.miretra.android.R.id.interest_widget, 22);
    }
    /**
     * Starts fully set so the binding counts as pending; the constructor's invalidateAll replaces
     * it with 8.
     */
    private long mDirtyFlags = -1L;

    public LoveMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0 marks the user bit and returns
     * true, which makes the base class schedule a rebind; any other property id is ignored.
     */
    private boolean onChangeUserProfile(UserProfileModel userProfile, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like onChangeUserProfile, but for slot 1, and marks the partner bit 2.
     */
    private boolean onChangePartnerProfile(UserProfileModel partnerProfile, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the user profile and 1 for
        // the partner profile. There are two slots because the constructor passes 2.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((UserProfileModel) object, fieldId);
            case 1 :
                return onChangePartnerProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 103, 91 and 120 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false.
        if (103 == variableId){
            setUserProfile((UserProfileModel) variable);
        }
        else if (91 == variableId){
            setLoveMatchBanner((LoveMatchBannerModel) variable);
        }
        else if (120 == variableId){
            setPartnerProfile((UserProfileModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLoveMatchBanner(@Nullable LoveMatchBannerModel banner) {
        this.loveMatchBanner = banner;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable UserProfileModel userProfile) {
        // Registering slot 0 first drops the listener on any previous profile and then listens to
        // the new one; a null profile just removes the registration.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setPartnerProfile(@Nullable UserProfileModel partnerProfile) {
        // Uses slot 1 so that onFieldChange can tell partner changes apart from user changes.
        updateRegistration(1, partnerProfile);
        this.partnerProfile = partnerProfile;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means a setter running during this pass sets
        // new bits and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserProfileModel userProfile = this.userProfile;
        LoveMatchBannerModel banner = this.loveMatchBanner;
        UserProfileModel partnerProfile = this.partnerProfile;

        // Mask 0x9 is the user bit plus the full-rebind bit. Example: after setUserProfile only
        // bit 1 is set, so 1 & 0x9 is nonzero and this group runs, while 1 & 0xc and 1 & 0xa are
        // zero.
        long userProfileFlags = dirtyFlags & 0x9L;
        String userFirstName;
        String userAgeText;
        int userAgeVisibility;
        int userLocationVisibility;
        String getToKnowText;
        if (userProfileFlags != 0L) {
            String userAgeLabel;
            UserLocationModel userLocation;
            if (userProfile != null) {
                userAgeLabel = userProfile.getAgeLabel();
                userFirstName = userProfile.getFirstName();
                userLocation = userProfile.getLocation();
            } else {
                userLocation = null;
                userFirstName = null;
                userAgeLabel = null;
            }
            // Example: an age label "28" gives ", 28" with the age view VISIBLE. A null or empty
            // label still produces a string, but the view is then GONE.
            boolean userAgeLabelEmpty = TextUtils.isEmpty(userAgeLabel);
            userAgeText = ", " + userAgeLabel;
            // For example, the first name "Jo" becomes "Get to know Jo!" once "!" is appended. A
            // null name is replaced by an empty string.
            String getToKnow = "Get to know " + (userFirstName != null ? userFirstName : "");
            boolean userLocationNull = userLocation == null;
            if (userProfileFlags != 0L) {
                // Every bit ORed into dirtyFlags in this method is 0x10 or higher, so none of them
                // changes which of the three write blocks below run.
                dirtyFlags |= userAgeLabelEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= userLocationNull ? 0x800L : 0x400L;
            }
            userAgeVisibility = userAgeLabelEmpty ? View.GONE : View.VISIBLE;
            getToKnowText = getToKnow + "!";
            userLocationVisibility = userLocationNull ? View.GONE : View.VISIBLE;
        } else {
            // These defaults only satisfy definite assignment. Whenever this branch runs, the
            // write block with the same 0x9 mask is skipped.
            userLocationVisibility = View.VISIBLE;
            userAgeVisibility = View.VISIBLE;
            userFirstName = null;
            userAgeText = null;
            getToKnowText = null;
        }

        long bannerFlags = dirtyFlags & 0xcL;
        String matchText;
        int matchVisibility;
        Drawable background;
        int matchTextColor;
        Drawable matchIcon;
        // Runs for bit 4 or bit 8 (mask 0xc), so invalidateAll recomputes the banner views even if
        // no banner was ever set.
        if (bannerFlags != 0L) {
            boolean loveMatch;
            int match;
            // With a null banner, loveMatch is false and match is 0. The text becomes "0%", but
            // the view is GONE.
            if (banner != null) {
                loveMatch = banner.isLoveMatch();
                match = banner.getMatch();
            } else {
                loveMatch = false;
                match = 0;
            }
            boolean bannerNotNull = banner != null;
            if (bannerFlags != 0L) {
                dirtyFlags |= bannerNotNull ? 0x200L : 0x100L;
            }
            matchText = match + "%";
            matchVisibility = bannerNotNull ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xcL) != 0L) {
                if (loveMatch) {
                    dirtyFlags |= 0x20L | 0x8000L | 0x20000L;
                } else {
                    dirtyFlags |= 0x10L | 0x4000L | 0x10000L;
                }
            }
            // loveMatch picks all three resources. True gives the rounded primary-color shape,
            // white text and the love-match icon. False gives the rounded orange shape,
            // color_757575 text and the white-stroke icon. Example: a love match of 85 shows "85%"
            // in white.
            background = loveMatch
                    ? AppCompatResources.getDrawable(topLayout.getContext(), com.miretra.android.R.drawable.rounded_primary_color_shape_85dp)
                    : AppCompatResources.getDrawable(topLayout.getContext(), com.miretra.android.R.drawable.rounded_orange_shape_85dp);
            matchTextColor = loveMatch
                    ? ViewDataBinding.getColorFromResource(subtitleText, com.miretra.android.R.color.white)
                    : ViewDataBinding.getColorFromResource(subtitleText, com.miretra.android.R.color.color_757575);
            matchIcon = AppCompatResources.getDrawable(ownerAvatar.getContext(),
                    loveMatch ? com.miretra.android.R.drawable.ic_love_match
                    : com.miretra.android.R.drawable.ic_match_white_stroke);
        } else {
            // Placeholders only; whenever this branch runs, the 0xc write block below is skipped
            // too.
            matchTextColor = 0;
            matchIcon = null;
            matchVisibility = View.VISIBLE;
            matchText = null;
            background = null;
        }

        // Mask 0xa is the partner bit 2 plus the full-rebind bit 8. Unlike the user group, this
        // group builds no greeting.
        long partnerProfileFlags = dirtyFlags & 0xaL;
        String partnerAgeText;
        int partnerAgeVisibility;
        int partnerLocationVisibility;
        String partnerFirstName;
        if (partnerProfileFlags != 0L) {
            String partnerAgeLabel;
            UserLocationModel partnerLocation;
            if (partnerProfile != null) {
                partnerAgeLabel = partnerProfile.getAgeLabel();
                partnerFirstName = partnerProfile.getFirstName();
                partnerLocation = partnerProfile.getLocation();
            } else {
                partnerFirstName = null;
                partnerAgeLabel = null;
                partnerLocation = null;
            }
            boolean partnerAgeLabelEmpty = TextUtils.isEmpty(partnerAgeLabel);
            partnerAgeText = ", " + partnerAgeLabel;
            boolean partnerLocationNull = partnerLocation == null;
            if (partnerProfileFlags != 0L) {
                dirtyFlags |= partnerAgeLabelEmpty ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= partnerLocationNull ? 0x2000L : 0x1000L;
            }
            partnerAgeVisibility = partnerAgeLabelEmpty ? View.GONE : View.VISIBLE;
            partnerLocationVisibility = partnerLocationNull ? View.GONE : View.VISIBLE;
        } else {
            partnerAgeText = null;
            partnerFirstName = null;
            partnerLocationVisibility = View.VISIBLE;
            partnerAgeVisibility = View.VISIBLE;
        }

        // Each write block uses the same mask as its compute block, so every view written here
        // receives a value computed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.topLayout, background);
            ImageViewBindingAdapter.setImageDrawable(this.ownerAvatar, matchIcon);
            TextViewBindingAdapter.setText(this.subtitleText, matchText);
            this.subtitleText.setVisibility(matchVisibility);
            this.subtitleText.setTextColor(matchTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.leftLocationTag.setVisibility(userLocationVisibility);
            TextViewBindingAdapter.setText(this.bodyText, userAgeText);
            this.bodyText.setVisibility(userAgeVisibility);
            TextViewBindingAdapter.setText(this.leftNameText, userFirstName);
            TextViewBindingAdapter.setText(this.tvDesc, getToKnowText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rightLocationTag.setVisibility(partnerLocationVisibility);
            TextViewBindingAdapter.setText(this.ctaText, partnerAgeText);
            this.ctaText.setVisibility(partnerAgeVisibility);
            TextViewBindingAdapter.setText(this.rightNameText, partnerFirstName);
        }
    }

    private LoveMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration. Each cast must match
        // the view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 2, (Barrier) bindings[18], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[11],
                (Guideline) bindings[15], (InterestWidget) bindings[22], (AppCompatImageView) bindings[12],
                (ImageView) bindings[3], (UserImageView) bindings[14], (UserImageView) bindings[13],
                (View) bindings[19], (LinearLayoutCompat) bindings[21], (LocationFeedTag) bindings[10],
                (LocationFeedTag) bindings[9], (CoordinatorLayout) bindings[0], (TextView) bindings[20],
                (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[1]);
        // Clears the binding tags on the views that executeBindings writes, now that they have
        // been located; setRootTag then ties this binding to the root view.
        this.topLayout.setTag(null);
        this.ownerAvatar.setTag(null);
        this.leftLocationTag.setTag(null);
        this.rightLocationTag.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.leftNameText.setTag(null);
        this.ctaText.setTag(null);
        this.rightNameText.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
