/*
 * Binds a recommendation's profile, its short bio, a banner model and a view-more listener onto a
 * profile layout that embeds a small match card as a nested binding. Most setters store a value,
 * set a bit in dirtyFlags and request a rebind. Changes on the observed bio, and on the profile
 * reached through the recommendation, arrive through onFieldChange and set further bits.
 * executeBindings takes and clears those bits under the lock and derives texts and visibilities
 * only for groups whose mask overlaps them. It pushes them to views and then runs the nested
 * binding. Bit 0x800 means a full refresh and is part of every mask tested there.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.ShortBio;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.ClubHorizontalListView;
import com.miretra.android.view.widgets.LocationFeedTag;

import java.util.HashMap;

public class RecommendationProfileBinding extends UserProfileBinding3 {

    /**
     * Tells mapBindings which slot hosts the included card layout and which slot receives that
     * layout's binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 12 to 30, so mapBindings can hand
     * those views to the constructor too.
     */
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings have to be re-evaluated.
    private long dirtyFlags;

    static {
        // The include goes inside slot 7 (overlayLayout), and its binding lands in slot 11
        // (summaryView).
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(7, new String[]{"recommendation_match_card_small"}, new int[]{11}, new int[]{R.layout.recommendation_match_card_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_recommendation, 12);
        sViewsWithIds.put(R.id.clt_root, 13);
        sViewsWithIds.put(R.id.card_image, 14);
        sViewsWithIds.put(R.id.clt_card_view, 15);
        sViewsWithIds.put(R.id.clt_user_brief, 16);
        sViewsWithIds.put(R.id.cl_name, 17);
        sViewsWithIds.put(R.id.clt_top, 18);
        sViewsWithIds.put(R.id.tv_interest_title, 19);
        sViewsWithIds.put(R.id.interest_widget, 20);
        sViewsWithIds.put(R.id.club_list_view, 21);
        sViewsWithIds.put(R.id.top_posts_title, 22);
        sViewsWithIds.put(R.id.rv_top_posts, 23);
        sViewsWithIds.put(R.id.pgbar, 24);
        sViewsWithIds.put(R.id.tv_block_title, 25);
        sViewsWithIds.put(R.id.tv_block_desc, 26);
        sViewsWithIds.put(R.id.btn_visit_profile, 27);
        sViewsWithIds.put(R.id.grp_block_ui, 28);
        sViewsWithIds.put(R.id.barrier_bottom, 29);
        sViewsWithIds.put(R.id.grp_read_more_ui, 30);
    }

    public RecommendationProfileBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 31-entry array, one entry per slot; the
        // private constructor then casts each entry to its declared view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private RecommendationProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 3 is the number of observable slots this binding can register, matching cases 0 to 2
        // in onFieldChange; each cast must match the view actually found at that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 3
                , (Barrier) bindings[29]
                , (Button) bindings[27]
                , (CardView) bindings[14]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (ClubHorizontalListView) bindings[21]
                , (Group) bindings[28]
                , (Group) bindings[30]
                , (InterestWidget) bindings[20]
                , (AppCompatImageView) bindings[1]
                , (LocationFeedTag) bindings[6]
                , (BannerBindingBase) bindings[11]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[24]
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[23]
                , (ScrollView) bindings[12]
                , (TextView) bindings[22]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[25]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor narrows this to
        // the full-refresh bit 0x800.
        this.dirtyFlags = -1L;
        // Tags are cleared on the views that take binding expressions once mapBindings has located
        // them.
        this.interestsLayout.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.locationTag.setTag((Object) null);
        // Registers the included card binding as a child, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.summaryView);
        this.summaryText.setTag((Object) null);
        this.overlayLayout.setTag((Object) null);
        this.ageText.setTag((Object) null);
        this.heightText.setTag((Object) null);
        this.distanceText.setTag((Object) null);
        this.lastSeenText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.dividerView.setTag((Object) null);
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough, because every mask tested in executeBindings includes it, so
            // all groups are recomputed.
            dirtyFlags = 2048L;
        }
        // The included card keeps its own dirty bits, so it has to be invalidated separately.
        this.summaryView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the short bio and 2 for the
        // profile. Each handler returns true only when it marked something dirty, which is what
        // makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeShortBio((ShortBio) obj, fieldId);
            case 1:
                return onChangeMatchCard((BannerBindingBase) obj, fieldId);
            case 2:
                return onChangeProfile((UserProfileModel) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeMatchCard(BannerBindingBase summaryView, final int fieldId) {
        // Field id 0 is the whole-object change notification; bit 2 is set for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfile(final UserProfileModel profile, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        // Field 110 sets 0x400, which appears only in masks 3725 and 3084, so just the avatar and
        // divider are redone, not the name and age group (2060).
        if(fieldId == 110) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShortBio(final ShortBio shortBio, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        // Field 6 sets 0x200, which lies in mask 2701 but not 2049, so the bio text is rebuilt
        // while bio visibility is left alone.
        if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested card observes with the same lifecycle owner as this binding.
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int id, Object o) {
        // Returns false for any id not listed, telling the caller the variable does not belong to
        // this layout.
        boolean handled = true;
        if(98 == id) {
            this.setRecommendations(((RecommendationsModel)o));
        }
        else if(122 == id) {
            this.setShortBio(((ShortBio)o));
        }
        else if(2 == id) {
            this.setTitle(((String)o));
        }
        else if(3 == id) {
            this.setBadgeCount(((Integer)o));
        }
        else if(91 == id) {
            this.setBannerModel(((LoveMatchBannerModel)o));
        }
        else if(150 == id) {
            this.setViewMoreListener(((PostViewMoreListener)o));
        }
        else if(41 == id) {
            this.setBlockDescription(((String)o));
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setBannerModel(LoveMatchBannerModel bannerModel) {
        // Bit 0x40 appears only in mask 2112, so a new banner model just re-sends setBanner to the
        // card.
        this.mBannerModel = bannerModel;
        synchronized(this) {
            this.dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setBlockDescription(String blockDescription) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read this field.
        this.blockDescription = blockDescription;
    }

    public void setBadgeCount(Integer badgeCount) {
        // Same as setBlockDescription: the count is stored without marking anything dirty.
        this.mBadgeCount = badgeCount;
    }

    @Override
    public void setRecommendations(RecommendationsModel recommendations) {
        this.mRecommendations = recommendations;
        synchronized(this) {
            // Bit 8 sits in masks 3725, 2060, 3084 and 2701, so a new recommendation redoes the
            // profile registration, the name and age texts, the image and the bio text.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setShortBio(ShortBio shortBio) {
        // Moves observation in slot 0 to the new bio and drops the old one, so later changes on
        // this object reach onChangeShortBio.
        this.updateRegistration(0, shortBio);
        this.mShortBio = shortBio;
        synchronized(this) {
            // Bit 1 is in masks 3725, 2701 and 2049, covering bio visibility and the bio text.
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setViewMoreListener(PostViewMoreListener listener) {
        this.mViewMoreListener = listener;
        synchronized(this) {
            // Bit 0x80 is in 3725 and 2701, so the listener only reaches setTextWithViewMore.
            this.dirtyFlags |= 0x80;
        }
        this.notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters running during this pass set bits for
            // the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RecommendationsModel recommendations = this.mRecommendations;
        ShortBio shortBio = this.mShortBio;
        LoveMatchBannerModel loveMatchBannerModel = this.mBannerModel;
        PostViewMoreListener viewMoreListener = this.mViewMoreListener;
        int bioVisibility = 0;
        UserProfileModel profile;
        String firstName;
        String agePlaceholder;
        String readMoreLabel;
        String bioHeader;
        int ageVisibility;
        int locationVisibility;
        int imageVisibility;
        String profileImageUrl;
        // 3725 joins every bit that any profile-derived group needs, so profile is fetched
        // whenever one of them runs; masks 2060, 3084 and 2701 are each subsets of it.
        if((3725 & flags) != 0) {
            if(recommendations != null) {
                profile = recommendations.getProfile();
            }
            else {
                profile = null;
            }
            // Re-pointing slot 2 on every such pass keeps observation on whichever profile the
            // current recommendation holds; a null profile drops it.
            this.updateRegistration(2, profile);
            if((flags & 2060) != 0) {
                String ageLabel;
                UserLocationModel location;
                if(profile != null) {
                    ageLabel = profile.getAgeLabel();
                    firstName = profile.getFirstName();
                    location = profile.getLocation();
                }
                else {
                    ageLabel = null;
                    firstName = null;
                    location = null;
                }
                // Example: ageLabel "27" and first name "Sam" give ", 27", "Read more about Sam"
                // and "Sam's Bio". With an empty label the age text is still built, but it is
                // hidden below.
                agePlaceholder = ", " + ageLabel;
                boolean ageLabelEmpty = TextUtils.isEmpty(ageLabel);
                readMoreLabel = "Read more about " + firstName;
                bioHeader = firstName + "\'s Bio";
                boolean locationMissing = location == null;

                if((flags & 2060) != 0) {
                    flags |= ageLabelEmpty ? 0x8000 : 0x4000;
                }

                if((flags & 2060) != 0) {
                    flags |= locationMissing ? 0x2000 : 0x1000;
                }

                ageVisibility = ageLabelEmpty ? View.GONE : View.VISIBLE;
                locationVisibility = locationMissing ? View.GONE : View.VISIBLE;
            }
            else {
                // These defaults are never pushed to views, because each apply block tests the
                // same mask as the branch that computes its values.
                ageVisibility = View.VISIBLE;
                locationVisibility = View.VISIBLE;
                readMoreLabel = null;
                bioHeader = null;
                firstName = null;
                agePlaceholder = null;
            }
            if((flags & 3084) != 0) {
                if(profile != null) {
                    profileImageUrl = profile.getProfileImageURL();
                }
                else {
                    profileImageUrl = null;
                }
                // A null or empty URL hides dividerView below, while the avatar is still handed
                // the URL.
                boolean isProfileImageEmpty = TextUtils.isEmpty(((CharSequence)profileImageUrl));
                if ((flags & 3084) != 0) {
                    flags |= isProfileImageEmpty ? 0x80000 : 0x40000;
                }
                imageVisibility = isProfileImageEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                imageVisibility = View.VISIBLE;
                profileImageUrl = null;
            }
        }
        else {
            ageVisibility = View.VISIBLE;
            locationVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            profile = null;
            readMoreLabel = null;
            bioHeader = null;
            firstName = null;
            agePlaceholder = null;
            profileImageUrl = null;
        }

        String summaryText;
        HashMap<String, String> shortBioAnswers;
        // 2701 covers the bio, the profile, the recommendation and the listener, because
        // setTextWithViewMore takes all of them.
        if((flags & 2701) != 0) {
            if((flags & 2049) != 0) {
                boolean shortBioMissing = shortBio == null;
                if((flags & 2049) != 0) {
                    flags |= shortBioMissing ? 0x20000 : 0x10000;
                }
                // bioVisibility starts as 0, which is View.VISIBLE, so only a missing bio changes
                // it.
                if(shortBioMissing) {
                    bioVisibility = View.GONE;
                }
            }

            ShortBio.ShortBioAnswer answers;
            if(shortBio != null) {
                summaryText = shortBio.getContent();
                answers = shortBio.getAnswers();
            }
            else {
                answers = null;
                summaryText = null;
            }

            if(answers != null) {
                shortBioAnswers = answers.getText();
            }
            else {
                shortBioAnswers = null;
            }
        }
        else {
            bioVisibility = View.VISIBLE;
            summaryText = null;
            shortBioAnswers = null;
        }

        if((3084 & flags) != 0) {
            // The avatar is loaded as a rounded image with size argument 16, and the divider's
            // visibility follows whether that URL is empty.
            ImageBinding.setRoundedImageSized(this.avatarImage, profileImageUrl, 16);
            this.dividerView.setVisibility(imageVisibility);
        }

        if((2060 & flags) != 0) {
            // heightText gets the bio header, distanceText the first name and lastSeenText the
            // read-more label; footerText gets initials from the whole profile, which may be null
            // here.
            this.locationTag.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.ageText, agePlaceholder);
            this.ageText.setVisibility(ageVisibility);
            TextViewBindingAdapter.setText(this.heightText, bioHeader);
            TextViewBindingAdapter.setText(this.distanceText, firstName);
            TextViewBindingAdapter.setText(this.lastSeenText, readMoreLabel);
            AppBindingKt.setUserInitials(this.footerText, profile);
        }

        if((2112 & flags) != 0) {
            this.summaryView.setBanner(loveMatchBannerModel);
        }

        if((flags & 2049) != 0) {
            // A missing bio hides both the bio body and the header that heightText shows.
            this.summaryText.setVisibility(bioVisibility);
            this.heightText.setVisibility(bioVisibility);
        }

        if((flags & 2701) != 0) {
            // The text is built from the answers map and the bio content together with the profile
            // and the listener; the remaining literal arguments are passed as given.
            AppBindingKt.setTextWithViewMore(this.summaryText, shortBioAnswers, profile, summaryText, false, null, null, null, false, false, true, viewMoreListener, null, null, null, null, 3, R.color.color_757575);
        }

        // Runs on every pass, so the included card applies its own pending changes, including a
        // banner just set above, within this same pass.
        ViewDataBinding.executeBindingsOn(this.summaryView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding or the nested card has dirty bits.
        return this.summaryView.hasPendingBindings();
    }

}
