/*
 * Binds a DeeplinkCardModel to a card layout that contains two included layouts, and keeps the
 * profile inside the card's post under observation. setDeeplinkCard sets bit 0x8, invalidateAll
 * sets 0x10, and a change reported by the observed profile sets 0x1. executeBindings turns these
 * bits into text, visibility and image updates on the parent's views and into property calls on
 * the two included bindings, then runs those bindings. The lifecycle owner, pending-binding checks
 * and full invalidation are passed down to both included bindings.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.DeeplinkCardModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

public class DailyDeeplinkBinding extends DeeplinkCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5, the container, holds two included layouts whose bindings land in slots 10 and
        // 11; 19 is the total slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(5, new String[] {"layout_profile_50dp_moments", "layout_name_time"}
            , new int[] {10, 11}
            , new int[] {R.layout.layout_profile_50dp_moments, R.layout.layout_name_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_info, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.barrierEnd, 14);
        sViewsWithIds.put(R.id.guidelineStart, 15);
        sViewsWithIds.put(R.id.line_divider, 16);
        sViewsWithIds.put(R.id.group_profile, 17);
        sViewsWithIds.put(R.id.barrier_content, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits 0x1, 0x2 and 0x4 come from the observed-field callbacks, 0x8 from setDeeplinkCard and
     * 0x10 from invalidateAll. Higher bits are ORed only into the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DailyDeeplinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DailyDeeplinkBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 3 is the number of observable field slots, matching the three localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (Barrier) bindings[18]
            , (Barrier) bindings[14]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (Group) bindings[17]
            , (Guideline) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ClubLocationBinding) bindings[11]
            , (AmbassadorProfileBinding5) bindings[10]
            , (View) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Clears binding tags on the tag-located views; the id-only views at slots 12 to 18 are
        // not touched.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.thumbView.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.badgeView);
        setContainedBinding(this.progressView);
        // The root view has no field in the parent class, so it is kept here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.bodyText.setTag(null);
        this.ctaText.setTag(null);
        this.timeText.setTag(null);
        this.tagText.setTag(null);
        this.footerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner appBindingComponent) {
        // Forwards the owner to both included bindings after setting it on this one.
        super.setLifecycleOwner(appBindingComponent);
        this.progressView.setLifecycleOwner(appBindingComponent);
        this.badgeView.setLifecycleOwner(appBindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setDeeplinkCard((DeeplinkCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // Only fieldId 0 sets the profile bit; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AmbassadorProfileBinding5 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(ClubLocationBinding ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. In executeBindings only slot 0 is
        // registered, with the current profile.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1 :
                return onChangeViewModel((AmbassadorProfileBinding5) object, fieldId);
            case 2 :
                return onChangeItemModel((ClubLocationBinding) object, fieldId);
        }
        return false;
    }

    public void setDeeplinkCard(@Nullable DeeplinkCardModel DeeplinkCard) {
        this.deeplinkCard = DeeplinkCard;
        synchronized(this) {
            // Bit 0x8 drives every block under masks 0x18 and 0x19 in executeBindings.
            mDirtyFlags |= 0x8L;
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
        // localize variables for thread safety
        // deeplinkCard
        DeeplinkCardModel deeplinkCard = this.deeplinkCard;
        // deeplinkCard.description
        String deeplinkCardDescription = null;
        // deeplinkCard.bannerType
        String deeplinkCardBannerType = null;
        // deeplinkCard.badge
        String deeplinkCardBadge = null;
        // deeplinkCard.title
        String deeplinkCardTitle = null;
        // deeplinkCard.cta
        String deeplinkCardCta = null;
        boolean deeplinkCardCtaIsNullOrEmpty = false;
        int bannerTypeVisibility = 0;
        int badgeVisibility = 0;
        int titleVisibility = 0;
        // deeplinkCard.post
        DeeplinkCardModel.Post post = null;
        // deeplinkCard.post.data
        FilledContentModel<BlankGeneralModel> postData = null;
        // deeplinkCard.post.data.answeredBy
        AnsweredBy answeredBy = null;
        // deeplinkCard.post.data.answeredBy.profile
        UserProfileModel profile = null;
        // profile.getFullName()
        String profileGetFullName = null;
        String answeredByGetUserId = null;
        AmbassadorModel ambassador = null;
        // deeplinkCard.post.data.template
        BlankGeneralModel template = null;
        Answers answers = null;
        long answeredAt = 0L;
        String templateCategory = null;
        String templateContent = null;
        Map<String, String> answersTaggedUser = null;
        Media media = null;
        Map<String, String> answersText = null;
        // media.answer_0
        MediaObject mediaObject = null;
        String mediaObjectCaption = null;
        String mediaObjectUrl = null;
        int captionVisibility = 0;
        int thumbViewVisibility = 0;
        String actionTextText = null;

        // 0x19 is the card bit, the full-rebind bit or the profile bit. The profile path below is
        // recomputed in all three cases, while the card's own fields are read only under 0x18.
        if ((dirtyFlags & 0x19L) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                if (deeplinkCard != null) {
                    deeplinkCardDescription = deeplinkCard.getDescription();
                    deeplinkCardBannerType = deeplinkCard.getBannerType();
                    deeplinkCardBadge = deeplinkCard.getBadge();
                    deeplinkCardTitle = deeplinkCard.getTitle();
                    deeplinkCardCta = deeplinkCard.getCta();
                }

                boolean deeplinkCardBannerTypeIsNullOrEmpty = TextUtils.isEmpty(deeplinkCardBannerType);
                boolean deeplinkCardBadgeIsNullOrEmpty = TextUtils.isEmpty(deeplinkCardBadge);
                boolean deeplinkCardTitleIsNullOrEmpty = TextUtils.isEmpty(deeplinkCardTitle);
                deeplinkCardCtaIsNullOrEmpty = TextUtils.isEmpty(deeplinkCardCta);
                if ((dirtyFlags & 0x18L) != 0) {
                    // These branch bits record which side of each empty check was taken. They go
                    // only into the local snapshot, never back into mDirtyFlags.
                    dirtyFlags |= deeplinkCardBannerTypeIsNullOrEmpty ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= deeplinkCardBadgeIsNullOrEmpty ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= deeplinkCardTitleIsNullOrEmpty ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= deeplinkCardCtaIsNullOrEmpty ? 0x4000L : 0x2000L;
                }
                // TextUtils.isEmpty treats null and "" alike, so, for example, a null badge and an
                // empty badge both give GONE.
                bannerTypeVisibility = (deeplinkCardBannerTypeIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE);
                badgeVisibility = (deeplinkCardBadgeIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE);
                titleVisibility = (deeplinkCardTitleIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE);
            }

                // The chain is walked null-safely, so a card with no post, no data or no
                // answeredBy leaves profile null.
                post = (deeplinkCard != null) ? (deeplinkCard.getPost()) : (null);
                postData = (post != null) ? (post.getData()) : (null);
                answeredBy = (postData != null) ? (postData.getAnsweredBy()) : (null);
                profile = (answeredBy != null) ? (answeredBy.getProfile()) : (null);
                // Observes the current profile at slot 0 and replaces whatever object an earlier
                // pass registered there.
                updateRegistration(0, profile);
                profileGetFullName = (profile != null) ? (profile.getFullName()) : (null);

            // userId and ambassador are read only when the card bit or the full-rebind bit is set.
            // A profile-only change leaves them null, but the views that use them are skipped in
            // that case too.
            if ((dirtyFlags & 0x18L) != 0 && answeredBy != null) {
                answeredByGetUserId = answeredBy.getUserId();
                ambassador = answeredBy.getAmbassador();
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (postData != null) {
                    template = postData.getTemplate();
                    answers = postData.getAnswers();
                    answeredAt = postData.getAnsweredAt();
                }
                if (template != null) {
                    templateCategory = template.getCategory();
                    templateContent = template.getContent();
                }
                if (answers != null) {
                    answersTaggedUser = answers.getTaggedUser();
                    media = answers.getMedia();
                    answersText = answers.getText();
                }
                // Only the object returned by getAnswer_0 feeds the thumbnail and the caption.
                mediaObject = (media != null) ? (media.getAnswer_0()) : (null);
                if (mediaObject != null) {
                    mediaObjectCaption = mediaObject.getCaption();
                    mediaObjectUrl = mediaObject.getUrl();
                }

                boolean mediaObjectCaptionIsNullOrEmpty = TextUtils.isEmpty(mediaObjectCaption);
                boolean mediaObjectUrlIsNullOrEmpty = TextUtils.isEmpty(mediaObjectUrl);
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= mediaObjectCaptionIsNullOrEmpty ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= mediaObjectUrlIsNullOrEmpty ? 0x10000L : 0x8000L;
                }
                captionVisibility = (mediaObjectCaptionIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE);
                // For example, a media object with a URL and a null caption gives a visible
                // thumbnail and a GONE bodyText.
                thumbViewVisibility = (mediaObjectUrlIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // A null or empty cta falls back to the fixed label "View All Posts": cta "" gives that
        // label, while cta "Open" gives "Open".
        if ((dirtyFlags & 0x18L) != 0) {
                // read deeplinkCard.cta.isNullOrEmpty() ? "View All Posts" : deeplinkCard.cta
                actionTextText = (deeplinkCardCtaIsNullOrEmpty) ? ("View All Posts") : (deeplinkCardCta);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The resolved action label is shown in titleText.
            TextViewBindingAdapter.setText(this.titleText, actionTextText);
            this.thumbView.setVisibility(thumbViewVisibility);
            ImageBinding.setImage(this.thumbView, mediaObjectUrl);
            this.badgeView.setUserId(answeredAt);
            this.badgeView.setTitle(answeredByGetUserId);
            this.progressView.setAmbassador(ambassador);
            this.progressView.setHeadline(templateCategory);
            this.progressView.setBadgeLabel(answeredByGetUserId);
            TextViewBindingAdapter.setText(this.headerText, deeplinkCardBadge);
            this.headerText.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.bodyText, mediaObjectCaption);
            this.bodyText.setVisibility(captionVisibility);
            // ctaText is filled by setAnswerText from the answers' text map, the template content
            // and the tagged-user map, with every other argument fixed.
            AppBindingKt.setAnswerText(this.ctaText, answersText, null, templateContent, false, "", answersTaggedUser, null,
                    false, false, false, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.timeText, deeplinkCardDescription);
            this.tagText.setVisibility(bannerTypeVisibility);
            TextViewBindingAdapter.setText(this.footerText, deeplinkCardTitle);
            this.footerText.setVisibility(titleVisibility);
        }
        // These constant values are pushed only on a full rebind (0x10), not on card changes. They
        // are therefore set once after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.badgeView.setLocation2("");
            this.badgeView.setVisible((java.lang.Boolean.FALSE));
            this.progressView.setSubheadline("");
        }
        // The values that depend on the profile are also refreshed on a profile-only change, so an
        // observed profile update reaches the included bindings without the rest of the card being
        // read again.
        if ((dirtyFlags & 0x19L) != 0) {

            this.badgeView.setSubtitle(profileGetFullName);
            this.progressView.setUserProfile(profile);
        }
        // Runs the included bindings after their properties were set above, so those values reach
        // the included views in this same pass.
        executeBindingsOn(progressView);
        executeBindingsOn(badgeView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts as pending for this one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (badgeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask checked in executeBindings includes 0x10, so this one bit selects
                // every update block there.
                mDirtyFlags = 0x10L;
        }
        progressView.invalidateAll();
        badgeView.invalidateAll();
        requestRebind();
    }

}
