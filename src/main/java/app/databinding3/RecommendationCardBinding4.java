/*
 * Binds a recommendation card layout to a RecommendationsModel plus a post title, match percent,
 * journal response and lock label. Each setter stores its value in a superclass field, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and,
 * for each group of views, recomputes only the values whose input bits are set. The profile and
 * short bio inside the recommendation are also observed through updateRegistration, so their
 * property changes arrive in onFieldChange and set bits of their own. invalidateAll sets a bit
 * that every group tests, which forces a full pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.ShortBio;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.LocationFeedTag;
import com.miretra.android.view.widgets.follow.FollowButtonViewProgress;

import java.util.HashMap;
import java.util.Map;

public class RecommendationCardBinding4 extends RecommendationCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource ID rather than by binding tag. Each value is the view's slot in the
     * array mapBindings fills; slots 0 to 13 go to the tagged views the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 14);
        sViewsWithIds.put(com.miretra.android.R.id.clt_card_view, 15);
        sViewsWithIds.put(com.miretra.android.R.id.clt_user_brief, 16);
        sViewsWithIds.put(com.miretra.android.R.id.rlt_user_name, 17);
        sViewsWithIds.put(com.miretra.android.R.id.cl_name, 18);
        sViewsWithIds.put(com.miretra.android.R.id.banner_match_icon, 19);
        sViewsWithIds.put(com.miretra.android.R.id.txt_follow_cta, 20);
        sViewsWithIds.put(com.miretra.android.R.id.view_separator, 21);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_bio_top_post, 22);
        sViewsWithIds.put(com.miretra.android.R.id.llt_lock_state, 23);
        sViewsWithIds.put(com.miretra.android.R.id.iv_blur, 24);
        sViewsWithIds.put(com.miretra.android.R.id.iv_lock, 25);
    }

    private final CardView mCardView;
    /**
     * One bit per input or observed property: 0x1 and 0x2 for a whole profile or short bio, 0x4
     * the recommendation, 0x8 title, 0x10 position, 0x20 journal response, 0x40 subtitle, 0x80 and
     * 0x100 single properties of profile and short bio, and 0x200 full invalidation. It starts at
     * -1, so the binding counts as pending until the constructor's invalidateAll replaces it with
     * 0x200.
     */
    private long mDirtyFlags = -1L;

    public RecommendationCardBinding4(DataBindingComponent bindingComponent, View root) {
        // 26 is the total slot count, matching the indices 0 through 25 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RecommendationCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-object slots: 0 for the profile and 1 for the short bio, the
        // same ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (Barrier) bindings[19], (Barrier) bindings[22], (View) bindings[11], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[16], (CardView) bindings[14], (ImageView) bindings[7], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[23], (LocationFeedTag) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[9], (ConstraintLayout) bindings[17], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (FollowButtonViewProgress) bindings[20], (TextView) bindings[2], (View) bindings[21]);
        // Tagged views have their layout tags cleared once mapped, since the tags only served to
        // locate them.
        this.barrierTop.setTag(null);
        this.avatarImage.setTag(null);
        this.shareIcon.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.locationTag.setTag(null);
        this.metaLayout.setTag(null);
        // Slot 12 is kept only here because the superclass takes no field for it; executeBindings
        // passes it to setLockedState.
        this.mCardView = (CardView) bindings[12];
        this.mCardView.setTag(null);
        this.timeText.setTag(null);
        this.userNameText.setTag(null);
        this.bodyText.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.shareCountText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the profile and 1 for the
        // short bio. Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1:
                return onChangeShortBio((ShortBio) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel ViewModel, int fieldId) {
        // fieldId 0 means the whole profile changed and sets 0x1, which rebinds every
        // profile-dependent view. 110 names one property and sets 0x80, which only the image URL
        // step tests. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShortBio(ShortBio ViewModel, int fieldId) {
        // A whole short bio change sets 0x2, which affects the visibilities and the bio text.
        // Property 6 sets 0x100, which only rebinds the bio text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (98 == variableId) {
            setRecommendations((RecommendationsModel) variable);
        } else if (2 == variableId) {
            setPostTitle((java.lang.String) variable);
        } else if (3 == variableId) {
            setMatchPercent((Integer) variable);
        } else if (118 == variableId) {
            setJournalResponse((com.miretra.android.appdata.dto.JournalAddResponseModel) variable);
        } else if (41 == variableId) {
            setLockLabel((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored in the title field. Bit 0x8 is tested only by the top-post text step, so a new title
     * re-runs that one setContentText call.
     */
    public void setPostTitle(java.lang.String PostTitle) {
        this.title = PostTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stored in the position field. Bit 0x10, like the title, reaches only the top-post text step.
     */
    public void setMatchPercent(java.lang.Integer MatchPercent) {
        this.position = MatchPercent;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Stored in the subtitle field. Bit 0x40 is again tested only by the top-post text step.
     */
    public void setLockLabel(java.lang.String LockLabel) {
        this.subtitle = LockLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so that changes made while binding are kept for the next
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendationsModel recommendationsModel = this.recommendation;
        java.lang.String postTitle = this.title;
        java.lang.Integer matchPercent = this.position;
        com.miretra.android.appdata.dto.JournalAddResponseModel journalResponse = this.journalResponse;
        java.lang.String lockLabel = this.subtitle;
        UserProfileModel profile = null;
        java.lang.String ageWithPrefix = null;
        java.lang.String profileFirstName = null;
        java.lang.String profileImageUrl = null;
        int ageVisibility = 0;
        int locationVisibility = 0;
        java.lang.String lockedStatusLabel = null;
        boolean lockedStatusLocked = false;
        java.lang.Integer recommendationsModelMatch = null;
        int loveMatchVisibility = 0;
        int matchIconVisibility = 0;
        ShortBio shortBio = null;
        java.lang.String shortBioContent = null;
        ShortBio.ShortBioAnswer shortBioAnswers = null;
        HashMap<java.lang.String, java.lang.String> shortBioAnswerText = null;
        boolean shortBioIsNull = false;
        boolean shortBioIsNotNull = false;
        int shortBioVisibility = 0;
        RecommendationsModel.TopPostModel recommendationsModelTopPost = null;
        boolean recommendationsModelTopPostIsNotNull = false;
        int bioDividerVisibility = 0;
        int topPostVisibility = 0;
        java.lang.String topPostTemplateContent = null;
        Map<java.lang.String, java.lang.String> topPostAnswersText = null;
        Map<java.lang.String, java.lang.String> topPostAnswersTaggedUser = null;

        // 0x3ff covers all ten input bits; the higher bits are only ever set in this local copy
        // below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The profile is read for any change to the recommendation, profile or short bio,
            // because the short bio text also receives the profile. updateRegistration moves the
            // observer to the current profile, or drops it when the profile is null.
            if ((dirtyFlags & 0x387L) != 0) {
                // read recommendation.profile
                if (recommendationsModel != null) {
                    profile = recommendationsModel.getProfile();
                }
                updateRegistration(0, profile);

                // 0x205 means a new recommendation, a whole-profile change or full invalidation.
                if ((dirtyFlags & 0x205L) != 0) {
                    java.lang.String profileAgeLabel = null;
                    UserLocationModel profileLocation = null;
                    if (profile != null) {
                        // read recommendation.profile.ageLabel
                        profileAgeLabel = profile.getAgeLabel();
                        // read recommendation.profile.firstName
                        profileFirstName = profile.getFirstName();
                        // read recommendation.profile.location
                        profileLocation = profile.getLocation();
                    }
                    // Built even when the label is missing: a null label yields ", null", but the
                    // view is then GONE because of the empty check. Example: the label "29" gives
                    // ", 29" and the view is shown.
                    ageWithPrefix = ", " + profileAgeLabel;
                    boolean ageLabelEmpty = TextUtils.isEmpty(profileAgeLabel);
                    boolean profileLocationIsNull = profileLocation == null;
                    // These branch bits are recorded only in the local copy and are never written
                    // back to mDirtyFlags.
                    if ((dirtyFlags & 0x205L) != 0) {
                        if (ageLabelEmpty) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x205L) != 0) {
                        if (profileLocationIsNull) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    ageVisibility = ageLabelEmpty ? View.GONE : View.VISIBLE;
                    // INVISIBLE rather than GONE keeps the location tag's space in the layout when
                    // no location is known.
                    locationVisibility = profileLocationIsNull ? View.INVISIBLE : View.VISIBLE;
                }
                // 0x285 adds the single-property bit 0x80, so that profile property change
                // refreshes only the image.
                if ((dirtyFlags & 0x285L) != 0) {
                    if (profile != null) {
                        // read recommendation.profile.profileImageURL
                        profileImageUrl = profile.getProfileImageURL();
                    }
                }
            }
            // Runs only for a new recommendation or full invalidation; match, love match and lock
            // state are plain reads and are not observed.
            if ((dirtyFlags & 0x204L) != 0) {
                boolean recommendationsModelLoveMatch = false;
                RecommendationsModel.LockedStatus recommendationsModelLockedStatus = null;
                if (recommendationsModel != null) {
                    // read recommendation.match
                    recommendationsModelMatch = recommendationsModel.getMatch();
                    // read recommendation.isLoveMatch
                    recommendationsModelLoveMatch = recommendationsModel.isLoveMatch();
                    // read recommendation.lockedStatus
                    recommendationsModelLockedStatus = recommendationsModel.getLockedStatus();
                }
                if ((dirtyFlags & 0x204L) != 0) {
                    if (recommendationsModelLoveMatch) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // The two icons are exclusive: a love match shows avatarImage and hides shareIcon,
                // and otherwise the reverse.
                matchIconVisibility = recommendationsModelLoveMatch ? View.GONE : View.VISIBLE;
                loveMatchVisibility = recommendationsModelLoveMatch ? View.VISIBLE : View.GONE;
                // With no locked status, the label stays null and the lock flag stays false.
                if (recommendationsModelLockedStatus != null) {
                    // read recommendation.lockedStatus.label
                    lockedStatusLabel = recommendationsModelLockedStatus.getLabel();
                    // read recommendation.lockedStatus.isLocked
                    lockedStatusLocked = recommendationsModelLockedStatus.isLocked();
                }
            }
            // 0x27c means the recommendation, title, position, journal response, subtitle or full
            // invalidation, which are all the inputs of the top-post text call.
            if ((dirtyFlags & 0x27cL) != 0) {
                // read recommendation.topPost
                if (recommendationsModel != null) {
                    recommendationsModelTopPost = recommendationsModel.getTopPost();
                }
                FilledContentModel<BlankGeneralModel> topPostData = null;
                if (recommendationsModelTopPost != null) {
                    // read recommendation.topPost.data
                    topPostData = recommendationsModelTopPost.getData();
                }
                Answers topPostAnswers = null;
                BlankGeneralModel topPostTemplate = null;
                if (topPostData != null) {
                    // read recommendation.topPost.data.answers
                    topPostAnswers = topPostData.getAnswers();
                    // read recommendation.topPost.data.template
                    topPostTemplate = topPostData.getTemplate();
                }
                // Each step of the chain allows null and leaves the later values null rather than
                // throwing.
                if (topPostAnswers != null) {
                    // read recommendation.topPost.data.answers.text
                    topPostAnswersText = topPostAnswers.getText();
                    // read recommendation.topPost.data.answers.taggedUser
                    topPostAnswersTaggedUser = topPostAnswers.getTaggedUser();
                }
                // read recommendation.topPost.data.template.content
                topPostTemplateContent = topPostTemplate != null ? topPostTemplate.getContent() : null;
            }
            // 0x307 adds 0x100, so a change to a single short bio property re-reads its content
            // for the text call.
            if ((dirtyFlags & 0x307L) != 0) {
                // read recommendation.shortBio
                if (recommendationsModel != null) {
                    shortBio = recommendationsModel.getShortBio();
                }
                updateRegistration(1, shortBio);
                if (shortBio != null) {
                    // read shortBio.content
                    shortBioContent = shortBio.getContent();
                    // read shortBio.answers
                    shortBioAnswers = shortBio.getAnswers();
                }
                if (shortBioAnswers != null) {
                    // read shortBio.answers.text
                    shortBioAnswerText = shortBioAnswers.getText();
                }
                // Visibility depends only on whether the short bio exists, so single-property
                // changes (0x100) do not reach here.
                if ((dirtyFlags & 0x206L) != 0) {
                    shortBioIsNotNull = shortBio != null;
                    shortBioIsNull = shortBio == null;
                    if ((dirtyFlags & 0x206L) != 0) {
                        // 0x4000 and 0x8000000 mark a missing short bio; they are the bits the
                        // top-post check after this block tests.
                        if (shortBioIsNotNull) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x206L) != 0) {
                        if (shortBioIsNull) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    shortBioVisibility = shortBioIsNull ? View.GONE : View.VISIBLE;
                }
            }
        }
        // the top post only matters for the visibilities when there is no short bio
        if ((dirtyFlags & 0x8004000L) != 0) {
            if (recommendationsModel != null) {
                // read recommendation.topPost
                recommendationsModelTopPost = recommendationsModel.getTopPost();
            }
            // Stays false when a short bio exists, since the top post then has no effect on
            // visibility.
            recommendationsModelTopPostIsNotNull = recommendationsModelTopPost != null;
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // Example: with no short bio and a top post, the divider and userNameText are VISIBLE
            // and timeText is GONE. With a short bio, the divider and timeText are VISIBLE and
            // userNameText is GONE. With neither, all three are GONE.
            boolean shortBioOrTopPost = shortBioIsNotNull ? true : recommendationsModelTopPostIsNotNull;
            boolean topPostWithoutShortBio = shortBioIsNull ? recommendationsModelTopPostIsNotNull : false;
            if ((dirtyFlags & 0x206L) != 0) {
                if (shortBioOrTopPost) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {
                if (topPostWithoutShortBio) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            bioDividerVisibility = shortBioOrTopPost ? View.VISIBLE : View.GONE;
            topPostVisibility = topPostWithoutShortBio ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x206L) != 0) {
            this.barrierTop.setVisibility(bioDividerVisibility);
            this.timeText.setVisibility(shortBioVisibility);
            this.userNameText.setVisibility(topPostVisibility);
        }
        // The lock flag, lock label and match value reach the views only through these adapters,
        // under the same 0x204 condition as their reads.
        if ((dirtyFlags & 0x204L) != 0) {
            this.avatarImage.setVisibility(loveMatchVisibility);
            this.shareIcon.setVisibility(matchIconVisibility);
            AppBindingKt.setLockedState(this.mCardView, lockedStatusLocked);
            TextViewBindingAdapter.setText(this.bodyText, lockedStatusLabel);
            AppBindingKt.setMatchText(this.likeCountText, recommendationsModelMatch);
        }
        if ((dirtyFlags & 0x285L) != 0) {
            AppCompatImageView bookmarkIcon = this.bookmarkIcon;
            // The placeholder drawable is passed each time; a null or empty URL hides the icon.
            ImageBinding.setImageWithPlaceholder(bookmarkIcon, profileImageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkIcon.getContext(), com.miretra.android.R.drawable.ic_add_photo_placeholder));
        }
        // Profile-derived text and visibility; with no profile, the first name is null and the age
        // view is hidden.
        if ((dirtyFlags & 0x205L) != 0) {
            this.locationTag.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.commentCountText, ageWithPrefix);
            this.commentCountText.setVisibility(ageVisibility);
            TextViewBindingAdapter.setText(this.shareCountText, profileFirstName);
            AppBindingKt.bindUserProfile(this.tagText, profile);
        }
        if ((dirtyFlags & 0x307L) != 0) {
            // The short bio text takes the bio answers, the profile and the content. It reruns on
            // short bio or profile changes (0x307), so swapping either object refreshes it.
            AppBindingKt.setContentText(this.timeText, shortBioAnswerText, profile, shortBioContent, false, null, null, null, false, false, false, null, null, null, null,
                    Boolean.TRUE, 3, null);
        }
        if ((dirtyFlags & 0x27cL) != 0) {
            // The top-post call combines the post answers, tagged users, journal response and
            // template content with the separate title, subtitle and position variables.
            AppBindingKt.setContentText(this.userNameText, topPostAnswersText, journalResponse, topPostTemplateContent, false, lockLabel, topPostAnswersTaggedUser, postTitle, false, false, false, null, null, matchPercent, 16, Boolean.TRUE,
                    3, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the constructor finishes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: 0x200 alone is enough, because every step's mask
            // includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Sets 0x4, which every step's mask includes, so a new recommendation rebinds all views and
     * re-registers the profile and short bio observers.
     */
    public void setRecommendations(RecommendationsModel Recommendations) {
        this.recommendation = Recommendations;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is tested only by the top-post text step.
     */
    public void setJournalResponse(JournalAddResponseModel JournalResponse) {
        this.journalResponse = JournalResponse;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

}
