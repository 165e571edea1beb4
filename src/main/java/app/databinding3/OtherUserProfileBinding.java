/*
 * Binds an other-user profile screen. Typed setters store a model value, set one dirty bit and
 * request a rebind. executeBindings later reads and clears those bits under a lock and updates
 * only the views whose bits are set. The short bio, verified flag, ambassador, privacy, profile,
 * banner, location, pop-up CTA, CTA and followers each own one bit. invalidateAll sets a shared
 * bit that every update block checks, forcing a full pass. Four included bindings are given the
 * lifecycle owner, invalidated, checked for pending work and executed after this binding's own
 * view updates. Field-change callbacks from observed objects are routed by field id to handlers
 * that mark further bits.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO;
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.appdata.dto.response.remind.UserBriefModel;
import com.miretra.android.flow.common.lw_recycler_view.LWRecyclerView;
import com.miretra.android.flow.other_user_profile.OtherUserDetailsViewModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView;
import com.miretra.android.view.ReadMoreTextView;
import com.miretra.android.view.widgets.ClubHorizontalListView;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.profilebackground.LWProfileBgView;

public class OtherUserProfileBinding extends FragmentOtherUserDetailsBinding {

    /**
     * Describes which layouts are included under which parent slot; it is filled in the static
     * block and handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slots in the bindings
     * array, slots 19 to 52.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit flags marking which variables and included bindings need rebinding.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into a 53-slot array using the include and id
     * tables, and the private constructor then casts each slot to its view or included binding.
     */
    public OtherUserProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 53, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested.
     */
    public void setProfileStreak(ProfileStreak streak) {
        this.streak = streak;
    }

    /**
     * Like setProfileStreak, this stores the model without marking a bit or scheduling a rebind.
     */
    public void setUserBrief(UserBriefModel model) {
        this.userBrief = model;
    }

    /**
     * Stores the view model only; no dirty bit is marked and no rebind is scheduled.
     */
    @Override
    public void setViewModel(OtherUserDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Stores the listener only; no dirty bit is marked and no rebind is scheduled.
     */
    @Override
    public void setViewMoreListener(PostViewMoreListener postViewMoreListener) {
        this.viewMoreListener = postViewMoreListener;
    }

    /**
     * Reached through onFieldChange for field id 4. Only change id 0 marks bit 16; any other id is
     * reported back as unhandled by returning false.
     */
    private boolean onChangeTagLocationBinding(LocationBinding binding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Reached for field id 1. Only change id 0 marks bit 2, under the same lock that
     * executeBindings uses to read the bits.
     */
    private boolean onChangeMatchCardBinding(BannerBindingBase bannerBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }


    /**
     * Reached for field id 2, the id under which setUserProfile registers the profile. Bit 4 is
     * part of mask 262148, so a change on the observed profile reruns the name, age, image and
     * initials block.
     */
    private boolean onChangeUserProfile(UserProfileModel userProfileModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }


    /**
     * Reached for field id 3. Only change id 0 marks bit 8.
     */
    private boolean onChangeAmbassadorCtaBinding(AmbassadorPopUpBinding binding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Reached for field id 0. Only change id 0 marks bit 1.
     */
    private boolean onChangeFollowRequestBinding(ButtonImageTextBinding binding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Dispatches on the field id under which an object was registered. Ids 0 to 4 go to the
     * follow-request, match-card, user-profile, ambassador-CTA and tag-location handlers. A true
     * result tells the framework that a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeFollowRequestBinding((ButtonImageTextBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeMatchCardBinding((BannerBindingBase) obj, i2);
        }
        if (i == 2) {
            return onChangeUserProfile((UserProfileModel) obj, i2);
        }
        if (i == 3) {
            return onChangeAmbassadorCtaBinding((AmbassadorPopUpBinding) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeTagLocationBinding((LocationBinding) obj, i2);
    }

    /**
     * Passes the same owner down to each of the four included bindings so they observe with the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.locationCta.setLifecycleOwner(lifecycleOwner);
        this.ambassadorCta.setLifecycleOwner(lifecycleOwner);
        this.statsBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each variable id to its typed setter and returns false for ids this layout does not
     * declare. An object of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (122 == i) {
            setShortBio((OtherUserDetailsModel.Result.Data.User.ShortBio) obj);
        } else if (37 == i) {
            setIsVerified((Boolean) obj);
        } else if (1 == i) {
            setAmbassador((AmbassadorModel) obj);
        } else if (142 == i) {
            setUserBrief((UserBriefModel) obj);
        } else if (150 == i) {
            setViewMoreListener((PostViewMoreListener) obj);
        }  else if (87 == i) {
            setIsPrivate((Boolean) obj);
        } else if (108 == i) {
            setUserProfile((UserProfileModel) obj);
        } else if (43 == i) {
            setFollowers((FollowersReponseDTO) obj);
        } else if (91 == i) {
            setLoveMatchBanner((LoveMatchBannerModel) obj);
        } else if (88 == i) {
            setLocation((UserLocationModel) obj);
        } else if (29 == i) {
            setPopUpCta((AmbassadorModel.PopUp.Cta) obj);
        } else if (26 == i) {
            setCta((Cta) obj);
        }else if (149 == i) {
            setViewModel((OtherUserDetailsViewModel) obj);
        } else if (112 == i) {
            setProfileStreak((ProfileStreak) obj);
        }else {
            return false;
        }
        return true;
    }

    /**
     * The setter pattern used here: store the value, set the bit under the lock, notify listeners
     * of property id 1, then schedule a rebind. Bit 128 drives the ambassador image block.
     */
    @Override
    public void setAmbassador(AmbassadorModel ambassadorModel) {
        this.ambassador = ambassadorModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Runs in two phases. It first computes each derived value only when its bit group is dirty,
     * then applies the values to views under the same masks. Because of this, the default values
     * from the else branches (VISIBLE, null) are never written to a view. Every mask includes bit
     * 262144, the value invalidateAll sets.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String content;
        Answers answers;
        int readMoreVisibility;
        int followersVisibility;
        String ambassadorImageUrl;
        int ambassadorImageVisibility;
        int buttonsVisibility;
        int progressVisibility;
        String txtTopPostsTitle;
        String fullName;
        int ageVisibility;
        int bannerVisibility;
        int ctaVisibility;
        // The bits are snapshotted and cleared together. A setter that runs after this sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OtherUserDetailsModel.Result.Data.User.ShortBio shortBio = this.shortBio;
        Boolean isFollow = this.isVerified;
        AmbassadorModel ambassadorModel = this.ambassador;
        Boolean isPrivate = this.isPrivate;
        UserProfileModel userProfileModel = this.userProfile;
        FollowersReponseDTO followersReponseDTO = this.followers;
        LoveMatchBannerModel loveMatchBannerModel = this.loveMatchBanner;
        UserLocationModel userLocationModel = this.location;
        AmbassadorModel.PopUp.Cta popUpCta = this.popUpCta;
        Cta cta = this.cta;
        // 262176 is 262144 | 32, so this block runs after invalidateAll or setShortBio. A null bio
        // yields null content and null answers.
        if ((dirtyFlags & 262176) != 0) {
            if (shortBio != null) {
                content = shortBio.getContent();
                answers = shortBio.getAnswers();
            } else {
                content = null;
                answers = null;
            }
            boolean noAnswers = answers == null;
            if ((dirtyFlags & 262176) != 0) {
                dirtyFlags |= noAnswers ? 1048576 : 524288;
            }
            // Visibility depends on answers only. A bio that has content but no answers still
            // hides readMoreText.
            if (noAnswers) {
                readMoreVisibility = View.GONE;
            } else {
                readMoreVisibility = View.VISIBLE;
            }
        } else {
            answers = null;
            content = null;
            readMoreVisibility = View.VISIBLE;
        }
        // 262208 is 262144 | 64, set by setIsVerified. safeUnbox turns null into false, so a null
        // flag hides feedRecycler and bioText.
        if ((dirtyFlags & 262208) != 0) {
            boolean follow = ViewDataBinding.safeUnbox(isFollow);
            if ((dirtyFlags & 262208) != 0) {
                dirtyFlags |= follow ? 17179869184L : 8589934592L;
            }
            if (follow) {
                followersVisibility = View.VISIBLE;
            } else {
                followersVisibility = View.GONE;
            }
        } else {
            followersVisibility = View.VISIBLE;
        }
        // 262272 is 262144 | 128, set by setAmbassador. No ambassador means a null URL and a
        // hidden shadowImage.
        if ((dirtyFlags & 262272) != 0) {
            if (ambassadorModel != null) {
                ambassadorImageUrl = ambassadorModel.getImageURL();
            } else {
                ambassadorImageUrl = null;
            }
            boolean noAmbassador = ambassadorModel == null;
            if ((dirtyFlags & 262272) != 0) {
                dirtyFlags |= noAmbassador ? 67108864 : 33554432;
            }
            if (noAmbassador) {
                ambassadorImageVisibility = View.GONE;
            } else {
                ambassadorImageVisibility = View.VISIBLE;
            }
        } else {
            ambassadorImageUrl = null;
            ambassadorImageVisibility = View.VISIBLE;
        }
        // 263168 is 262144 | 1024, set by setIsPrivate. true hides both action buttons and shows
        // both progress bars; false or null does the reverse.
        if ((dirtyFlags & 263168) != 0) {
            boolean privateAccount = ViewDataBinding.safeUnbox(isPrivate);
            if ((dirtyFlags & 263168) != 0) {
                long privateFlag;
                if (privateAccount) {
                    dirtyFlags |= 268435456;
                    privateFlag = 4294967296L;
                } else {
                    dirtyFlags |= 134217728;
                    privateFlag = 2147483648L;
                }
                dirtyFlags = dirtyFlags | privateFlag;
            }
            if (privateAccount) {
                progressVisibility = View.VISIBLE;
            } else {
                progressVisibility = View.GONE;
            }
            if (privateAccount) {
                buttonsVisibility = View.GONE;
            } else {
                buttonsVisibility = View.VISIBLE;
            }
        } else {
            buttonsVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
        }
        // 262148 is 262144 | 4, marked by setUserProfile and by onChangeUserProfile. Example: an
        // age label of "27" gives the text ", 27" and VISIBLE; an empty or null label makes the
        // view GONE.
        if ((dirtyFlags & 262148) != 0) {
            String ageLabel;
            if (userProfileModel != null) {
                ageLabel = userProfileModel.getAgeLabel();
                fullName = userProfileModel.getFullName();
            } else {
                ageLabel = null;
                fullName = null;
            }
            boolean isEmpty = TextUtils.isEmpty(ageLabel);
            txtTopPostsTitle = ", " + ageLabel;
            if ((dirtyFlags & 262148) != 0) {
                dirtyFlags |= isEmpty ? 16777216 : 8388608;
            }
            if (isEmpty) {
                ageVisibility = View.GONE;
            } else {
                ageVisibility = View.VISIBLE;
            }
        } else {
            txtTopPostsTitle = null;
            fullName = null;
            ageVisibility = View.VISIBLE;
        }
        // 266240 is 262144 | 4096, set by setLoveMatchBanner. The emptyState include is shown only
        // when a banner model is present.
        if ((dirtyFlags & 266240) != 0) {
            boolean hasBanner = loveMatchBannerModel != null;
            if ((dirtyFlags & 266240) != 0) {
                dirtyFlags |= hasBanner ? 4194304 : 2097152;
            }
            if (hasBanner) {
                bannerVisibility = View.VISIBLE;
            } else {
                bannerVisibility = View.GONE;
            }
        } else {
            bannerVisibility = View.VISIBLE;
        }
        // 270336 is 262144 | 8192, set by setLocation. The flag is true only when this group is
        // dirty and a location exists, and it is applied only under the same mask.
        boolean locationVisible = (dirtyFlags & 270336) != 0 && userLocationModel != null;
        // 278528 is 262144 | 16384, set by setPopUpCta. A null pop-up CTA hides the root of the
        // ambassadorCta include.
        if ((dirtyFlags & 278528) != 0) {
            boolean noPopUpCta = popUpCta == null;
            if ((dirtyFlags & 278528) != 0) {
                dirtyFlags |= noPopUpCta ? 1073741824 : 536870912;
            }
            if (noPopUpCta) {
                ctaVisibility = View.GONE;
            } else {
                ctaVisibility = View.VISIBLE;
            }
        } else {
            ctaVisibility = View.VISIBLE;
        }
        // 294912 is 262144 | 32768, set by setCta. A null CTA passes null as the text of both
        // buttons.
        String ctaLabel = (dirtyFlags & 294912) != 0 && cta != null ? cta.getLabel() : null;
        // Apply phase: each block repeats its compute-phase mask, so a view is touched only when
        // its inputs were marked dirty.
        if ((dirtyFlags & 278528) != 0) {
            this.ambassadorCta.getRoot().setVisibility(ctaVisibility);
            this.ambassadorCta.setCtaModel(popUpCta);
        }
        if ((dirtyFlags & 294912) != 0) {
            TextViewBindingAdapter.setText(this.hapticButton, ctaLabel);
            TextViewBindingAdapter.setText(this.messageButton, ctaLabel);
        }
        if ((dirtyFlags & 263168) != 0) {
            this.hapticButton.setVisibility(buttonsVisibility);
            this.messageButton.setVisibility(buttonsVisibility);
            this.progressTop.setVisibility(progressVisibility);
            this.progressBottom.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 262148) != 0) {
            // The image and initials helpers receive the whole profile model, which is null when
            // no profile has been set.
            AppBindingKt.loadProfileImageWithOptions(this.arrowImage, userProfileModel);
            TextViewBindingAdapter.setText(this.usernameText, txtTopPostsTitle);
            this.usernameText.setVisibility(ageVisibility);
            TextViewBindingAdapter.setText(this.locationText, fullName);
            AppBindingKt.setUserInitials(this.countText, userProfileModel);
        }
        if ((dirtyFlags & 270336) != 0) {
            this.locationCta.setLocation(userLocationModel);
            this.locationCta.setVisible(locationVisible);
        }
        if ((dirtyFlags & 266240) != 0) {
            this.emptyState.getRoot().setVisibility(bannerVisibility);
            this.emptyState.setBanner(loveMatchBannerModel);
        }
        if ((262176 & dirtyFlags) != 0) {
            this.readMoreText.setVisibility(readMoreVisibility);
            AppBindingKt.setAnswersPlainText(this.readMoreText, answers, content, true);
        }
        if ((dirtyFlags & 262208) != 0) {
            this.feedRecycler.setVisibility(followersVisibility);
            this.bioText.setVisibility(followersVisibility);
        }
        // 264192 is 262144 | 2048, set by setFollowers. The list contents are bound here,
        // separately from the visibility that the verified mask controls.
        if ((dirtyFlags & 264192) != 0) {
            AppBindingKt.setFollowersList(this.feedRecycler, followersReponseDTO);
        }
        if ((dirtyFlags & 262272) != 0) {
            this.shadowImage.setVisibility(ambassadorImageVisibility);
            ImageBinding.setImageOrHide(this.shadowImage, ambassadorImageUrl);
        }
        // The included bindings are executed after this binding's own view updates on every pass,
        // whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.locationCta);
        ViewDataBinding.executeBindingsOn(this.ambassadorCta);
        ViewDataBinding.executeBindingsOn(this.statsBar);
    }

    /**
     * Bit 32768 feeds the label of both action buttons.
     */
    @Override
    public void setCta(Cta cta) {
        this.cta = cta;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 16384 feeds both the visibility and the model of the ambassadorCta include.
     */
    @Override
    public void setPopUpCta(AmbassadorModel.PopUp.Cta cta) {
        this.popUpCta = cta;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 64 controls the visibility of feedRecycler and bioText; executeBindings reads this field
     * as isFollow.
     */
    @Override
    public void setIsVerified(Boolean bool) {
        this.isVerified = bool;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 2048 refreshes the followers list contents only, not its visibility.
     */
    @Override
    public void setFollowers(FollowersReponseDTO followersReponseDTO) {
        this.followers = followersReponseDTO;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 1024 swaps the two action buttons against the two progress bars.
     */
    @Override
    public void setIsPrivate(Boolean bool) {
        this.isPrivate = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Bit 4096 drives the visibility of emptyState and its banner model.
     */
    @Override
    public void setLoveMatchBanner(LoveMatchBannerModel loveMatchBannerModel) {
        this.loveMatchBanner = loveMatchBannerModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Registers the new profile under field id 2 first, replacing any earlier registration on that
     * id. Its later changes then arrive in onChangeUserProfile and mark bit 4 again.
     */
    @Override
    public void setUserProfile(UserProfileModel userProfileModel) {
        updateRegistration(2, userProfileModel);
        this.userProfile = userProfileModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 32 drives the visibility of readMoreText and the answers and content shown in it.
     */
    @Override
    public void setShortBio(OtherUserDetailsModel.Result.Data.User.ShortBio bio) {
        this.shortBio = bio;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Bit 8192 feeds the location and the visible flag of the locationCta include.
     */
    @Override
    public void setLocation(UserLocationModel userLocationModel) {
        this.location = userLocationModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Reports pending work if any own bit is set, otherwise asks each of the four included
     * bindings in turn. The lock covers only the read of this binding's own bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyState.hasPendingBindings() || this.locationCta.hasPendingBindings() || this.ambassadorCta.hasPendingBindings() || this.statsBar.hasPendingBindings();
    }

    /**
     * Replaces the bits with 262144 alone. Every mask in executeBindings contains that bit, so the
     * next pass recomputes and applies every block. The included bindings are invalidated too
     * before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144;
        }
        this.emptyState.invalidateAll();
        this.locationCta.invalidateAll();
        this.ambassadorCta.invalidateAll();
        this.statsBar.invalidateAll();
        requestRebind();
    }

    /**
     * Gives the super constructor 5 observable field slots and the cast views. The included
     * bindings sit in slots 15 to 18 and the id-only views in slots 19 to 52.
     */
    private OtherUserProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 5, (AmbassadorPopUpBinding) bindings[17], (Barrier) bindings[29], (Barrier) bindings[35], (Barrier) bindings[33], (Barrier) bindings[30], (HapticButton) bindings[5], (Button) bindings[12], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[47], (ClubHorizontalListView) bindings[40], (FloatingActionButton) bindings[20], (ConstraintLayout) bindings[24], (RelativeLayout) bindings[51], (FrameLayout) bindings[25], (FrameLayout) bindings[14], (Group) bindings[42], (Group) bindings[41], (Group) bindings[43], (InterestWidget) bindings[37], (ImageView) bindings[26], (ImageView) bindings[28], (ImageView) bindings[27], (ImageView) bindings[31], (ImageView) bindings[3], (ButtonImageTextBinding) bindings[18], (LinearLayout) bindings[44], (LocationBinding) bindings[16], (BannerBindingBase) bindings[15], (NestedScrollView) bindings[21], (ReadMoreTextView) bindings[9], (ProgressBar) bindings[13], (ProgressBar) bindings[6], (RecyclerView) bindings[10], (LWRecyclerView) bindings[50], (RecyclerView) bindings[39], (RelativeLayout) bindings[19], (ConstraintLayout) bindings[52], (SpecialNoteView) bindings[32], (SwipeRefreshLayout) bindings[0], (Guideline) bindings[23], (TextView) bindings[36], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[46], (TextView) bindings[45], (TextView) bindings[11], (TextView) bindings[49], (TextView) bindings[38], (TextView) bindings[4], (Barrier) bindings[34], (View) bindings[48], (LWProfileBgView) bindings[22], (ImageView) bindings[2]);
        // Included bindings are attached as children so their rebind requests go through this
        // binding.
        this.setContainedBinding(this.ambassadorCta);
        // Clears the tags that mapBindings used to locate these bound views.
        this.hapticButton.setTag(null);
        this.messageButton.setTag(null);
        this.headerLayout.setTag(null);
        this.rightFrame.setTag(null);
        this.arrowImage.setTag(null);
        this.setContainedBinding(this.statsBar);
        this.setContainedBinding(this.locationCta);
        this.setContainedBinding(this.emptyState);
        this.readMoreText.setTag(null);
        this.progressTop.setTag(null);
        this.progressBottom.setTag(null);
        this.feedRecycler.setTag(null);
        this.refreshLayout.setTag(null);
        this.usernameText.setTag(null);
        this.locationText.setTag(null);
        this.bioText.setTag(null);
        this.countText.setTag(null);
        this.shadowImage.setTag(null);
        // Tags the root view with this binding so it can be looked up from that view later.
        this.setRootTag(view);
        // Schedules the first full bind.
        invalidateAll();
    }

    static {
        // 53 slots, matching the count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(53);
        sIncludes = includedLayouts;
        // Three layouts included under the view in slot 1 are placed in slots 15, 16 and 17.
        includedLayouts.setIncludes(1, new String[]{"recommendation_match_card_small", "profile_info_tag_location", "layout_ambassador_cta_new"}, new int[]{15, 16, 17}, new int[]{R.layout.recommendation_match_card_small, R.layout.profile_info_tag_location, R.layout.layout_ambassador_cta_new});
        // One more layout included under the view in slot 14 is placed in slot 18.
        sIncludes.setIncludes(14, new String[]{"layout_follow_request_received"}, new int[]{18}, new int[]{R.layout.layout_follow_request_received});
        // Views that have ids but no expressions are mapped to slots 19 to 52 so they are exposed
        // as fields.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.root_view, 19);
        sViewsWithIds.put(R.id.fab_back_button, 20);
        sViewsWithIds.put(R.id.nestedScrollView, 21);
        sViewsWithIds.put(R.id.view_profile_bg, 22);
        sViewsWithIds.put(R.id.top_guide, 23);
        sViewsWithIds.put(R.id.fl_profile, 24);
        sViewsWithIds.put(R.id.frm_follow_top, 25);
        sViewsWithIds.put(R.id.iv_dm_disabled_icon, 26);
        sViewsWithIds.put(R.id.iv_dm_non_active_icon, 27);
        sViewsWithIds.put(R.id.iv_dm_icon_active, 28);
        sViewsWithIds.put(R.id.barrier, 29);
        sViewsWithIds.put(R.id.barrier_three_dot_menu, 30);
        sViewsWithIds.put(R.id.iv_three_dot_menu, 31);
        sViewsWithIds.put(R.id.special_note_view, 32);
        sViewsWithIds.put(R.id.barrier_image_and_special_note_bottom, 33);
        sViewsWithIds.put(R.id.user_tag_barrier, 34);
        sViewsWithIds.put(R.id.barrierFollowedByBottom, 35);
        sViewsWithIds.put(R.id.tv_interest, 36);
        sViewsWithIds.put(R.id.interest_widget, 37);
        sViewsWithIds.put(R.id.txt_top_posts_title, 38);
        sViewsWithIds.put(R.id.recycler_top_posts, 39);
        sViewsWithIds.put(R.id.club_list_view, 40);
        sViewsWithIds.put(R.id.grp_views_to_hide_when_private_account, 41);
        sViewsWithIds.put(R.id.grp_views_to_hide_when_blocked, 42);
        sViewsWithIds.put(R.id.grp_views_to_hide_when_suspended, 43);
        sViewsWithIds.put(R.id.lin_blocked_msg, 44);
        sViewsWithIds.put(R.id.txt_blocked_title, 45);
        sViewsWithIds.put(R.id.txt_blocked_subtitle, 46);
        sViewsWithIds.put(R.id.cl_content, 47);
        sViewsWithIds.put(R.id.view_divider_private, 48);
        sViewsWithIds.put(R.id.txt_post_title, 49);
        sViewsWithIds.put(R.id.recycler_posts, 50);
        sViewsWithIds.put(R.id.frm_follow_bottom, 51);
        sViewsWithIds.put(R.id.snackbar_container, 52);
    }
}
