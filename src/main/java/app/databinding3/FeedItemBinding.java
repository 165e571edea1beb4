/*
 * Binds a journal feed entry (filled content, a journal response and a caption) onto a card whose
 * inner layout includes two child bindings, built from the layouts layout_profile_50dp_moments and
 * layout_name_time. Three local observables are tracked: the two included bindings (ids 0 and 1)
 * and the answering user's profile (id 2), and their changes reach onFieldChange and set bits 0x1,
 * 0x2 and 0x4. The setters use 0x8, 0x10 and 0x20, and invalidateAll uses 0x40. executeBindings
 * reads only the getters that the changed bits need, pushes values into the child bindings, sets
 * the icon and the text view, then runs the child bindings in the same pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

@SuppressWarnings("unchecked")
public class FeedItemBinding extends JournalEntryBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Both layouts are included inside the view in slot 1, and their bindings land in slots 4
        // and 5, which the constructor casts to AmbassadorProfileBinding5 and ClubLocationBinding.
        INCLUDES.setIncludes(1, new String[]{"layout_profile_50dp_moments", "layout_name_time"},
                new int[]{4, 5}, new int[]{R.layout.layout_profile_50dp_moments,
                        R.layout.layout_name_time});
        VIEW_IDS = new SparseIntArray();
        // Id-only views take slots 6 to 15.
        VIEW_IDS.put(R.id.group_profile, 6);
        VIEW_IDS.put(R.id.tv_week_title, 7);
        VIEW_IDS.put(R.id.barrier_profile, 8);
        VIEW_IDS.put(R.id.line, 9);
        VIEW_IDS.put(R.id.tv_sample_desc, 10);
        VIEW_IDS.put(R.id.tv_find_friend, 11);
        VIEW_IDS.put(R.id.space_bottom, 12);
        VIEW_IDS.put(R.id.barrier_content, 13);
        VIEW_IDS.put(R.id.barrier_cap, 14);
        VIEW_IDS.put(R.id.userDetailHeaderGroup, 15);
    }

    // views
    private final CardView mboundView0;
    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observables, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (Barrier) bindings[14],
                (Barrier) bindings[13], (Barrier) bindings[8], (ConstraintLayout) bindings[1], (Group) bindings[6], (ImageView) bindings[3], (ClubLocationBinding) bindings[5], (AmbassadorProfileBinding5) bindings[4], (View) bindings[9], (View) bindings[12], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[7], (Group) bindings[15]);
        this.journalLayout.setTag(null);
        this.journalIcon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.journalDate.setTag(null);
        // Makes this binding the parent of each included binding.
        setContainedBinding(this.ambassadorProfile);
        setContainedBinding(this.clubLocation);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 is handled; any other property id returns false and causes no rebind.
     */
    private boolean onChangeProfileMoments(AmbassadorProfileBinding5 userProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameTime(ClubLocationBinding layoutNameTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through updateRegistration(2, ...) in executeBindings; sets 0x4 so the user name and
     * profile are read again.
     */
    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order: 0 and 1 are the included bindings, 2 is the
        // user profile.
        switch (localFieldId) {
            case 0:
                return onChangeProfileMoments((AmbassadorProfileBinding5) object, fieldId);
            case 1:
                return onChangeNameTime((ClubLocationBinding) object, fieldId);
            case 2:
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.clubLocation.setLifecycleOwner(lifecycleOwner);
        this.ambassadorProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setFilledContent((FilledContentModel<BlankGeneralModel>) variable);
        } else if (118 == variableId) {
            setJournalResponse((JournalAddResponseModel) variable);
        } else if (41 == variableId) {
            setCaption((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilledContent(FilledContentModel<BlankGeneralModel> FilledContent) {
        this.mFilledContent = FilledContent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setJournalResponse(JournalAddResponseModel JournalResponse) {
        this.mJournalAddResponse = JournalResponse;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * The caption sets bit 0x20 and feeds both the child bindings' caption setters and
     * setTextWithViewMore.
     */
    public void setCaption(String Caption) {
        this.mJournalTitle = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String multitextCaption = null;
        String templateCategory = null;
        String journalUrl = null;
        Answers journalAnswers = null;
        String journalContent = null;
        Map<String, String> journalText = null;
        int journalVisibility = 0;
        boolean journalCommentAllowed = false;
        String userName = null;
        AnsweredBy answeredBy = null;
        FilledContentModel<BlankGeneralModel> filledContent = this.mFilledContent;
        JournalAddResponseModel journalResponse = this.mJournalAddResponse;
        String caption = this.mJournalTitle;
        long answeredByValue = 0;
        Map<String, String> taggedUser = null;
        String userId = null;
        UserProfileModel userProfile = null;
        BlankGeneralModel journalTemplate = null;
        Media journalMedia = null;

        // 0x7c covers every bit that needs model reads: profile 0x4, content 0x8, response 0x10,
        // caption 0x20 and invalidate 0x40. Within it, 0x48 means content or invalidate, 0x78 adds
        // response and caption, and 0x4c adds profile.
        if ((dirtyFlags & 0x7cL) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (filledContent != null) {
                    answeredByValue = filledContent.getAnsweredAt();
                }
            }
            // Response or caption changes also land here because setTextWithViewMore takes content
            // fields together with them. For example, a caption change alone (0x20) reads the
            // template and answers again but skips the icon URL, which needs 0x48.
            if ((dirtyFlags & 0x78L) != 0) {
                if (filledContent != null) {
                    journalCommentAllowed = filledContent.getCanComment();
                    journalTemplate = filledContent.getTemplate();
                    journalAnswers = filledContent.getAnswers();
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (journalTemplate != null) {
                        templateCategory = journalTemplate.getCategory();
                    }
                    if (journalAnswers != null) {
                        journalMedia = journalAnswers.getMedia();
                    }
                    // Each step checks for null, so a missing answers object, media object or
                    // first media entry leaves the URL null and the icon GONE.
                    MediaObject media0 = null;
                    if (journalMedia != null) {
                        media0 = journalMedia.getAnswer_0();
                    }
                    if (media0 != null) {
                        journalUrl = media0.getUrl();
                    }
                    boolean journalUrlEmpty = TextUtils.isEmpty(journalUrl);
                    if ((dirtyFlags & 0x48L) != 0) {
                        if (journalUrlEmpty) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // For example, a null or empty URL gives GONE, and any other URL gives
                    // VISIBLE.
                    journalVisibility = journalUrlEmpty ? View.GONE : View.VISIBLE;
                }
                if (journalTemplate != null) {
                    journalContent = journalTemplate.getContent();
                }
                if (journalAnswers != null) {
                    journalText = journalAnswers.getText();
                    taggedUser = journalAnswers.getTaggedUser();
                }
            }
            // This block also runs on profile changes, so a changed user profile refreshes the
            // user name without reading the rest of the content again.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (filledContent != null) {
                    answeredBy = filledContent.getAnsweredBy();
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (answeredBy != null) {
                        userId = answeredBy.getUserId();
                    }
                }
                if (answeredBy != null) {
                    userProfile = answeredBy.getProfile();
                }
                // Moves the observation on local id 2 to the current profile, and a null profile
                // removes it. This runs only when 0x4c is set, so a caption-only pass keeps the
                // existing observation.
                updateRegistration(2, userProfile);
                if (userProfile != null) {
                    userName = userProfile.getFullName();
                }

            }
        }
        // The caption needs no reads; it is copied once so that both child bindings get the same
        // value.
        if ((dirtyFlags & 0x60L) != 0) {

            multitextCaption = caption;
        }

        if ((dirtyFlags & 0x48L) != 0) {
            this.journalIcon.setVisibility(journalVisibility);
            ImageBinding.setImageOrHide(this.journalIcon, journalUrl);
            // Passes answeredAt and the answering user's id to the children as they are; a null
            // content gives 0 and null.
            this.clubLocation.setUserId(answeredByValue);
            this.clubLocation.setTitle(userId);
            this.ambassadorProfile.setHeadline(templateCategory);
            this.ambassadorProfile.setBadgeLabel(userId);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.clubLocation.setLocation2(multitextCaption);
            this.ambassadorProfile.setSubheadline(multitextCaption);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.clubLocation.setSubtitle(userName);
            this.ambassadorProfile.setUserProfile(userProfile);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Passes the text map, the response, the content string, the comment permission, the
            // caption and the tagged users, with the remaining parameters fixed to null or false.
            AppBindingKt.setTextWithViewMore(this.journalDate, journalText, journalResponse,
                    journalContent, journalCommentAllowed, caption, taggedUser,
                    null, false, false, false, null,
                    null, null, null, null,
                    null, null);
        }
        // Runs the children after their setters, so the new values take effect in this same pass
        // instead of waiting for the children's own scheduled rebind.
        executeBindingsOn(ambassadorProfile);
        executeBindingsOn(clubLocation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller that checks this
        // binding also sees work pending in its children.
        if (clubLocation.hasPendingBindings()) {
            return true;
        }
        if (ambassadorProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40, which every mask in executeBindings includes, then invalidates both
            // children before scheduling the rebind.
            mDirtyFlags = 0x40L;
        }
        clubLocation.invalidateAll();
        ambassadorProfile.invalidateAll();
        super.requestRebind();
    }
}
