/*
 * Binds a journal post list item. Each setter stores a value, ORs one bit into a dirty mask and
 * requests a rebind. executeBindings later reads and clears that mask under the instance lock and
 * reruns only the view updates whose mask overlaps it. The bits are 1 for the observed
 * answer-author profile, 2 and 4 for the two included layouts, 8 view model, 16 editable, 32
 * listener, 64 display text, 128 content, 256 journal, 512 streak and 1024 full invalidate. Most
 * displayed values come from the content model and are pushed into the post's views and into the
 * included statsView and streakView, which are invalidated, checked and executed together with
 * this binding.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.AppUtils;
import app.binding.ImageBinding;

import analytics4.UserProfileClickedEvent;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.appdata.dto.response.daily.Widget;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.follow.FollowViewProgress;

import java.util.Map;

public class JournalPostItemBinding extends DailyJournalBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    @Bindable
    protected String title;

    @Bindable
    protected Boolean liked;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected String subtitle;

    /**
     * Only read as an input to the view-more text; changing it sets bit 256, which lies inside the
     * 0x5f0 mask that reruns that text.
     */
    @Bindable
    protected JournalAddResponseModel journalResponse;

    /**
     * Holds the value given to setDisplayText. It feeds the own-emoji hiding, the names in both
     * included bindings and the view-more text.
     */
    @Bindable
    protected String description;

    @Bindable
    protected PostViewMoreListener viewMoreListener;

    public JournalPostItemBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 39 view slots. Slots 14 and 15 are the included layouts, and slots 16 to 38
        // come from the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDES, VIEW_IDS));
    }

    private JournalPostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed slots that onFieldChange distinguishes:
        // profile, streak binding and location binding.
        super(bindingComponent, root, 3, (Barrier) bindings[35], (Barrier) bindings[26], (Barrier) bindings[25], (Barrier) bindings[21], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[0], (LinearLayout) bindings[30], (ImageView) bindings[28], (Group) bindings[20], (Guideline) bindings[17], (Guideline) bindings[16], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[19], (ImageView) bindings[23], (ImageView) bindings[3], (LocationFeedBinding2) bindings[15], (ProfileStreakBinding7) bindings[14], (LinearLayout) bindings[22], (ConstraintLayout) bindings[18], (Group) bindings[34], (RecyclerView) bindings[37], (TextView) bindings[6], (View) bindings[33], (TextView) bindings[29], (TextView) bindings[4], (TextView) bindings[31], (TextView) bindings[1], (FollowViewProgress) bindings[24], (TextView) bindings[2], (Group) bindings[38], (View) bindings[32], (View) bindings[36]);
        this.bodyLayout.setTag(null);
        this.overlayImage1.setTag(null);
        this.overlayImage2.setTag(null);
        this.overlayImage3.setTag(null);
        this.overlayImage4.setTag(null);
        this.overlayImage5.setTag(null);
        this.overlayImage6.setTag(null);
        this.overlayImage7.setTag(null);
        this.overlayImage8.setTag(null);
        this.overlayImage11.setTag(null);
        // Registers both included bindings as children of this one.
        this.setContainedBinding(this.streakView);
        this.setContainedBinding(this.statsView);
        this.captionText.setTag(null);
        this.commentCountText.setTag(null);
        this.timestampText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 mask with 1024, invalidates both children and schedules the
        // first full pass.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the profile registered in executeBindings; slots 1 and 2 are the included
        // bindings. Each maps to its own dirty bit below.
        switch (localFieldId) {
            case 0:
                return this.onChangeUserProfile((UserProfileModel) object, fieldId);
            case 1:
                return this.onChangeProfileMoments((ProfileStreakBinding7) object, fieldId);
            case 2:
                return this.onChangeNameTimeWithClub((LocationFeedBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserProfile(UserProfileModel object, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id returns false, so no rebind is
        // scheduled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeProfileMoments(ProfileStreakBinding7 object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeNameTimeWithClub(LocationFeedBinding2 object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so both included bindings follow the same owner as this
        // one.
        this.statsView.setLifecycleOwner(lifecycleOwner);
        this.streakView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable ids map to setters: 147 view model, 77 editable, 150 listener, 41 display text,
        // 98 content, 118 journal and 112 streak. An unknown id returns false.
        if (147 == variableId) {
            this.setViewModel((UserProfileClickedEvent) variable);
        } else if (77 == variableId) {
            this.setEditable((Boolean) variable);
        } else if (150 == variableId) {
            this.setListener((PostViewMoreListener) variable);
        } else if (41 == variableId) {
            this.setDisplayText((String) variable);
        } else if (98 == variableId) {
            this.setContent((FilledContentModel) variable);
        } else if (118 == variableId) {
            this.setJournalModel((JournalAddResponseModel) variable);
        } else if (112 == variableId) {
            this.setStreak((ProfileStreak) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setDisplayText(String displayText) {
        this.description = displayText;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setEditable(Boolean editable) {
        // The editable value is kept in the enabled field and is unboxed only when the view-more
        // text is rebuilt.
        this.enabled = editable;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed inside the lock, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserProfileClickedEvent viewModel = this.profileModel;
        Boolean editableValue = this.enabled;
        PostViewMoreListener listener = this.moreListener;
        String displayTextValue = this.description;
        FilledContentModel<BlankGeneralModel> contentModel = this.dailyContent;
        JournalAddResponseModel journal = this.journalResponse;
        ProfileStreak streakValue = this.streak;
        boolean isEditable;
        boolean notEditable;
        // 0x5f0 is the same mask that guards the view-more text, so the editable flags are
        // computed only when that text will be rebuilt. safeUnbox turns a null editable into
        // false.
        if ((dirtyFlags & 0x5f0L) != 0L) {
            isEditable = ViewDataBinding.safeUnbox(editableValue);
            notEditable = !isEditable;
        } else {
            isEditable = false;
            notEditable = false;
        }

        boolean edited;
        long answeredAt;
        Map<String, String> taggedUser;
        AmbassadorModel ambassador;
        String widgetText;
        UserProfileModel profile;
        Map<String, String> answerTexts;
        String firstName;
        Boolean newUser;
        int captionVisibility;
        String weekDayName;
        int weekDayVisibility;
        ClubInfoModel club;
        int mediaVisibility;
        String category;
        String caption;
        String mediaUrl;
        int editVisibility;
        String templateContent;
        String userId;
        // 0x5f1 is the union of every mask that needs content or profile values. When only the
        // view model, streak or included-layout bits are set, all of these locals keep defaults
        // that no guarded setter below applies.
        if ((dirtyFlags & 0x5f1L) != 0L) {
            // 0x481 covers content, the observed profile and full invalidate. The author is read
            // along the chain content, answeredBy, profile, and any null link yields null.
            if ((dirtyFlags & 0x481L) != 0L) {
                AnsweredBy answeredBy;
                if (contentModel != null) {
                    answeredBy = contentModel.getAnsweredBy();
                } else {
                    answeredBy = null;
                }

                if (answeredBy != null) {
                    profile = answeredBy.getProfile();
                } else {
                    profile = null;
                }

                // Re-points observed slot 0 at the current profile, or at nothing if it is null.
                // Later changes on that profile then arrive through onFieldChange as bit 1.
                this.updateRegistration(0, profile);
                if (profile != null) {
                    firstName = profile.getFirstName();
                } else {
                    firstName = null;
                }

                // Author details are read only for a content change or full invalidate. A
                // profile-only change (bit 1) leaves them at defaults, but those defaults are
                // never applied, because their setters are guarded by the same 0x480 mask.
                long authorFlags = dirtyFlags & 0x480L;
                if (authorFlags != 0L) {
                    if (answeredBy != null) {
                        newUser = answeredBy.getNewUser();
                        userId = answeredBy.getUserId();
                        ambassador = answeredBy.getAmbassador();
                    } else {
                        ambassador = null;
                        userId = null;
                        newUser = null;
                    }

                    // TextUtils.equals also treats two nulls as equal. For example, author userId
                    // "u1" against identifier "u1" makes the edit control VISIBLE, and any other
                    // id makes it GONE.
                    boolean isOwnPost = TextUtils.equals(userId, AppUtils.Companion.getUserIdentifier());
                    if (authorFlags != 0L) {
                        dirtyFlags |= isOwnPost ? 262144L : 131072L;
                    }

                    if (!isOwnPost) {
                        editVisibility = View.GONE;
                    } else {
                        editVisibility = View.VISIBLE;
                    }
                } else {
                    ambassador = null;
                    userId = null;
                    newUser = null;
                    editVisibility = View.VISIBLE;
                }
            } else {
                ambassador = null;
                profile = null;
                userId = null;
                firstName = null;
                newUser = null;
                editVisibility = View.VISIBLE;
            }

            long contentFlags = dirtyFlags & 0x480L;
            if (contentFlags != 0L) {
                Widget widget;
                if (contentModel != null) {
                    edited = contentModel.isEdited();
                    weekDayName = contentModel.getWeekDayName();
                    widget = contentModel.getWidget();
                    // With no content model, answeredAt falls back to 0 and edited to false before
                    // being passed to streakView.
                    answeredAt = contentModel.getAnsweredAt();
                    club = contentModel.getClub();
                } else {
                    answeredAt = 0L;
                    weekDayName = null;
                    widget = null;
                    club = null;
                    edited = false;
                }

                // A null or empty weekday name hides the weekday label.
                boolean weekDayEmpty = TextUtils.isEmpty(weekDayName);
                if (contentFlags != 0L) {
                    dirtyFlags |= weekDayEmpty ? 65536L : 32768L;
                }

                if (widget != null) {
                    widgetText = widget.getText();
                } else {
                    widgetText = null;
                }

                if (weekDayEmpty) {
                    weekDayVisibility = View.GONE;
                } else {
                    weekDayVisibility = View.VISIBLE;
                }
            } else {
                answeredAt = 0L;
                widgetText = null;
                weekDayName = null;
                club = null;
                edited = false;
                weekDayVisibility = View.VISIBLE;
            }

            // Template and answers are read whenever the view-more text will be rebuilt, even if
            // only the display text, listener, editable or journal changed.
            if ((dirtyFlags & 0x5f0L) != 0L) {
                BlankGeneralModel template;
                Answers answers;
                if (contentModel != null) {
                    template = contentModel.getTemplate();
                    answers = contentModel.getAnswers();
                } else {
                    template = null;
                    answers = null;
                }

                long mediaFlags = dirtyFlags & 0x480L;
                // The media and caption values feed views guarded by 0x480, so they are derived
                // only for a content change or full invalidate.
                if (mediaFlags != 0L) {
                    category = template != null ? template.getCategory() : null;
                    Media media;
                    if (answers != null) {
                        media = answers.getMedia();
                    } else {
                        media = null;
                    }

                    MediaObject firstAnswer;
                    if (media != null) {
                        // Only the first media answer is shown; any further media in the answers
                        // is not read here.
                        firstAnswer = media.getAnswer_0();
                    } else {
                        firstAnswer = null;
                    }

                    if (firstAnswer != null) {
                        mediaUrl = firstAnswer.getUrl();
                        caption = firstAnswer.getCaption();
                    } else {
                        caption = null;
                        mediaUrl = null;
                    }

                    boolean urlEmpty = TextUtils.isEmpty(mediaUrl);
                    boolean captionEmpty = TextUtils.isEmpty(caption);
                    if (mediaFlags != 0L) {
                        dirtyFlags |= urlEmpty ? 16384L : 8192L;
                    }

                    if ((dirtyFlags & 0x480L) != 0L) {
                        dirtyFlags |= captionEmpty ? 4096L : 2048L;
                    }

                    // An empty or null URL hides the media image and an empty caption hides the
                    // caption. For example, a URL with a null caption gives VISIBLE media and a
                    // GONE caption.
                    mediaVisibility = urlEmpty ? View.GONE : View.VISIBLE;
                    captionVisibility = captionEmpty ? View.GONE : View.VISIBLE;
                } else {
                    category = null;
                    caption = null;
                    mediaUrl = null;
                    captionVisibility = View.VISIBLE;
                    mediaVisibility = View.VISIBLE;
                }

                // Template content, answer texts and tagged users are inputs to the view-more text
                // built at the end.
                templateContent = template != null ? template.getContent() : null;
                if (answers != null) {
                    answerTexts = answers.getText();
                    taggedUser = answers.getTaggedUser();
                } else {
                    answerTexts = null;
                    taggedUser = null;
                }
            } else {
                answerTexts = null;
                taggedUser = null;
                mediaUrl = null;
                category = null;
                caption = null;
                mediaVisibility = View.VISIBLE;
                captionVisibility = View.VISIBLE;
                templateContent = null;
            }
        } else {
            answeredAt = 0L;
            answerTexts = null;
            templateContent = null;
            taggedUser = null;
            mediaUrl = null;
            club = null;
            newUser = null;
            userId = null;
            ambassador = null;
            category = null;
            caption = null;
            widgetText = null;
            weekDayName = null;
            firstName = null;
            profile = null;
            mediaVisibility = View.VISIBLE;
            captionVisibility = View.VISIBLE;
            editVisibility = View.VISIBLE;
            edited = false;
            weekDayVisibility = View.VISIBLE;
        }

        long streakFlags = dirtyFlags & 0x600L;
        if ((dirtyFlags & 0x400L) != 0L) {
            // Bit 1024 alone guards these fixed paddings, so they are applied on construction and
            // on each full invalidate only, never on a single-variable change.
            AppBindingKt.setTouchPadding(this.overlayImage1, 9, 8, 8, 8);
            AppBindingKt.setUniformPadding(this.overlayImage3, 8);
            AppBindingKt.setTouchPadding(this.overlayImage5, 9, 9, 9, 10);
            AppBindingKt.setTouchPadding(this.overlayImage11, 20, 14, 14, 20);
        }

        if ((0x4c0L & dirtyFlags) != 0L) {
            // 0x4c0 reruns the own-emoji hiding when the content, display text or a full
            // invalidate changes. Each image is paired with one fixed code.
            AppBindingKt.hideIfOwnEmoji(this.overlayImage1, contentModel, "EJ-2", displayTextValue);
            AppBindingKt.hideIfOwnEmoji(this.overlayImage3, contentModel, "EJ-3", displayTextValue);
            AppBindingKt.hideIfOwnEmoji(this.overlayImage5, contentModel, "EJ-1", displayTextValue);
        }

        if ((dirtyFlags & 0x480L) != 0L) {
            // Images 2, 4 and 6 use the same three codes as images 1, 3 and 5, but are driven by
            // content alone.
            AppBindingKt.showEmojiDelayed(this.overlayImage2, contentModel, "EJ-2");
            AppBindingKt.showEmojiDelayed(this.overlayImage4, contentModel, "EJ-3");
            AppBindingKt.showEmojiDelayed(this.overlayImage6, contentModel, "EJ-1");
            // Edit visibility comes from comparing the author with the current user identifier, so
            // only the author's own post shows this control.
            this.overlayImage7.setVisibility(editVisibility);
            this.overlayImage8.setVisibility(mediaVisibility);
            ImageBinding.setImage(this.overlayImage8, mediaUrl);
            // streakView receives club, edited flag, new-user flag, answer time and author id
            // through its location setters; these are applied by executeBindingsOn at the end.
            this.streakView.setClubInfo(club);
            this.streakView.setLocationEnabled(edited);
            this.streakView.setLocationFlag(newUser);
            this.streakView.setLocationId(answeredAt);
            this.streakView.setLocationSubtitle(userId);
            // statsView receives the author's ambassador, the template category and the author id.
            this.statsView.setAmbassador(ambassador);
            this.statsView.setDisplayName(category);
            this.statsView.setHeadline(userId);
            TextViewBindingAdapter.setText(this.captionText, caption);
            this.captionText.setVisibility(captionVisibility);
            TextViewBindingAdapter.setText(this.timestampText, widgetText);
            TextViewBindingAdapter.setText(this.statusText, weekDayName);
            this.statusText.setVisibility(weekDayVisibility);
        }

        // 0x440 pushes the display text into both included bindings on a display-text change or
        // full invalidate.
        if ((0x440L & dirtyFlags) != 0L) {
            this.streakView.setLocationCity(displayTextValue);
            this.statsView.setName(displayTextValue);
        }

        // 0x481 includes bit 1, so a change on the observed profile refreshes the first name and
        // profile in the children without rereading the rest of the content.
        if ((dirtyFlags & 0x481L) != 0L) {
            this.streakView.setLocationTitle(firstName);
            this.statsView.setUserProfile(profile);
        }

        if (streakFlags != 0L) {
            this.statsView.setStreak(streakValue);
        }

        if ((0x408L & dirtyFlags) != 0L) {
            this.statsView.setStatus(viewModel);
        }

        if ((dirtyFlags & 0x5f0L) != 0L) {
            // Rebuilt when content, display text, listener, editable, journal or a full invalidate
            // changes. isEditable and notEditable are passed as separate arguments, and the
            // remaining false and null arguments are fixed.
            AppBindingKt.setTextWithViewMore(this.commentCountText, answerTexts, journal, templateContent, false, displayTextValue, taggedUser, null, false, isEditable, notEditable, listener, null, null, null, null, null, null);
        }

        // The children run last, so every value pushed into them above is bound in this same pass.
        ViewDataBinding.executeBindingsOn(this.statsView);
        ViewDataBinding.executeBindingsOn(this.streakView);
    }

    public void setContent(FilledContentModel<BlankGeneralModel> content) {
        this.dailyContent = content;
        synchronized (this) {
            // Bit 128 overlaps the 0x481, 0x480, 0x5f0 and 0x4c0 masks. For example, setContent
            // alone reruns the author, media, emoji and text updates, but not the streak, view
            // model or display-text-only blocks.
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setStreak(ProfileStreak streak) {
        this.streak = streak;
        synchronized (this) {
            // Bit 512 is tested only by the 0x600 mask, so a streak change updates statsView's
            // streak and nothing else.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    public void setJournalModel(JournalAddResponseModel journalModel) {
        this.journalResponse = journalModel;
        synchronized (this) {
            // Bit 256 is tested only by the 0x5f0 mask, so a new journal rebuilds just the
            // view-more text.
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(118);
        super.requestRebind();
    }

    public void setViewModel(UserProfileClickedEvent viewModel) {
        this.profileModel = viewModel;
        synchronized (this) {
            // Bit 8 is tested only by the 0x408 mask, which passes the view model to statsView.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setListener(PostViewMoreListener listener) {
        this.moreListener = listener;
        synchronized (this) {
            // Bit 32 is tested only by the 0x5f0 mask, so a new listener rebuilds the view-more
            // text with it.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either included binding also counts, because their execution is driven
        // from this binding's pass.
        if (this.statsView.hasPendingBindings()) {
            return true;
        } else {
            return this.streakView.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 overlaps every mask tested in executeBindings, so the next pass rebinds every
            // view.
            this.mDirtyFlags = 1024L;
        }

        this.statsView.invalidateAll();
        this.streakView.invalidateAll();
        this.requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(39);
        INCLUDES = includes;
        // Root slot 0 includes two layouts, placed in slots 14 and 15; these become the two
        // included bindings passed to the superclass.
        includes.setIncludes(0, new String[]{"layout_profile_52dp_moments", "layout_name_time_with_club"}, new int[]{14, 15}, new int[]{R.layout.layout_profile_52dp_moments, R.layout.layout_name_time_with_club});
        VIEW_IDS = new SparseIntArray();
        // Views listed here have no binding expressions. mapBindings finds them by id and puts
        // them in slots 16 to 38 for the constructor's casts.
        VIEW_IDS.put(R.id.guideline_start, 16);
        VIEW_IDS.put(R.id.guideline_end, 17);
        VIEW_IDS.put(R.id.ll_top, 18);
        VIEW_IDS.put(R.id.iv_featured_icon, 19);
        VIEW_IDS.put(R.id.group_profile, 20);
        VIEW_IDS.put(R.id.barrier_profile, 21);
        VIEW_IDS.put(R.id.lin_actions, 22);
        VIEW_IDS.put(R.id.iv_listen_icon, 23);
        VIEW_IDS.put(R.id.tv_follow, 24);
        VIEW_IDS.put(R.id.barrier_content, 25);
        VIEW_IDS.put(R.id.barrier_cap, 26);
        VIEW_IDS.put(R.id.cl_comment, 27);
        VIEW_IDS.put(R.id.et_add_comment, 28);
        VIEW_IDS.put(R.id.tv_comment_count, 29);
        VIEW_IDS.put(R.id.emoji_for_logged_user, 30);
        VIEW_IDS.put(R.id.tv_emoji_count, 31);
        VIEW_IDS.put(R.id.view_click_catcher, 32);
        VIEW_IDS.put(R.id.tv_click_catcher, 33);
        VIEW_IDS.put(R.id.otherUserEmojiGroup, 34);
        VIEW_IDS.put(R.id.barrier_buttons, 35);
        VIEW_IDS.put(R.id.view_divider_line_comments, 36);
        VIEW_IDS.put(R.id.recycler_view_comments, 37);
        VIEW_IDS.put(R.id.userDetailHeaderGroup, 38);
    }
}
