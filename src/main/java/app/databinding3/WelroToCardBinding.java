/*
 * Lays out a shareable card whose profile header is an included child binding. Content, config and
 * body text arrive through setters, while the answerer's profile is observed once the card has
 * been bound. The header also reports its own changes. executeBindings() derives every value from
 * the current content and config and pushes the name, image URL and verified flag into the header.
 * It then runs the header's own pending bindings at the end of every pass. Lifecycle owner,
 * pending state and full invalidation are also passed on to the header.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import java.util.Map;

/**
 * Binds a shareable journal card: the content drives the photo, caption and body text, the config
 * drives visibility, and the included profile header (stateView) shows the answerer. Each setter
 * sets one bit in mDirtyFlags, and executeBindings() rebinds only the views whose mask has a set bit.
 */
public class WelroToCardBinding extends WelroToChildBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Nine slots in all. The root in slot 0 contains one include of layout_share_card_profile,
        // whose binding is placed in slot 4 and becomes stateView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"layout_share_card_profile"}, new int[]{4}, new int[]{R.layout.layout_share_card_profile});
        // Slots 5 to 8 are found by id; slots 1 to 3 come from view tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_inverted_comma, 5);
        VIEW_IDS.put(R.id.line_bottom_barrier, 6);
        VIEW_IDS.put(R.id.line, 7);
        VIEW_IDS.put(R.id.watermark, 8);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public WelroToCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private WelroToCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Two observable slots: onFieldChange treats slot 0 as the included header and slot 1 as
        // the answerer's profile, which executeBindings() registers.
        super(bindingComponent, view, 2,(ImageView) array[2]/* (android.widget.ImageView) primaryImage */,(ImageView) array[5]/* (android.widget.ImageView) imgInvertedComma */,(View) array[7]/* (android.view.View) line */,(Barrier) array[6]/* (androidx.constraintlayout.widget.Barrier) lineBottomBarrier */,(TextView) array[3]/* (android.widget.TextView) titleText */,(TextView) array[1]/* (android.widget.TextView) subtitleText */,(ProfileHeaderBinding7) array[4]/* (app.databinding3.ProfileHeaderBinding7) stateView */,(ImageView) array[8]/* (android.widget.ImageView) watermark */);
        // invalidateAll() at the end of the constructor overwrites this, leaving only the full-rebind bit
        // 0x40.
        this.mDirtyFlags = -1;
        this.primaryImage.setTag(null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Makes this card the header's containing binding, so the header's rebind requests go
        // through this binding.
        this.setContainedBinding(this.stateView);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * For the answerer's profile, field id 0 sets 0x2, which reaches the name, initial and image
     * URL writes. Field id 110 sets 0x20, which is only in the 0x66 mask, so it refreshes just the
     * profile image URL. Other ids return false.
     */
    private boolean bindUserProfile(final UserProfileModel userProfileModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 110) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Any change notified by the included header sets 0x1. No view mask in executeBindings() contains that bit,
     * so the next pass only re-executes the header.
     */
    private boolean bindShareCardProfile(final ProfileHeaderBinding7 profileHeaderBinding7, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 1 is the profile and slot 0 the header; any other slot reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.bindUserProfile((UserProfileModel) object, fieldId);
            }
            case 0: {
                return this.bindShareCardProfile((ProfileHeaderBinding7) object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Forwarded so the included header uses the same lifecycle owner as this card.
        super.setLifecycleOwner(lifecycleOwner);
        this.stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean handled = true;
        // Ids 98, 148 and 41 map to content, config and body text; any other id returns false.
        if (98 == variableId) {
            this.setContent((FilledContentModel<BlankGeneralModel>) value);
        } else if (148 == variableId) {
            this.setConfig((WelroToChildUiConfig) value);
        } else {
            if (41 != variableId) {
                handled = false;
                return handled;
            }
            this.setBodyText((String) value);
        }
        return handled;
    }

    public void setBodyText(@Nullable final String mBodyText) {
        // Passed to setTextWithViewMore. Only subtitleText depends on it, since 0x10 appears in no
        // write mask except 0x54.
        super.journalTitle = mBodyText;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setContent(@Nullable final FilledContentModel<BlankGeneralModel> mContent) {
        // Content feeds nearly every view: 0x4 is in the text, image, name and profile masks but
        // not in the config mask.
        super.filledContent = mContent;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setConfig(@Nullable final WelroToChildUiConfig mConfig) {
        // Config reaches only the 0x48 block: photo and caption visibility and the header's
        // verified flag.
        super.shareConfig = mConfig;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FilledContentModel<BlankGeneralModel> mContent = super.filledContent;
        final WelroToChildUiConfig mConfig = super.shareConfig;
        final String mBodyText = super.journalTitle;
        boolean canComment;
        String profileImageURL;
        String content;
        String caption;
        Map<String, String> text;
        Map<String, String> taggedUser;
        String firstName;
        String url;
        String firstNameInitial;
        // Each bit of the dirty flags marks a changed variable; only views depending on it are rebound
        if ((mDirtyFlags & 0x76L) != 0L) {
            // 0x54 (content, body text, full) needs the answer text, tagged users, template
            // content and canComment. A null content or any missing part yields false or null for
            // that value.
            if ((mDirtyFlags & 0x54L) != 0L) {
                BlankGeneralModel template;
                Answers answers;
                if (mContent != null) {
                    canComment = mContent.getCanComment();
                    template = mContent.getTemplate();
                    answers = mContent.getAnswers();
                } else {
                    canComment = false;
                    template = null;
                    answers = null;
                }
                if (template != null) {
                    content = template.getContent();
                } else {
                    content = null;
                }
                if (answers != null) {
                    text = answers.getText();
                    taggedUser = answers.getTaggedUser();
                } else {
                    text = null;
                    taggedUser = null;
                }
                // Photo URL and caption come from the first media answer and are read only under
                // 0x44. When just the body text changed they stay null, and they are not written,
                // because their write also uses 0x44.
                if ((mDirtyFlags & 0x44L) != 0L) {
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
                } else {
                    caption = null;
                    url = null;
                }
            } else {
                canComment = false;
                content = null;
                caption = null;
                text = null;
                taggedUser = null;
                url = null;
            }
            // 0x66 covers content, whole-profile and field-110 changes.
            if ((mDirtyFlags & 0x66L) != 0L) {
                AnsweredBy answeredBy;
                if (mContent != null) {
                    answeredBy = mContent.getAnsweredBy();
                } else {
                    answeredBy = null;
                }
                UserProfileModel profile;
                if (answeredBy != null) {
                    profile = answeredBy.getProfile();
                } else {
                    profile = null;
                }
                // Re-registers slot 1 on each such pass, moving observation to the current
                // answerer's profile, or to nothing when the chain yields null.
                this.updateRegistration(1, profile);
                // Names are read only under 0x46. A field-110 change alone (0x20) leaves them
                // null, and in that case they are not written.
                if ((mDirtyFlags & 0x46L) != 0L && profile != null) {
                    firstNameInitial = profile.getFirstNameInitial();
                    firstName = profile.getFirstName();
                } else {
                    firstNameInitial = null;
                    firstName = null;
                }
                if (profile != null) {
                    profileImageURL = profile.getProfileImageURL();
                } else {
                    profileImageURL = null;
                }
            } else {
                firstNameInitial = null;
                profileImageURL = null;
                firstName = null;
            }
        } else {
            // Nothing in 0x76 is dirty. Every write that uses these values has a mask inside 0x76,
            // so none of these placeholders reaches a view.
            caption = null;
            text = null;
            url = null;
            firstNameInitial = null;
            content = null;
            canComment = false;
            taggedUser = null;
            profileImageURL = null;
            firstName = null;
        }
        final long configDirty = mDirtyFlags & 0x48L;
        int photoVisibility;
        boolean dpVisible;
        int captionVisibility;
        if (configDirty != 0L) {
            boolean captionVisible;
            boolean photoVisible;
            // A null config counts as all false: it hides the photo and the caption and clears
            // verified.
            if (mConfig != null) {
                dpVisible = mConfig.isDpVisible();
                captionVisible = mConfig.isCaptionVisible();
                photoVisible = mConfig.isPhotoVisible();
            } else {
                photoVisible = false;
                dpVisible = false;
                captionVisible = false;
            }
            if (configDirty != 0L) {
                mDirtyFlags |= captionVisible ? 1024L : 512L;
            }
            if ((mDirtyFlags & 0x48L) != 0L) {
                mDirtyFlags |= photoVisible ? 256L : 128L;
            }
            photoVisibility = photoVisible ? View.VISIBLE : View.GONE;
            captionVisibility = captionVisible ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders only; the 0x48 write block is skipped whenever this branch runs.
            photoVisibility = View.VISIBLE;
            captionVisibility = View.VISIBLE;
            dpVisible = false;
        }
        final long textDirty = mDirtyFlags & 0x54L;
        // Example: setConfig alone sets 0x8, so this block and the final header pass are the only
        // work done.
        if ((mDirtyFlags & 0x48L) != 0L) {
            this.primaryImage.setVisibility(photoVisibility);
            this.titleText.setVisibility(captionVisibility);
            this.stateView.setVerified(dpVisible);
        }
        if ((mDirtyFlags & 0x44L) != 0L) {
            ImageBinding.setImageOrHide(this.primaryImage, url);
            // The caption goes into titleText, whose visibility the config controls above.
            TextViewBindingAdapter.setText(this.titleText, caption);
        }
        if (textDirty != 0L) {
            final TextView textView = this.subtitleText;
            // The highlight color is read from resources on each text pass; the remaining style
            // arguments are fixed.
            final String highlightColor = textView.getResources().getString(R.string.color_primary_orange);
            AppBindingKt.setTextWithViewMore(textView, text, mContent, content, canComment, mBodyText, taggedUser, highlightColor, false, false, false, null, R.color.black, R.font.patrick_hand_regular, 24, null, null, null);
        }
        if ((mDirtyFlags & 0x46L) != 0L) {
            // The header's display name receives the first-name initial and its bio receives the
            // first name.
            this.stateView.setDisplayName(firstNameInitial);
            this.stateView.setBio(firstName);
        }
        if ((mDirtyFlags & 0x66L) != 0L) {
            this.stateView.setProfileImgUrl(profileImageURL);
        }
        // Called on every pass, even with no bit set here, so a header change marked only by 0x1
        // is applied now.
        ViewDataBinding.executeBindingsOn(this.stateView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this card has bits set or the header has its own pending bindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 64 is 0x40, a bit present in every mask in executeBindings(), so the next pass rebinds all views. The
     * header is reset the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.stateView.invalidateAll();
        this.requestRebind();
    }
}
