/*
 * Fills a recommendation card from a user profile. setUserProfile observes and stores the profile,
 * raises bit 0x1 and requests a rebind. executeBindings builds the first name, the age label with
 * a leading ", " and a "Get to know …!" line, writes them into three text views, and hides the
 * subtitle when the age label is empty. setRecommendation only stores its value. The dirty bits
 * are swapped out under the instance lock at the start of each pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcore.model.UserProfileModel;

public class RecommendationCardBinding5 extends SuspendedMatchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 for a profile change and 0x4 for a full refresh. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clt_match_layout, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.iv_other_profile, 6);
        sViewsWithIds.put(R.id.cl_other_name, 7);
        sViewsWithIds.put(R.id.tv_like, 8);
        sViewsWithIds.put(R.id.iv_like, 9);
        sViewsWithIds.put(R.id.iv_dislike, 10);
    }

    public RecommendationCardBinding5(DataBindingComponent bindingComponent, View root) {
        // Eleven views are collected. Indexes 4 to 10 are found through the ids above and 0 to 3
        // through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecommendationCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (UserImageView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The cleared tags belong to the four views found by tag.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 98 goes to setRecommendation and 103 to setUserProfile. Any other id returns false.
        if (98 == variableId) {
            setRecommendation((RecommendationsModel) variable);
        } else if (103 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommendation(RecommendationsModel recommendation) {

        this.recommendation = recommendation;
    }

    @Override
    public void setUserProfile(UserProfileModel userProfile) {
        // Slot 0 is moved to the new profile before the profile is stored, so notifications from
        // it, rather than from the previous profile, set 0x1.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel object, int fieldId) {
        // Only field id 0 marks the profile dirty. Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock. A setter that runs during this pass adds
        // its bit to the field and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfileModel userProfile = this.userProfile;
        int userProfileAgeVisibility = 0;
        String userProfileFirstName = null;
        String stringGetToKnowUserProfileFirstName = null;
        String userProfileAged = null;

        // Mask 0x5 means a profile change or a full refresh. Example: first name "Ana" with age
        // label "27" gives body "Ana", action "Get to know Ana!" and a visible subtitle ", 27". A
        // null profile leaves the age label null, so the subtitle is GONE and the action reads
        // "Get to know !".
        if ((dirtyFlags & 0x5L) != 0) {
            userProfileFirstName = userProfile != null ? userProfile.getFirstName() : null;
            userProfileAged = userProfile != null ? userProfile.getAgeLabel() : null;
            // The label is tested before it gets its prefix.
            userProfileAgeVisibility = TextUtils.isEmpty(userProfileAged) ? View.GONE : View.VISIBLE;
            // A null first name is replaced by an empty string.
            stringGetToKnowUserProfileFirstName = "Get to know " + (userProfileFirstName != null ? userProfileFirstName : "") + "!";
            userProfileAged = ", " + userProfileAged;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= userProfileAgeVisibility != View.VISIBLE ? 0x10L : 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three texts and the subtitle's visibility are written together under the same
            // mask that computed them.
            TextViewBindingAdapter.setText(this.subtitleText, userProfileAged);
            this.subtitleText.setVisibility(userProfileAgeVisibility);
            TextViewBindingAdapter.setText(this.bodyText, userProfileFirstName);
            TextViewBindingAdapter.setText(this.actionText, stringGetToKnowUserProfileFirstName);
        }
    }
}
