/*
 * Binds a card that shows the answering user's profile and follow badge, a cover image with a
 * caption, a weekday label, the answer text with a view-more control, and three included child
 * layouts. Most setters store a value in a field inherited from DailyContentBinding, set one bit
 * in mDirtyFlags and schedule a rebind. executeBindings later takes a snapshot of those bits and
 * writes only the affected values into the views and the children. Most derived values come from
 * content: answeredBy supplies the profile, the template supplies the text and category, and the
 * first answer's media supplies the cover and caption. invalidateAll sets 0x4000, which every mask
 * in executeBindings contains, so it forces a full pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import analytics4.UserProfileClickedEvent;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticImageView;
import com.miretra.android.view.widgets.HapticTextView;
import com.miretra.android.view.widgets.follow.FollowViewProgress;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Map;

public class AnsweredCardBinding extends DailyContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 profile, 0x2 AmbassadorProfileBinding8, 0x4 LocationFeedBinding2, 0x8
     * UserProfileHeaderBinding2, 0x10 answerItem, 0x20 showCoachmark, 0x40 isFollowed, 0x80
     * viewMoreListener, 0x100 title, 0x200 content, 0x800 journalResponse, 0x1000 commentsEnabled,
     * 0x2000 streak, 0x4000 full rebind. Bits from 0x8000 up are set only inside executeBindings,
     * to record which way an emptiness or visibility test went. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0. The parent constructor receives no view from slot 0, so the root is
     * held here.
     */
    private final LinearLayout mboundView0;

    static {
        // The slot table has 46 entries, numbered 0 to 45. Slot 1 hosts two included layouts that
        // become child bindings in slots 15 and 16, and slot 14 hosts one that goes into slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(
                1,
                new String[]{"layout_profile_52dp_new", "layout_name_time_with_club"},
                new int[]{15, 16},
                new int[]{R.layout.layout_profile_52dp_new, R.layout.layout_name_time_with_club}
        );
        sIncludes.setIncludes(14, new String[]{"layout_profile_32dp"}, new int[]{17}, new int[]{R.layout.layout_profile_32dp});
        // These views are found by id rather than by tag, and each gets a fixed slot from 18 to
        // 45. Each slot must match the cast at the same index in the private constructor, or the
        // wrong view or a ClassCastException results.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 18);
        sViewsWithIds.put(R.id.guideline_end, 19);
        sViewsWithIds.put(R.id.group_profile, 20);
        sViewsWithIds.put(R.id.barrier_profile, 21);
        sViewsWithIds.put(R.id.lin_actions, 22);
        sViewsWithIds.put(R.id.iv_listen_icon, 23);
        sViewsWithIds.put(R.id.tv_follow, 24);
        sViewsWithIds.put(R.id.barrier_content, 25);
        sViewsWithIds.put(R.id.barrier_cap, 26);
        sViewsWithIds.put(R.id.cl_comment, 27);
        sViewsWithIds.put(R.id.et_add_comment, 28);
        sViewsWithIds.put(R.id.tv_comment_count, 29);
        sViewsWithIds.put(R.id.lin_private_user_coachmark, 30);
        sViewsWithIds.put(R.id.view_dead_click, 31);
        sViewsWithIds.put(R.id.lin_emoji_coachmark, 32);
        sViewsWithIds.put(R.id.tv_emoji_reaction_nudge_text, 33);
        sViewsWithIds.put(R.id.tv_emoji_count, 34);
        sViewsWithIds.put(R.id.view_click_catcher, 35);
        sViewsWithIds.put(R.id.tv_click_catcher, 36);
        sViewsWithIds.put(R.id.otherUserEmojiGroup, 37);
        sViewsWithIds.put(R.id.barrier_emoji_coachmark, 38);
        sViewsWithIds.put(R.id.barrier_buttons, 39);
        sViewsWithIds.put(R.id.view_divider_line_comments, 40);
        sViewsWithIds.put(R.id.recycler_view_comments, 41);
        sViewsWithIds.put(R.id.barrier_comments_bottom, 42);
        sViewsWithIds.put(R.id.tv_add_comment, 43);
        sViewsWithIds.put(R.id.userDetailHeaderGroup, 44);
        sViewsWithIds.put(R.id.view_divider_line, 45);
    }

    public AnsweredCardBinding(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once and fills a 46-element array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46, sIncludes, sViewsWithIds));
    }

    private AnsweredCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange.
        // Every array index passed here must agree with the static slot tables.
        super(bindingComponent, view, 4, (Barrier) objArr[39], (Barrier) objArr[26], (Barrier) objArr[42], (Barrier) objArr[25], (Barrier) objArr[38], (Barrier) objArr[21], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[27], (ConstraintLayout) objArr[1], (HapticImageView) objArr[28], (Group) objArr[20], (Guideline) objArr[19], (Guideline) objArr[18], (HapticImageView) objArr[10], (ImageView) objArr[11], (HapticImageView) objArr[12], (ImageView) objArr[13], (HapticImageView) objArr[8], (ImageView) objArr[9], (ImageView) objArr[7], (ShapeableImageView) objArr[5], (ImageView) objArr[23], (ImageView) objArr[3], (LocationFeedBinding2) objArr[16], (AmbassadorProfileBinding8) objArr[15], (UserProfileHeaderBinding2) objArr[17], (LinearLayout) objArr[22], (LinearLayout) objArr[32], (LinearLayoutCompat) objArr[30], (Group) objArr[37], (RecyclerView) objArr[41], (HapticTextView) objArr[43], (TextView) objArr[6], (View) objArr[36], (TextView) objArr[29], (TextView) objArr[4], (HapticTextView) objArr[34], (TextView) objArr[33], (FollowViewProgress) objArr[24], (TextView) objArr[2], (Group) objArr[44], (View) objArr[35], (View) objArr[31], (View) objArr[45], (View) objArr[40]);
        // Clears the tags that mapBindings used to locate these bound views.
        headerLayout.setTag(null);
        footerLayout.setTag(null);
        shareIcon.setTag(null);
        likeIcon.setTag(null);
        commentIcon.setTag(null);
        bookmarkIcon.setTag(null);
        moreIcon.setTag(null);
        avatarImage.setTag(null);
        badgeImage.setTag(null);
        coverImage.setTag(null);
        iconImage.setTag(null);
        // Registering the included bindings as children lets rebinds and lifecycle changes reach
        // them.
        setContainedBinding(menuView);
        setContainedBinding(headerView);
        setContainedBinding(footerView);
        mboundView0 = (LinearLayout) objArr[0];
        mboundView0.setTag(null);
        nameText.setTag(null);
        timeText.setTag(null);
        labelText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(view);
        // Marks everything dirty with 0x4000 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The three children get the same owner, so their lifecycle-aware observers follow this
        // card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        menuView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Dispatches by variable id to the matching setter, and id 113 goes to setCategoryText. An
        // unknown id returns false so the caller knows the variable isn't part of this layout. A
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (147 == variableId) {
            setAnswerItem((UserProfileClickedEvent) value);
        } else if (77 == variableId) {
            setShowCoachmark((Boolean) value);
        } else if (81 == variableId) {
            this.setIsFollowed((Boolean) value);
        } else if (150 == variableId) {
            setViewMoreListener((PostViewMoreListener) value);
        } else if (41 == variableId) {
            setTitle((String) value);
        } else if (98 == variableId) {
            setContent((FilledContentModel<BlankGeneralModel>) value);
        } else if (113 == variableId) {
            setCategoryText((String) value);
        } else if (118 == variableId) {
            setJournalResponse((JournalAddResponseModel) value);
        } else if (56 == variableId) {
            setCommentsEnabled((Boolean) value);
        } else if (112 == variableId) {
            setStreak((ProfileStreak) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the answering user's profile and fields 1 to 3 are the included child
        // bindings. Returning true tells the base class that this binding needs a rebind.
        switch (i) {
            case 0:
                return onChangeProfile((UserProfileModel) obj, i2);
            case 1:
                return onChangeAmbassadorProfileBinding8((AmbassadorProfileBinding8) obj, i2);
            case 2:
                return onChangeNameTimeWithClubBinding((LocationFeedBinding2) obj, i2);
            case 3:
                return onChangeUserProfileHeaderBinding2((UserProfileHeaderBinding2) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeProfile(UserProfileModel profile, int localFieldId) {
        // Only a change reported under property id 0 marks the profile dirty. Any other property
        // id returns false and leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 feeds the 0x4241 and 0x4201 branches of executeBindings, which rebind the
            // follow badge and the profile-derived name, location, ambassador and user.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeAmbassadorProfileBinding8(AmbassadorProfileBinding8 profile, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bits 0x2, 0x4 and 0x8 appear in none of executeBindings' masks, so they only keep
            // this binding pending. The child rebinds itself through the executeBindingsOn calls
            // at the end of the pass.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeNameTimeWithClubBinding(LocationFeedBinding2 nameTimeWithClub, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeUserProfileHeaderBinding2(UserProfileHeaderBinding2 profile, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter called while this pass runs
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The setters write to differently named fields: setAnswerItem writes presenter,
        // setShowCoachmark writes isAnswered, setIsFollowed writes isFollowing and
        // setCommentsEnabled writes isEnabled.
        UserProfileClickedEvent answerItem = this.presenter;
        Boolean showCoachmark = this.isAnswered;
        Boolean isFollowed = this.isFollowing;
        PostViewMoreListener viewMoreListener = this.viewMoreListener;
        String title = this.title;
        FilledContentModel<BlankGeneralModel> content = this.content;
        JournalAddResponseModel journalResponse = this.journal;
        Boolean commentsEnabled = this.isEnabled;
        ProfileStreak streak = this.streak;
        boolean hideCoachmark;
        boolean coachmarkShown;
        // safeUnbox turns a null Boolean into false. An unset coachmark flag therefore binds as
        // not shown, with hideCoachmark true.
        if ((dirtyFlags & 0x4BA0L) != 0L) {
            coachmarkShown = ViewDataBinding.safeUnbox(showCoachmark);
            hideCoachmark = !coachmarkShown;
        } else {
            coachmarkShown = false;
            hideCoachmark = false;
        }
        long profileFlags = dirtyFlags & 0x4241L;
        // The follow state is unboxed only when the badge will be rebound, which happens on a
        // content, follow, profile or full change.
        boolean followed = profileFlags != 0L ? ViewDataBinding.safeUnbox(isFollowed) : false;
        UserProfileModel profile;
        Boolean newUser;
        boolean edited;
        long answeredAt;
        String templateContent;
        Map<String, String> text;
        Map<String, String> taggedUser;
        boolean urlEmpty;
        boolean captionEmpty;
        String userId;
        AmbassadorModel ambassador;
        UserLocationModel location;
        String firstName;
        int weekDayVisibility;
        String weekDayName;
        ClubInfoModel club;
        String category;
        String caption;
        String url;
        // 0x5BE1 is the union of every mask that reads data from content. When none of those bits
        // is dirty, every derived value takes a default. These defaults never reach a view,
        // because each view update below tests a mask contained in the one that computed its
        // value.
        if ((dirtyFlags & 0x5BE1L) != 0L) {
            if (profileFlags != 0L) {
                AnsweredBy answeredBy;
                if (content != null) {
                    answeredBy = content.getAnsweredBy();
                } else {
                    answeredBy = null;
                }
                if (answeredBy != null) {
                    profile = answeredBy.getProfile();
                    userId = answeredBy.getUserId();
                } else {
                    profile = null;
                    userId = null;
                }
                // Observes the current profile as local field 0, so its later changes arrive at
                // onChangeProfile through onFieldChange.
                updateRegistration(0, profile);
                // Name, location and ambassador feed only the 0x4201 views, so a change to
                // isFollowed alone skips reading them.
                if ((dirtyFlags & 0x4201L) != 0L && profile != null) {
                    ambassador = profile.getAmbassador();
                    location = profile.getLocation();
                    firstName = profile.getFirstName();
                } else {
                    ambassador = null;
                    location = null;
                    firstName = null;
                }
                // newUser depends only on content, which is why it uses the narrower 0x4200 check.
                newUser = (dirtyFlags & 0x4200L) != 0L && answeredBy != null ? answeredBy.getNewUser() : null;
            } else {
                newUser = null;
                profile = null;
                userId = null;
                ambassador = null;
                location = null;
                firstName = null;
            }
            long contentFlags = dirtyFlags & 0x4200L;
            if (contentFlags != 0L) {
                // A null content gives edited false, no weekday, answeredAt 0 and no club.
                if (content != null) {
                    edited = content.isEdited();
                    weekDayName = content.getWeekDayName();
                    answeredAt = content.getAnsweredAt();
                    club = content.getClub();
                } else {
                    edited = false;
                    weekDayName = null;
                    answeredAt = 0L;
                    club = null;
                }
                // For example, a null weekDayName gives GONE and records bit 0x400000, while "Mon"
                // gives VISIBLE and bit 0x200000.
                boolean weekDayEmpty = TextUtils.isEmpty(weekDayName);
                if (contentFlags != 0L) {
                    dirtyFlags |= weekDayEmpty ? 0x400000L : 0x200000L;
                }
                if (weekDayEmpty) {
                    weekDayVisibility = View.GONE;
                } else {
                    weekDayVisibility = View.VISIBLE;
                }
            } else {
                weekDayVisibility = View.VISIBLE;
                edited = false;
                weekDayName = null;
                answeredAt = 0L;
                club = null;
            }
            long textFlags = dirtyFlags & 0x4BA0L;
            // The template is needed by the answer text (0x4BA0). The category is read only when
            // content or a full rebind is dirty, because only headerView's bio uses it.
            if (textFlags != 0L) {
                BlankGeneralModel template;
                if (content != null) {
                    template = content.getTemplate();
                } else {
                    template = null;
                }
                if ((dirtyFlags & 0x4200L) != 0L && template != null) {
                    category = template.getCategory();
                } else {
                    category = null;
                }
                templateContent = template != null ? template.getContent() : null;
            } else {
                templateContent = null;
                category = null;
            }
            // Answers are fetched when either the text view (0x4BA0) or the cover and caption
            // visibility (0x5200) needs them.
            if ((dirtyFlags & 0x5BA0L) != 0L) {
                Answers answers;
                if (content != null) {
                    answers = content.getAnswers();
                } else {
                    answers = null;
                }
                if (textFlags != 0L && answers != null) {
                    text = answers.getText();
                    taggedUser = answers.getTaggedUser();
                } else {
                    text = null;
                    taggedUser = null;
                }
                // Both the cover url and the caption come only from the first answer's media
                // object, getAnswer_0. A missing answers, media or answer_0 leaves both null.
                long mediaFlags = dirtyFlags & 0x5200L;
                if (mediaFlags != 0L) {
                    Media media;
                    if (answers != null) {
                        media = answers.getMedia();
                    } else {
                        media = null;
                    }
                    MediaObject answer_0;
                    if (media != null) {
                        answer_0 = media.getAnswer_0();
                    } else {
                        answer_0 = null;
                    }
                    if (answer_0 != null) {
                        url = answer_0.getUrl();
                        caption = answer_0.getCaption();
                    } else {
                        caption = null;
                        url = null;
                    }
                    // Bits 0x100000 and 0x80000 record whether the url is empty, and bits
                    // 0x1000000 and 0x800000 do the same for the caption. The mask 0x880000 below
                    // selects the non-empty cases.
                    urlEmpty = TextUtils.isEmpty(url);
                    captionEmpty = TextUtils.isEmpty(caption);
                    if (mediaFlags != 0L) {
                        dirtyFlags |= urlEmpty ? 0x100000L : 0x80000L;
                    }
                    if ((dirtyFlags & 0x5200L) != 0L) {
                        dirtyFlags |= captionEmpty ? 0x1000000L : 0x800000L;
                    }
                } else {
                    urlEmpty = false;
                    captionEmpty = false;
                    caption = null;
                    url = null;
                }
            } else {
                urlEmpty = false;
                captionEmpty = false;
                text = null;
                taggedUser = null;
                caption = null;
                url = null;
            }
        } else {
            edited = false;
            urlEmpty = false;
            captionEmpty = false;
            weekDayVisibility = View.VISIBLE;
            newUser = null;
            profile = null;
            userId = null;
            answeredAt = 0L;
            text = null;
            templateContent = null;
            taggedUser = null;
            ambassador = null;
            location = null;
            firstName = null;
            weekDayName = null;
            club = null;
            category = null;
            caption = null;
            url = null;
        }
        // Only read when the media url or the caption is not empty
        boolean commentsOn = (dirtyFlags & 0x880000L) != 0L && ViewDataBinding.safeUnbox(commentsEnabled);
        // Visibility is recomputed when content, commentsEnabled or a full rebind is dirty.
        long visibilityFlags = dirtyFlags & 0x5200L;
        int coverVisibility;
        int captionVisibility;
        if (visibilityFlags != 0L) {
            // Example: with a url set, a null caption and comments enabled, bit 0x80000 is set and
            // commentsOn is true, so the cover and the caption are both GONE. With comments
            // disabled, the cover shows and only the caption is hidden.
            boolean hideCover = urlEmpty || commentsOn;
            boolean hideCaption = captionEmpty || commentsOn;
            if (visibilityFlags != 0L) {
                dirtyFlags |= hideCover ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5200L) != 0L) {
                dirtyFlags |= hideCaption ? 0x10000L : 0x8000L;
            }
            coverVisibility = hideCover ? View.GONE : View.VISIBLE;
            captionVisibility = hideCaption ? View.GONE : View.VISIBLE;
        } else {
            captionVisibility = View.VISIBLE;
            coverVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x4300L) != 0L) {
            // The share, comment and more icons each get a click setup with the content, the title
            // and its own tag string. They rerun when content or title changes.
            AppBindingKt.setContentClick(shareIcon, content, "EJ-2", title);
            AppBindingKt.setContentClick(commentIcon, content, "EJ-3", title);
            AppBindingKt.setContentClick(moreIcon, content, "EJ-1", title);
        }
        if ((dirtyFlags & 0x4100L) != 0L) {
            // These depend only on the title, so only 0x100 or a full rebind triggers them.
            AppBindingKt.setProfileClickTracking(likeIcon, null, title, null);
            AppBindingKt.setProfileClickTracking(bookmarkIcon, null, title, null);
            AppBindingKt.setProfileClickTracking(avatarImage, null, title, null);
            this.menuView.setLocationCity(title);
            this.headerView.setUsernameText(title);
        }
        if ((dirtyFlags & 0x4241L) != 0L) {
            // The badge needs profile, userId and follow state, so a content, profile or
            // isFollowed change rebinds it.
            AppBindingKt.setFollowBadge(badgeImage, profile, userId, followed);
        }
        if ((dirtyFlags & 0x5200L) != 0L) {
            // The caption is shown in nameText, so nameText's visibility follows the caption's.
            coverImage.setVisibility(coverVisibility);
            nameText.setVisibility(captionVisibility);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            // Every value in this block comes only from content, so it rebinds on 0x4200 alone. A
            // new content replaces the cover url, the menuView metadata, headerView's category and
            // userId, and the caption and weekday label.
            ImageBinding.setImage(coverImage, url);
            this.menuView.setClubInfo(club);
            this.menuView.setLocationEnabled(edited);
            this.menuView.setLocationFlag(newUser);
            this.menuView.setLocationId(answeredAt);
            this.menuView.setLocationSubtitle(userId);
            this.headerView.setBioText(category);
            this.headerView.setNameText(userId);
            this.footerView.setBio(userId);
            TextViewBindingAdapter.setText(nameText, caption);
            TextViewBindingAdapter.setText(labelText, weekDayName);
            labelText.setVisibility(weekDayVisibility);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Fixed setup that runs only when 0x4000, a full rebind, is dirty.
            AppBindingKt.setTouchPadding(iconImage, 20, 14, 14, 20);
            this.footerView.setDisplayName("");
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            // These come from the profile, so they also rerun when the observed profile reports a
            // change through bit 0x1.
            this.menuView.setLocationTitle(firstName);
            this.menuView.setLocation(location);
            this.headerView.setAmbassador(ambassador);
            this.headerView.setUser(profile);
            this.footerView.setUser(profile);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // Only the streak setter or a full rebind updates the header streak.
            this.headerView.setStreak(streak);
        }
        if ((dirtyFlags & 0x4010L) != 0L) {
            this.headerView.setStreakInfo(answerItem);
        }
        if ((dirtyFlags & 0x4BA0L) != 0L) {
            // timeText receives the answer text, template text, tagged users, journal response,
            // title, listener and coachmark state. A change to any of their bits reruns the call.
            AppBindingKt.setTextWithViewMore(this.timeText, text, journalResponse, templateContent, false, title, taggedUser, null, false, coachmarkShown, hideCoachmark, viewMoreListener, null, null, null, null, null, null);
        }
        // Children rebind last, after the setters above have handed them this pass's values.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.menuView);
        ViewDataBinding.executeBindingsOn(this.footerView);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own flags or any child's are non-zero. The lock covers
        // only this binding's own flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (menuView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x4000 bit alone enables every branch in
            // executeBindings.
            mDirtyFlags = 0x4000;
        }
        headerView.invalidateAll();
        menuView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    public void setCategoryText(String categoryText) {
        this.subtitle = categoryText;
    }

    public void setTitle(String title) {
        // Each setter below follows the same order. It stores the value, sets its bit under the
        // lock, and notifies listeners with the id that setVariable maps to it. It then schedules
        // a rebind rather than binding at once.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setContent(FilledContentModel<BlankGeneralModel> content) {
        this.content = content;
        synchronized (this) {
            // Bit 0x200 is in most masks, so a new content rebinds nearly the whole card. Only the
            // title-only, streak, answerItem and full-rebind-only blocks ignore it.
            mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setJournalResponse(JournalAddResponseModel journalResponse) {
        this.journal = journalResponse;
        synchronized (this) {
            mDirtyFlags |= 0x800;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    public void setCommentsEnabled(Boolean commentsEnabled) {
        this.isEnabled = commentsEnabled;
        synchronized (this) {
            // Bit 0x1000 only changes the cover and caption visibility, through the 0x5200 mask.
            mDirtyFlags |= 0x1000;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setShowCoachmark(Boolean showCoachmark) {
        this.isAnswered = showCoachmark;
        synchronized (this) {
            // Bit 0x20 only reaches the coachmark arguments passed with timeText's text.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowing = isFollowed;
        synchronized (this) {
            // Bit 0x40 only rebinds the follow badge.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public void setStreak(ProfileStreak streak) {
        this.streak = streak;
        synchronized (this) {
            // Bit 0x2000 only reaches headerView.setStreak.
            mDirtyFlags |= 0x2000;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public void setViewMoreListener(PostViewMoreListener viewMoreListener) {
        this.viewMoreListener = viewMoreListener;
        synchronized (this) {
            // Bit 0x80 only reaches the timeText binding, where the listener is passed in.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    public void setAnswerItem(UserProfileClickedEvent answerItem) {
        this.presenter = answerItem;
        synchronized (this) {
            // Bit 0x10 only reaches headerView.setStreakInfo.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
}
