/*
 * Renders one answer card from a FilledContentModel, a viewer event and a state key. Each setter
 * stores its value, raises its own dirty bit and requests a rebind. executeBindings swaps the bits
 * out under the instance lock, derives visibility, text and media values from the content, and
 * writes them into the card's views and into two included layouts. The included bindings are
 * registered in the constructor and receive this binding's invalidation, pending check and
 * lifecycle owner, and their own pending bindings run at the end of each pass. The answerer's
 * profile is observed through registration slot 0, so its change notifications re-run the
 * profile-dependent bindings.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import analytics4.UserProfileClickedEvent;

import app.binding.AppBindingKt;
import app.binding.AppUtils;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.UbuntuByInfo;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;
import java.util.Objects;

public class MomentDetailBinding extends JournalBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Field bits: 0x1 profile changed, 0x2 and 0x4 from observer slots 1 and 2, 0x8 filled
     * content, 0x10 viewer, 0x40 state key, 0x80 full refresh. Higher bits are only added to the
     * local copy during a pass.
     */
    private long dirtyFlags = -1L;
    private final CardView cardView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Both included layouts sit inside the view at index 1 and are bound to indexes 13 and 14
        // of the bindings array.
        sIncludes.setIncludes(1,
                new String[]{"layout_profile_52dp_moments", "layout_name_time_with_club"},
                new int[]{13, 14}, new int[]{R.layout.layout_profile_52dp_moments, R.layout.layout_name_time_with_club});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_profile, 15);
        sViewsWithIds.put(R.id.tv_week_title, 16);
        sViewsWithIds.put(R.id.barrier_profile, 17);
        sViewsWithIds.put(R.id.iv_setting_other_new, 18);
        sViewsWithIds.put(R.id.barrier_content, 19);
        sViewsWithIds.put(R.id.barrier_cap, 20);
        sViewsWithIds.put(R.id.et_add_comment, 21);
        sViewsWithIds.put(R.id.emoji_for_logged_user, 22);
        sViewsWithIds.put(R.id.tv_emoji_count, 23);
        sViewsWithIds.put(R.id.otherUserEmojiGroup, 24);
        sViewsWithIds.put(R.id.barrier_buttons, 25);
        sViewsWithIds.put(R.id.recycler_view_comments, 26);
        sViewsWithIds.put(R.id.userDetailHeaderGroup, 27);
        sViewsWithIds.put(R.id.direct_share_container, 28);
        sViewsWithIds.put(R.id.instagram_feed, 29);
        sViewsWithIds.put(R.id.instagram_story, 30);
        sViewsWithIds.put(R.id.whatsapp_share, 31);
        sViewsWithIds.put(R.id.mail_share, 32);
        sViewsWithIds.put(R.id.other_share, 33);
    }

    public MomentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty-four views are collected: indexes 15 to 33 through the ids above, 13 and 14 from
        // the includes, and the rest through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private MomentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (Barrier) bindings[25]
                , (Barrier) bindings[20]
                , (Barrier) bindings[19]
                , (Barrier) bindings[17]
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[28]
                , (LinearLayout) bindings[22]
                , (ImageView) bindings[21]
                , (Group) bindings[15]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[29]
                , (ImageView) bindings[30]
                , (ImageView) bindings[3]
                , (ImageView) bindings[18]
                , (LocationFeedBinding2) bindings[14]
                , (ProfileStreakBinding7) bindings[13]
                , (ImageView) bindings[32]
                , (ImageView) bindings[33]
                , (Group) bindings[24]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[23]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (Group) bindings[27]
                , (ImageView) bindings[31]
        );
        this.dateText.setTag(null);
        this.audioIcon.setTag(null);
        this.locationIcon.setTag(null);
        this.tagIcon.setTag(null);
        this.starIcon.setTag(null);
        this.weatherIcon.setTag(null);
        this.sleepIcon.setTag(null);
        this.editIcon.setTag(null);
        this.videoIcon.setTag(null);
        // Registers the two included bindings as children of this one.
        setContainedBinding(this.headerView);
        setContainedBinding(this.footerView);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.countText.setTag(null);
        this.contentText.setTag(null);
        this.wordCountText.setTag(null);
        setRootTag(root);

        // The card starts with a full refresh, so the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough for a full refresh because every mask tested in executeBindings
            // includes it, except 0x100, which the pass sets itself.
            dirtyFlags = 0x80L;
        }
        // The children are invalidated too, so a full refresh also reaches the header and footer
        // layouts.
        footerView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the whole card.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 98, 147, 118 and 41 route to their setters. An unknown id returns false.
        if (98 == variableId) {
            setFilledContent((FilledContentModel<BlankGeneralModel>) variable);
        } else if (147 == variableId) {
            setViewer((UserProfileClickedEvent) variable);
        } else if (118 == variableId) {
            setJournalResponse((JournalAddResponseModel) variable);
        } else if (41 == variableId) {
            setStateKey((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setJournalResponse(JournalAddResponseModel JournalAddResponseModel) {

        this.journalAdd = JournalAddResponseModel;
    }

    public void setFilledContent(FilledContentModel<BlankGeneralModel> filledContent) {

        this.dailyContent = filledContent;
        synchronized (this) {
            // Bit 0x8 drives nearly every derived value in executeBindings.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setViewer(UserProfileClickedEvent viewer) {

        this.viewModel = viewer;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setStateKey(String stateKey) {

        this.dailyTitle = stateKey;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes, so they observe with the same owner as this
        // card.
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the answerer profile registered in executeBindings. Slots 1 and 2 set bits 0x2
        // and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1:
                return onChangeLikeState((ProfileStreakBinding7) object, fieldId);
            case 2:
                return onChangeCommentsState((LocationFeedBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel object, int fieldId) {
        // Only a notification with field id 0 marks the profile dirty. Other field ids return
        // false without queuing a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLikeState(ProfileStreakBinding7 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentsState(LocationFeedBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are read and cleared in one locked step. Bits that setters add during the pass
        // land in the field and trigger the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilledContentModel<BlankGeneralModel> dailyContent = this.dailyContent;
        UserProfileClickedEvent viewModel = this.viewModel;
        String dailyTitle = this.dailyTitle;
        int settingVisibility = 0;
        boolean answeredEdited = false;
        long answeredAt = 0;
        boolean ubuntuByMissing = false;
        String ubuntuByMessage = null;
        boolean ubuntuByMessageEmpty = false;
        int ubuntuByMessageVisibility = 0;
        String mediaUrl = null;
        String mediaCaption = null;
        int mediaVisibility = 0;
        int mediaCaptionVisibility = 0;
        String answeredUserId = null;
        UserProfileModel answeredProfile = null;
        AmbassadorModel answeredAmbassador = null;
        UserLocationModel answeredLocation = null;
        String answeredFirstName = null;
        String templateCategory = null;
        String templateContent = null;
        Map<String, String> answersText = null;

        // Example: setStateKey alone gives 0x40. That enters this block but matches neither 0x89
        // nor 0x88, so nothing here is recomputed; only the emoji-hiding calls and the header city
        // and footer name updates below run.
        if ((dirtyFlags & 0xc9L) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                AnsweredBy answered = dailyContent != null ? dailyContent.getAnsweredBy() : null;
                if ((dirtyFlags & 0x88L) != 0) {
                    answeredUserId = answered != null ? answered.getUserId() : null;
                    // the settings icon is only shown on the current user's own answer
                    boolean ownAnswer = Objects.equals(answeredUserId, AppUtils.getUserIdentifier());
                    if ((dirtyFlags & 0x88L) != 0) {
                        if (ownAnswer) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    settingVisibility = ownAnswer ? View.VISIBLE : View.GONE;
                }
                answeredProfile = answered != null ? answered.getProfile() : null;
                // Moves registration slot 0 onto the current profile, so later notifications from
                // it set bit 0x1 through onChangeProfile. A null profile leaves the slot observing
                // nothing.
                updateRegistration(0, answeredProfile);
                // Ambassador, location and first name stay null when the content, its answerer or
                // the profile is null.
                if (answeredProfile != null) {
                    answeredAmbassador = answeredProfile.getAmbassador();
                    answeredLocation = answeredProfile.getLocation();
                    answeredFirstName = answeredProfile.getFirstName();
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                UbuntuByInfo ubuntuBy = null;
                BlankGeneralModel template = null;
                Answers answers = null;
                // With null content, edited stays false, answeredAt stays 0, and ubuntuBy,
                // template and answers stay null. The dependent texts then become null and their
                // views are hidden below.
                if (dailyContent != null) {
                    answeredEdited = dailyContent.isEdited();
                    answeredAt = dailyContent.getAnsweredAt();
                    ubuntuBy = dailyContent.getUbuntuBy();
                    template = dailyContent.getTemplate();
                    answers = dailyContent.getAnswers();
                }
                ubuntuByMissing = ubuntuBy == null;
                if ((dirtyFlags & 0x88L) != 0) {
                    if (ubuntuByMissing) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                ubuntuByMessage = ubuntuBy != null ? ubuntuBy.getMessage() : null;
                if (template != null) {
                    templateCategory = template.getCategory();
                    templateContent = template.getContent();
                }
                Media media = null;
                if (answers != null) {
                    answersText = answers.getText();
                    media = answers.getMedia();
                }
                // Only the first media answer is used. Its URL decides whether the video icon
                // shows, and its caption fills countText.
                MediaObject firstMedia = media != null ? media.getAnswer_0() : null;
                if (firstMedia != null) {
                    mediaUrl = firstMedia.getUrl();
                    mediaCaption = firstMedia.getCaption();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing media object, a
                // null URL and an empty URL all hide the icon.
                boolean mediaUrlEmpty = TextUtils.isEmpty(mediaUrl);
                boolean mediaCaptionEmpty = TextUtils.isEmpty(mediaCaption);

                if ((dirtyFlags & 0x88L) != 0) {
                    dirtyFlags |= mediaUrlEmpty ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    dirtyFlags |= mediaCaptionEmpty ? 0x8000L : 0x4000L;
                }
                mediaVisibility = mediaUrlEmpty ? View.GONE : View.VISIBLE;
                mediaCaptionVisibility = mediaCaptionEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Bit 0x100 exists only in this local copy and is set above only when ubuntuBy is present,
        // so the message's emptiness is tested only in that case.
        if ((dirtyFlags & 0x100L) != 0) {
            ubuntuByMessageEmpty = TextUtils.isEmpty(ubuntuByMessage);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A missing ubuntuBy counts as an empty message. Examples: ubuntuBy present with
            // message "" gives GONE, and message "Hi" gives VISIBLE.
            if (ubuntuByMissing) {
                ubuntuByMessageEmpty = true;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= ubuntuByMessageEmpty ? 0x800L : 0x400L;
            }
            ubuntuByMessageVisibility = ubuntuByMessageEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // These three icons also depend on the state key, so they rerun on 0x40 as well as on
            // content changes.
            AppBindingKt.hideIfOwnEmoji(this.audioIcon, dailyContent, "EJ-2", dailyTitle);
            AppBindingKt.hideIfOwnEmoji(this.tagIcon, dailyContent, "EJ-3", dailyTitle);
            AppBindingKt.hideIfOwnEmoji(this.weatherIcon, dailyContent, "EJ-1", dailyTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // These calls use the same codes as above but rerun only on a content change or a full
            // refresh.
            AppBindingKt.showEmojiDelayed(this.locationIcon, dailyContent, "EJ-2");
            AppBindingKt.showEmojiDelayed(this.starIcon, dailyContent, "EJ-3");
            AppBindingKt.showEmojiDelayed(this.sleepIcon, dailyContent, "EJ-1");
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The values from the 0x88 block are applied here under the same condition, so they
            // are always freshly computed when written.
            this.editIcon.setVisibility(settingVisibility);
            this.videoIcon.setVisibility(mediaVisibility);
            ImageBinding.setImageOrHide(this.videoIcon, mediaUrl);
            this.headerView.setLocationEnabled(answeredEdited);
            this.headerView.setLocationId(answeredAt);
            this.headerView.setLocationSubtitle(answeredUserId);
            this.footerView.setDisplayName(templateCategory);
            this.footerView.setHeadline(answeredUserId);
            TextViewBindingAdapter.setText(this.countText, mediaCaption);
            this.countText.setVisibility(mediaCaptionVisibility);
            AppBindingKt.setTruncatedAnswerText(this.contentText, templateContent, answersText, "", 1);
            TextViewBindingAdapter.setText(this.wordCountText, ubuntuByMessage);
            this.wordCountText.setVisibility(ubuntuByMessageVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The state key is written to both included layouts whenever it changes.
            this.headerView.setLocationCity(dailyTitle);
            this.footerView.setName(dailyTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // This mask includes 0x1, so a profile notification refreshes these four values
            // without recomputing the 0x88 values.
            this.headerView.setLocationTitle(answeredFirstName);
            this.headerView.setLocation(answeredLocation);
            this.footerView.setAmbassador(answeredAmbassador);
            this.footerView.setUserProfile(answeredProfile);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The viewer event goes only to the footer, on 0x10 or a full refresh.
            this.footerView.setStatus(viewModel);
        }
        // Runs the includes' pending bindings now, after their setters were called above, so the
        // header and footer update in the same pass.
        ViewDataBinding.executeBindingsOn(footerView);
        ViewDataBinding.executeBindingsOn(headerView);
    }
}
