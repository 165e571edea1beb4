/*
 * Binds a RecommendationsModel to a card. The profile supplies the photo, age label, first name
 * and initials. The match count and love-match flag go to an included SettingsToggleBinding, and
 * the locked state shows or hides a CardView. Dirty bits are: 0x1 for an included-binding change,
 * 0x2 for a whole-profile change, 0x4 for setRecommendation, 0x8 for profile field 110 and 0x10
 * for invalidateAll. executeBindings groups its work by masks so each input rewrites only the
 * views that depend on it, then runs the included binding's pending work.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.LocationFeedTag;
import com.miretra.android.view.widgets.follow.FollowButtonViewProgress;

public class RecommendationCardBinding2 extends RecommendationCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 3 holds an include of layout_match_percent_with_bg, whose binding goes
        // into slot 7. Slots 8 to 15 are views found by id, out of 16 slots in all.
        sIncludes =  new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"layout_match_percent_with_bg"},
            new int[] {7},
            new int[] {com.miretra.android.R.layout.layout_match_percent_with_bg});
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 8);
        sViewsWithIds.put(com.miretra.android.R.id.clt_card_view, 9);
        sViewsWithIds.put(com.miretra.android.R.id.cl_name, 10);
        sViewsWithIds.put(com.miretra.android.R.id.location_view, 11);
        sViewsWithIds.put(com.miretra.android.R.id.txt_follow_cta, 12);
        sViewsWithIds.put(com.miretra.android.R.id.llt_lock_state, 13);
        sViewsWithIds.put(com.miretra.android.R.id.iv_blur, 14);
        sViewsWithIds.put(com.miretra.android.R.id.iv_lock, 15);
    }
    private final CardView mboundView6;

    /**
     * Slot 0 is the included binding and slot 1 is the recommendation's profile; each handler
     * returns true only for the field ids it recognises.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatchPercentLayout((SettingsToggleBinding) object, fieldId);
            case 1 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatchPercentLayout(SettingsToggleBinding MatchPercentLayout, int fieldId) {
        // Field id 0 sets 0x1, which is in none of the masks in executeBindings, so it leads only
        // to executeBindingsOn for the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2, which refreshes the age label, name, initials and photo. Field id 110
     * sets only 0x8, which falls only in the 0x1e mask, so it refreshes just the photo. Other ids
     * return false.
     */
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the binding id of the recommendation variable
        if (98 == variableId) {
            setRecommendation((RecommendationsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the owner so the included binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * A null recommendation is accepted: every derived value then falls back to null or false, and
     * the age label is hidden.
     */
    public void setRecommendation(RecommendationsModel Recommendation) {
        this.recommendation = Recommendation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendationsModel recommendation = this.recommendation;
        java.lang.String recommendationProfileProfileImageURL;
        UserProfileModel recommendationProfile;
        java.lang.String stringBuilder;
        boolean recommendationLockedStatusIsLocked;
        java.lang.Integer recommendationGetMatch;
        int recommendationProfileAgeLabelVisibility;
        boolean recommendationIsLoveMatch;
        java.lang.String recommendationProfileFirstName;

        // 0x1e means any bit except the included-binding bit 0x1.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Match, love-match and lock state depend only on the recommendation object, so 0x14
            // (set or invalidate) is enough to recompute them, and a profile change skips them.
            if ((dirtyFlags & 0x14L) != 0) {
                RecommendationsModel.LockedStatus recommendationLockedStatus;
                if (recommendation != null) {
                    // read recommendation.match
                    recommendationGetMatch = recommendation.getMatch();
                    // read recommendation.loveMatch
                    recommendationIsLoveMatch = recommendation.isLoveMatch();
                    // read recommendation.lockedStatus
                    recommendationLockedStatus = recommendation.getLockedStatus();
                } else {
                    recommendationGetMatch = null;
                    recommendationIsLoveMatch = false;
                    recommendationLockedStatus = null;
                }
                // A missing lockedStatus counts as unlocked.
                if (recommendationLockedStatus != null) {
                    // read recommendation.lockedStatus.isLocked
                    recommendationLockedStatusIsLocked = recommendationLockedStatus.isLocked();
                } else {
                    recommendationLockedStatusIsLocked = false;
                }
            } else {
                recommendationGetMatch = null;
                recommendationIsLoveMatch = false;
                recommendationLockedStatusIsLocked = false;
            }
            if (recommendation != null) {
                // read recommendation.profile
                recommendationProfile = recommendation.getProfile();
            } else {
                recommendationProfile = null;
            }
            // Moves the slot-1 listener to the current profile so its changes reach
            // onChangeProfile; null unregisters it.
            updateRegistration(1, recommendationProfile);
            if ((dirtyFlags & 0x16L) != 0) {
                java.lang.String recommendationProfileAgeLabel;
                if (recommendationProfile != null) {
                    // read recommendation.profile.ageLabel
                    recommendationProfileAgeLabel = recommendationProfile.getAgeLabel();
                    // read recommendation.profile.firstName
                    recommendationProfileFirstName = recommendationProfile.getFirstName();
                } else {
                    recommendationProfileAgeLabel = null;
                    recommendationProfileFirstName = null;
                }
                // This string is built before the empty check, so a null label yields the text ",
                // null", but the visibility computed below hides the view in that case. For
                // example, label 28 gives ", 28" shown as VISIBLE.
                stringBuilder = ", " + recommendationProfileAgeLabel;
                boolean recommendationProfileAgeLabelIsEmpty = TextUtils.isEmpty(recommendationProfileAgeLabel);
                if((dirtyFlags & 0x16L) != 0) {
                    if(recommendationProfileAgeLabelIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                recommendationProfileAgeLabelVisibility = recommendationProfileAgeLabelIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                stringBuilder = null;
                recommendationProfileAgeLabelVisibility = View.VISIBLE;
                recommendationProfileFirstName = null;
            }
            if (recommendationProfile != null) {
                // read recommendation.profile.profileImageURL
                recommendationProfileProfileImageURL = recommendationProfile.getProfileImageURL();
            } else {
                recommendationProfileProfileImageURL = null;
            }
        } else {
            recommendationLockedStatusIsLocked = false;
            recommendationProfileAgeLabelVisibility = View.VISIBLE;
            recommendationGetMatch = null;
            stringBuilder = null;
            recommendationIsLoveMatch = false;
            recommendationProfileProfileImageURL = null;
            recommendationProfileFirstName = null;
            recommendationProfile = null;
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The placeholder drawable is resolved from the icon's context on each pass and passed
            // along with the URL, which may be null.
            app.binding.ImageBinding.setCircularImage(this.menuIcon, recommendationProfileProfileImageURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuIcon.getContext(), com.miretra.android.R.drawable.ic_add_photo_placeholder));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.footerInclude.setCount(recommendationGetMatch);
            this.footerInclude.setEnabled(recommendationIsLoveMatch);
            // The lock card is shown when lockedStatus.isLocked is true and hidden when it is
            // false or the status is missing.
            app.binding.AppBindingKt.setVisibleOrGone(this.mboundView6, recommendationLockedStatusIsLocked);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Selected is forced to true only on full invalidation (0x10), which includes the
            // first pass after construction; setRecommendation never changes it.
            this.footerInclude.setSelected(Boolean.TRUE);
        }
        // Visibility and text of the age label are written together, so a label that becomes empty
        // is hidden in the same pass.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringBuilder);
            this.countText.setVisibility(recommendationProfileAgeLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, recommendationProfileFirstName);
            app.binding.AppBindingKt.setUserInitials(this.nameText, recommendationProfile);
        }
        // Runs the included binding's pending work in this same pass, after its count and enabled
        // values were set above.
        executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public RecommendationCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecommendationCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the included-binding slot and the profile slot used
        // by onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (CardView) bindings[8]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (LocationFeedTag) bindings[11]
            , (SettingsToggleBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (FollowButtonViewProgress) bindings[12]
            , (TextView) bindings[2]
            );
        this.menuIcon.setTag(null);
        // Registers the included binding as a child of this one, so it follows this binding's
        // lifecycle owner and rebinding.
        setContainedBinding(this.footerInclude);
        this.actionLayout.setTag(null);
        // The lock card has no public field; it is kept here for setVisibleOrGone in
        // executeBindings.
        this.mboundView6 = (CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootRelative.setTag(null);
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the included binding, so both bindings are fully rewritten on the next
        // pass.
        footerInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
