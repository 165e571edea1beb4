/*
 * Binds a profile-detail layout of 40 mapped views to eleven variables, six of which drive the
 * views: the own and other profiles, a short bio, a view-more listener, a public-match flag and a
 * match banner. Each of those six setters stores its value, ORs a bit into mDirtyFlags under the
 * lock and requests a rebind. executeBindings later takes and clears those bits, computes texts
 * and visibilities only for the groups whose bits are set, and writes them to views. The two
 * profiles are registered as observables, so their change events reach onFieldChange and mark the
 * same bits their setters do.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO;
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcommonui.widgets.timernudge.TimerNudge;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.LocationFeedTag;

import java.util.Map;

public class ProfileDetailBinding3 extends CommonMatchPublicDialogBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slots 15 to 39 come from this
     * table, while the lower slots are filled by mapBindings from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.root_view, 15);
        sViewsWithIds.put(com.miretra.android.R.id.nestedScrollView, 16);
        sViewsWithIds.put(com.miretra.android.R.id.clt_match_layout, 17);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 18);
        sViewsWithIds.put(com.miretra.android.R.id.iv_self_profile, 19);
        sViewsWithIds.put(com.miretra.android.R.id.iv_other_profile, 20);
        sViewsWithIds.put(com.miretra.android.R.id.cl_match, 21);
        sViewsWithIds.put(com.miretra.android.R.id.guideline_center, 22);
        sViewsWithIds.put(com.miretra.android.R.id.cl_self_name, 23);
        sViewsWithIds.put(com.miretra.android.R.id.cl_other_name, 24);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 25);
        sViewsWithIds.put(com.miretra.android.R.id.frm_follow_btn, 26);
        sViewsWithIds.put(com.miretra.android.R.id.btn_follow_action, 27);
        sViewsWithIds.put(com.miretra.android.R.id.timer_nudge, 28);
        sViewsWithIds.put(com.miretra.android.R.id.view_separator_profile, 29);
        sViewsWithIds.put(com.miretra.android.R.id.tv_interest_title, 30);
        sViewsWithIds.put(com.miretra.android.R.id.interest_widget, 31);
        sViewsWithIds.put(com.miretra.android.R.id.top_posts_title, 32);
        sViewsWithIds.put(com.miretra.android.R.id.rv_top_posts, 33);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_top_post, 34);
        sViewsWithIds.put(com.miretra.android.R.id.btn_visit_profile, 35);
        sViewsWithIds.put(com.miretra.android.R.id.tv_like, 36);
        sViewsWithIds.put(com.miretra.android.R.id.iv_like, 37);
        sViewsWithIds.put(com.miretra.android.R.id.iv_dislike, 38);
        sViewsWithIds.put(com.miretra.android.R.id.snackbar_container, 39);
    }

    /**
     * One bit per input: 0x1 profile, 0x2 other profile, 0x4 short bio, 0x8 view-more listener,
     * 0x20 public match, 0x80 banner, and 0x800 set by invalidateAll so every group rebinds. It
     * starts with all bits set, and the constructor's invalidateAll replaces that with 0x800. It
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ProfileDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 40-slot array of views from the inflated root, then hands it to
        // the private constructor, which casts each slot to the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ProfileDetailBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of observable local fields, matching registrations 0 (profile) and 1
        // (other profile). Each slot number must match sViewsWithIds or the layout's tags; a
        // mismatch gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 2
            , (Barrier) bindings[25]
            , (Barrier) bindings[34]
            , (HapticButton) bindings[27]
            , (Button) bindings[35]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[17]
            , (FrameLayout) bindings[26]
            , (Guideline) bindings[22]
            , (ImageView) bindings[10]
            , (InterestWidget) bindings[31]
            , (AppCompatImageView) bindings[18]
            , (ImageView) bindings[38]
            , (ImageView) bindings[37]
            , (ImageView) bindings[2]
            , (UserImageView) bindings[20]
            , (UserImageView) bindings[19]
            , (LocationFeedTag) bindings[9]
            , (LocationFeedTag) bindings[8]
            , (NestedScrollView) bindings[16]
            , (TextView) bindings[14]
            , (ProgressBar) bindings[12]
            , (ConstraintLayout) bindings[15]
            , (RecyclerView) bindings[33]
            , (ConstraintLayout) bindings[39]
            , (TimerNudge) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[13]
            , (TextView) bindings[30]
            , (TextView) bindings[36]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[29]
            );
        // Clears the tags mapBindings used to find these views, so they are not left on them.
        this.coordinatorLayout.setTag(null);
        this.closeImage.setTag(null);
        this.statusImage.setTag(null);
        this.primaryLocationTag.setTag(null);
        this.secondaryLocationTag.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.bodyText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        this.distanceText.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules a first
        // executeBindings with the 0x800 bit, which writes every bound view even if no setter is
        // ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x800, so
                // any other pending bits add nothing until this one is consumed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter; the cast throws ClassCastException if the value has
        // the wrong type. Ids this layout does not declare return false, so the caller can tell
        // the variable was not taken.
        boolean variableSet = true;
        if (122 == variableId) {
            setShortBio((OtherUserDetailsModel.Result.Data.User.ShortBio) variable);
        }
        else if (103 == variableId) {
            setProfile((UserProfileModel) variable);
        }
        else if (120 == variableId) {
            setOtherProfile((UserProfileModel) variable);
        }
        else if (150 == variableId) {
            setViewMoreListener((PostViewMoreListener) variable);
        }
        else if (98 == variableId) {
            setRecommendations((RecommendationsModel) variable);
        }
        else if (87 == variableId) {
            setPublicMatch((Boolean) variable);
        }
        else if (43 == variableId) {
            setFollowers((FollowersReponseDTO) variable);
        }
        else if (91 == variableId) {
            setLoveMatchBanner((LoveMatchBannerModel) variable);
        }
        else if (88 == variableId) {
            setLocation((UserLocationModel) variable);
        }
        else if (89 == variableId) {
            setOtherLocation((UserLocationModel) variable);
        }
        else if (26 == variableId) {
            setCta((Cta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called for changes on the profile registered as local field 0. Only fieldId 0 sets the
     * profile bit, so a change reported under any other property id is ignored and returns false;
     * returning true makes the framework request a rebind.
     */
    private boolean onChangeSelfProfile(UserProfileModel selfProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the other profile, registered as local field 1, using bit 0x2.
     */
    private boolean onChangeOtherProfile(UserProfileModel otherProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration; any index other than 0 or 1
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfProfile((UserProfileModel) object, fieldId);
            case 1 :
                return onChangeOtherProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPublicMatch(Boolean publicMatch) {
        // A null value is stored as is; executeBindings later unboxes it to false.
        this.publicMatch = publicMatch;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells listeners on this binding that variable id 87 changed.
        // requestRebind then schedules executeBindings instead of updating views here, so several
        // setter calls in a row lead to one pass.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setLoveMatchBanner(LoveMatchBannerModel loveMatchBanner) {
        // Bit 0x80 makes executeBindings recompute the percent text, the drawable and both
        // love-match visibilities.
        this.loveMatchBanner = loveMatchBanner;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setProfile(UserProfileModel profile) {
        // Registration happens before the field is stored. It drops the listener on any earlier
        // profile and listens to the new one, so a change on a replaced profile no longer marks
        // this binding dirty; passing null only removes the old registration.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized(this) {
            // Bit 0x1 reruns both the profile texts and the view-more text, because both masks
            // 0x801 and 0x80d include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and is picked up by the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the rest of the pass uses the same value
        // throughout.
        OtherUserDetailsModel.Result.Data.User.ShortBio shortBio = this.shortBio;
        UserProfileModel profile = this.profile;
        UserProfileModel otherProfile = this.otherProfile;
        PostViewMoreListener viewMoreListener = this.viewMoreListener;
        Boolean publicMatch = this.publicMatch;
        LoveMatchBannerModel loveMatchBanner = this.loveMatchBanner;
        String shortBioContent = null;
        Map shortBioAnswersText = null;
        int shortBioVisibility = 0;
        String profileFirstName = null;
        String profileAgeLabelText = null;
        String profileBioTitle = null;
        String getToKnowProfileText = null;
        int profileAgeLabelVisibility = 0;
        int profileLocationVisibility = 0;

        // 0x80d covers profile (0x1), short bio (0x4), view-more listener (0x8) and
        // invalidate-all. After setShortBio alone the flags are 0x4: this block runs and the 0x804
        // part sets the visibility, but 0x4 & 0x801 is zero, so the profile strings stay null and
        // the profile views below are not touched.
        if ((dirtyFlags & 0x80dL) != 0) {
            Answers shortBioAnswers = null;

            // read shortBio
            if (shortBio != null) {
                shortBioContent = shortBio.getContent();
                shortBioAnswers = shortBio.getAnswers();
            }
            // A missing bio or missing answers gives a null map instead of an exception.
            shortBioAnswersText = shortBioAnswers != null ? shortBioAnswers.getText() : null;
            if ((dirtyFlags & 0x804L) != 0) {
                // read shortBio == null
                boolean shortBioIsNull = shortBio == null;
                if (shortBioIsNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                // A null bio hides its views with GONE, which also removes their space from the
                // layout.
                shortBioVisibility = shortBioIsNull ? View.GONE : View.VISIBLE;
            }
            // Nested here because 0x801 is a subset of 0x80d; the profile getters run only when
            // the profile bit or invalidate-all is set.
            if ((dirtyFlags & 0x801L) != 0) {
                String profileAgeLabel = null;
                UserLocationModel profileLocation = null;

                // read profile
                if (profile != null) {
                    profileAgeLabel = profile.getAgeLabel();
                    profileFirstName = profile.getFirstName();
                    profileLocation = profile.getLocation();
                }
                // isEmpty is true for both a null and an empty label.
                boolean profileAgeLabelIsEmpty = TextUtils.isEmpty(profileAgeLabel);
                // A label of 29 gives ", 29". A null label gives ", null", but isEmpty is then
                // true and the view is set to GONE.
                profileAgeLabelText = ", " + profileAgeLabel;
                // A null first name becomes an empty string here. A name N gives "Get to know N!"
                // and "N's Bio"; null gives "Get to know !" and "'s Bio".
                String getToKnowProfile = "Get to know " + (profileFirstName != null ? profileFirstName : "");
                profileBioTitle = (profileFirstName != null ? profileFirstName : "") + "'s Bio";
                boolean profileLocationIsNull = profileLocation == null;
                if (profileAgeLabelIsEmpty) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
                if (profileLocationIsNull) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                profileAgeLabelVisibility = profileAgeLabelIsEmpty ? View.GONE : View.VISIBLE;
                getToKnowProfileText = getToKnowProfile + "!";
                // A missing location uses INVISIBLE rather than GONE, so the tag keeps its space
                // in the layout.
                profileLocationVisibility = profileLocationIsNull ? View.INVISIBLE : View.VISIBLE;
            }
        }

        String otherProfileAgeLabelText = null;
        String otherProfileFirstName = null;
        int otherProfileLocationVisibility = 0;
        int otherProfileAgeLabelVisibility = 0;
        // Same derivation as for the own profile, under bit 0x2, but without the bio title and
        // get-to-know strings.
        if ((dirtyFlags & 0x802L) != 0) {
            String otherProfileAgeLabel = null;
            UserLocationModel otherProfileLocation = null;

            // read otherProfile
            if (otherProfile != null) {
                otherProfileFirstName = otherProfile.getFirstName();
                otherProfileAgeLabel = otherProfile.getAgeLabel();
                otherProfileLocation = otherProfile.getLocation();
            }
            boolean otherProfileAgeLabelIsEmpty = TextUtils.isEmpty(otherProfileAgeLabel);
            otherProfileAgeLabelText = ", " + otherProfileAgeLabel;
            boolean otherProfileLocationIsNull = otherProfileLocation == null;
            if (otherProfileAgeLabelIsEmpty) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            if (otherProfileLocationIsNull) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            otherProfileAgeLabelVisibility = otherProfileAgeLabelIsEmpty ? View.GONE : View.VISIBLE;
            otherProfileLocationVisibility = otherProfileLocationIsNull ? View.INVISIBLE : View.VISIBLE;
        }

        int publicMatchVisibility = 0;
        // safeUnbox turns a null Boolean into false, so an unset flag hides the view bound below.
        if ((dirtyFlags & 0x820L) != 0) {
            // read publicMatch
            boolean publicMatchValue = ViewDataBinding.safeUnbox(publicMatch);
            if (publicMatchValue) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            publicMatchVisibility = publicMatchValue ? View.VISIBLE : View.GONE;
        }

        String loveMatchBannerMatchPercent = null;
        Drawable loveMatchDrawable = null;
        int loveMatchIconVisibility = 0;
        int loveMatchTextVisibility = 0;
        // With no banner, match stays 0 and both flags stay false: the text is "0%", both
        // love-match views are GONE and the non-love-match drawable is chosen. A match of 85 with
        // isLoveMatch true gives "85%", the love-match drawable and both views VISIBLE.
        if ((dirtyFlags & 0x880L) != 0) {
            int loveMatchBannerMatch = 0;
            boolean loveMatchBannerIsLoveMatch = false;
            boolean loveMatchBannerIsLoveMatch1 = false;

            // read loveMatchBanner
            if (loveMatchBanner != null) {
                loveMatchBannerMatch = loveMatchBanner.getMatch();
                loveMatchBannerIsLoveMatch1 = loveMatchBanner.isLoveMatch();
                loveMatchBannerIsLoveMatch = loveMatchBanner.isLoveMatch();
            }
            loveMatchBannerMatchPercent = loveMatchBannerMatch + "%";
            if (loveMatchBannerIsLoveMatch1) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            if (loveMatchBannerIsLoveMatch) {
                dirtyFlags |= 0x20000L | 0x80000L;
            }
            else {
                dirtyFlags |= 0x10000L | 0x40000L;
            }
            loveMatchTextVisibility = loveMatchBannerIsLoveMatch1 ? View.VISIBLE : View.GONE;
            // The drawable is resolved with the status image's own context, and it is loaded again
            // on every pass in which this group runs.
            loveMatchDrawable = AppCompatResources.getDrawable(this.statusImage.getContext(),
                    loveMatchBannerIsLoveMatch ? com.miretra.android.R.drawable.ic_love_match
                    : com.miretra.android.R.drawable.ic_match_white_stroke);
            loveMatchIconVisibility = loveMatchBannerIsLoveMatch ? View.VISIBLE : View.GONE;
        }

        // Each view write is gated by the same mask as the values it uses, so a view is touched
        // only when one of its inputs changed or invalidateAll ran.
        if ((dirtyFlags & 0x880L) != 0) {
            this.closeImage.setVisibility(loveMatchIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, loveMatchDrawable);
            this.priceText.setVisibility(loveMatchTextVisibility);
            TextViewBindingAdapter.setText(this.ratingText, loveMatchBannerMatchPercent);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.primaryLocationTag.setVisibility(profileLocationVisibility);
            // bodyText takes its text from the profile group but its visibility from the short-bio
            // group; the two are set under different bits.
            TextViewBindingAdapter.setText(this.bodyText, profileBioTitle);
            TextViewBindingAdapter.setText(this.dateText, profileAgeLabelText);
            this.dateText.setVisibility(profileAgeLabelVisibility);
            TextViewBindingAdapter.setText(this.locationText, profileFirstName);
            TextViewBindingAdapter.setText(this.distanceText, getToKnowProfileText);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.secondaryLocationTag.setVisibility(otherProfileLocationVisibility);
            TextViewBindingAdapter.setText(this.nameText, otherProfileAgeLabelText);
            this.nameText.setVisibility(otherProfileAgeLabelVisibility);
            TextViewBindingAdapter.setText(this.ageText, otherProfileFirstName);
        }
        // titleText and bodyText share the short-bio visibility, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x804L) != 0) {
            this.titleText.setVisibility(shortBioVisibility);
            this.bodyText.setVisibility(shortBioVisibility);
        }
        if ((dirtyFlags & 0x80dL) != 0) {
            // Reruns when the bio, the listener, the profile or invalidate-all changed. It
            // receives the answers map, the current profile, the bio content and the listener; the
            // remaining arguments are constants in this layout.
            AppBindingKt.setTextWithViewMore(this.titleText, shortBioAnswersText, profile, shortBioContent, false, null, null, null, false, false, true, viewMoreListener, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.progressBar.setVisibility(publicMatchVisibility);
        }
    }

    @Override
    public void setOtherProfile(UserProfileModel otherProfile) {
        // Registered as local field 1, so onFieldChange can tell it apart from the own profile.
        updateRegistration(1, otherProfile);
        this.otherProfile = otherProfile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setShortBio(OtherUserDetailsModel.Result.Data.User.ShortBio shortBio) {
        // The bio is not observed, so only this setter sets bit 0x4; later changes inside the same
        // bio object do not cause a rebind.
        this.shortBio = shortBio;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setViewMoreListener(PostViewMoreListener viewMoreListener) {
        // Bit 0x8 affects only the view-more text call.
        this.viewMoreListener = viewMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * This setter and the four below only store the field; they set no dirty bit and request no
     * rebind.
     */
    public void setCta(Cta cta) {
        this.cta = cta;
    }

    public void setFollowers(FollowersReponseDTO followers) {
        this.followers = followers;
    }

    public void setOtherLocation(UserLocationModel otherLocation) {
        this.otherLocation = otherLocation;
    }

    public void setRecommendations(RecommendationsModel recommendations) {
        this.recommendations = recommendations;
    }

    public void setLocation(UserLocationModel location) {
        this.location = location;
    }
}
