/*
 * Binds a shareable card. A FilledContentModel, a style decorator, a visibility config and a title
 * string are turned into the card's image, caption, body text, badge, background tint and an
 * included profile layout held in shareButton. Setters OR one bit each into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags, computes each group of values only
 * when its mask is hit, and writes each group of views under the matching mask. The answering
 * user's profile is kept registered as observed field 0, so a whole-object change sets bit 1 and a
 * change to field 110 sets bit 0x80.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.flow.shareable.ui.FullScreenCardUi;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

public class ShareCardBinding2 extends WelroToChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Bits: 0x1 profile, 0x2 profile layout, 0x4 content, 0x8 style, 0x20 config, 0x40 title,
    // 0x80 profile field 110, 0x100 invalidate all
    private long mDirtyFlags = -1L;

    static {
        // There are seven slots: the root includes layout_share_card_profile at slot 5, the
        // barrier takes id-based slot 6, and slots 1 to 4 come from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_share_card_profile"}, new int[]{5}, new int[]{com.miretra.android.R.layout.layout_share_card_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.content_bottom_barrier, 6);
    }

    public ShareCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileLayout(ProfileHeaderBinding7 profileLayout, int fieldId) {
        // Bit 2 is tested by no mask in executeBindings, so this change only leads to
        // shareButton's own bindings being run at the end of that method.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the profile registered in executeBindings and id 1 is the included profile
        // layout; the count 2 passed to the superclass covers both.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1:
                return onChangeProfileLayout((ProfileHeaderBinding7) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included profile layout.
        this.shareButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are 98 for content, 16 for style, 9 for drawable, 148 for config and 41 for
        // title. Other ids return false, and a value of the wrong type makes its cast throw.
        if (98 == variableId) {
            setContentModel((FilledContentModel<BlankGeneralModel>) variable);
        } else if (16 == variableId) {
            setStyle((FullScreenCardUi.FullScreenCardDecorator) variable);
        } else if (9 == variableId) {
            setDrawable((Drawable) variable);
        } else if (148 == variableId) {
            setConfig((WelroToChildUiConfig) variable);
        } else if (41 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the decorator in uiListener. Bit 8 refreshes the colours, badge and background
     * through mask 0x108, and the body text through mask 0x14c.
     */
    public void setStyle(@Nullable FullScreenCardUi.FullScreenCardDecorator style) {
        this.uiListener = style;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Stored in text. Bit 0x40 is only in masks 0x1cd and 0x14c, so it re-reads content and style
     * but rewrites the body text alone.
     */
    public void setTitle(@Nullable String title) {
        this.text = title;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps bits set by setters during
            // this pass for the next one.
            this.mDirtyFlags = 0L;
        }
        FilledContentModel<BlankGeneralModel> filledContentModel = this.content;
        FullScreenCardUi.FullScreenCardDecorator ui = this.uiListener;
        WelroToChildUiConfig config = this.uiConfig;
        String title = this.text;
        boolean canComment;
        String body;
        String caption;
        Map<String, String> answers;
        Map<String, String> taggedUsers;
        String imageUrl;
        String firstNameInitial;
        String firstName;
        String profileImageUrl;
        // 0x1cd is the union of every bit that needs content or profile values. For a lone
        // setConfig, dirtyFlags is 0x20, which misses both 0x1cd and 0x14c, so all content and
        // style values keep their defaults. Only the 0x120 block then writes image and caption
        // visibility and the verified state.
        if ((0x1cdL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x14cL) != 0L) {
                BlankGeneralModel template;
                Answers answerModel;
                if (filledContentModel != null) {
                    canComment = filledContentModel.getCanComment();
                    template = filledContentModel.getTemplate();
                    answerModel = filledContentModel.getAnswers();
                } else {
                    canComment = false;
                    template = null;
                    answerModel = null;
                }
                if (template != null) {
                    body = template.getContent();
                } else {
                    body = null;
                }
                if (answerModel != null) {
                    answers = answerModel.getText();
                    taggedUsers = answerModel.getTaggedUser();
                } else {
                    answers = null;
                    taggedUsers = null;
                }
                // Only content and invalidate-all (0x104) need the first media answer, because
                // only that mask writes the image and the caption.
                if ((dirtyFlags & 0x104L) != 0L) {
                    Media mediaList;
                    if (answerModel != null) {
                        mediaList = answerModel.getMedia();
                    } else {
                        mediaList = null;
                    }
                    MediaObject imageAnswer;
                    if (mediaList != null) {
                        imageAnswer = mediaList.getAnswer_0();
                    } else {
                        imageAnswer = null;
                    }
                    if (imageAnswer != null) {
                        imageUrl = imageAnswer.getUrl();
                        caption = imageAnswer.getCaption();
                    } else {
                        caption = null;
                        imageUrl = null;
                    }
                } else {
                    caption = null;
                    imageUrl = null;
                }
            } else {
                canComment = false;
                body = null;
                caption = null;
                answers = null;
                taggedUsers = null;
                imageUrl = null;
            }
            // 0x185 adds the profile bits to content and invalidate-all. The answering profile is
            // looked up again so its registration can follow a new model.
            if ((dirtyFlags & 0x185L) != 0L) {
                AnsweredBy answeredBy;
                if (filledContentModel != null) {
                    answeredBy = filledContentModel.getAnsweredBy();
                } else {
                    answeredBy = null;
                }
                UserProfileModel profile;
                if (answeredBy != null) {
                    profile = answeredBy.getProfile();
                } else {
                    profile = null;
                }
                // Moves observation for local id 0 to this profile, null included, so its changes
                // come back through onChangeProfile.
                updateRegistration(0, profile);
                // The initial and first name are read only under 0x105, so a field-110 change
                // alone (0x80) leaves them null and they are not written.
                if ((dirtyFlags & 0x105L) != 0L && profile != null) {
                    firstNameInitial = profile.getFirstNameInitial();
                    firstName = profile.getFirstName();
                } else {
                    firstNameInitial = null;
                    firstName = null;
                }
                if (profile != null) {
                    profileImageUrl = profile.getProfileImageURL();
                } else {
                    profileImageUrl = null;
                }
            } else {
                profileImageUrl = null;
                firstNameInitial = null;
                firstName = null;
            }
        } else {
            canComment = false;
            answers = null;
            caption = null;
            profileImageUrl = null;
            body = null;
            taggedUsers = null;
            imageUrl = null;
            firstNameInitial = null;
            firstName = null;
        }
        int profileTextColor;
        int captionColor;
        int bodyColor;
        Drawable decorationDrawable;
        String extraText;
        int backgroundColor;
        if ((dirtyFlags & 0x14cL) != 0L) {
            if ((dirtyFlags & 0x108L) != 0L) {
                int captionColorRes;
                int bodyColorRes;
                if (ui != null) {
                    profileTextColor = ui.getNameColor();
                    decorationDrawable = ui.getMiretraLogoResId();
                    captionColorRes = ui.getCaptionColor();
                    backgroundColor = ui.getCardColor();
                    bodyColorRes = ui.getContentColor();
                } else {
                    bodyColorRes = 0;
                    captionColorRes = 0;
                    backgroundColor = 0;
                    profileTextColor = 0;
                    decorationDrawable = null;
                }
                // The caption and body colours arrive as resource ids and are resolved to colour
                // ints against the root view's context; id 0 (no style) stays colour 0.
                captionColor = captionColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), captionColorRes) : 0;
                bodyColor = bodyColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), bodyColorRes) : 0;
            } else {
                bodyColor = 0;
                captionColor = 0;
                backgroundColor = 0;
                profileTextColor = 0;
                decorationDrawable = null;
            }
            // The extra text is read under every 0x14c bit, not just the style bits, because it is
            // an input of the body text.
            if (ui != null) {
                extraText = ui.getAnswerColor();
            } else {
                extraText = null;
            }
        } else {
            backgroundColor = 0;
            bodyColor = 0;
            captionColor = 0;
            decorationDrawable = null;
            extraText = null;
            profileTextColor = 0;
        }
        // 0x120 covers config and invalidate-all.
        long configFlags = dirtyFlags & 0x120L;
        boolean dpVisible;
        int photoVisibility;
        int captionVisibility;
        if (configFlags != 0L) {
            boolean captionVisible;
            boolean photoVisible;
            if (config != null) {
                dpVisible = config.isDpVisible();
                captionVisible = config.isCaptionVisible();
                photoVisible = config.isPhotoVisible();
            } else {
                photoVisible = false;
                dpVisible = false;
                captionVisible = false;
            }
            if (configFlags != 0L) {
                dirtyFlags |= captionVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlags |= photoVisible ? 1024L : 512L;
            }
            photoVisibility = photoVisible ? View.VISIBLE : View.GONE;
            captionVisibility = captionVisible ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, since the visibility block below uses the same
            // 0x120 mask.
            photoVisibility = View.VISIBLE;
            captionVisibility = View.VISIBLE;
            dpVisible = false;
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            this.image.setVisibility(photoVisibility);
            this.subtitle.setVisibility(captionVisibility);
            this.shareButton.setVerified(dpVisible);
        }
        if ((0x104L & dirtyFlags) != 0L) {
            ImageBinding.setRoundedImageSized(this.image, imageUrl, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, caption);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // setBackgroundTintList exists only from API 21, so older builds leave the root's tint
            // unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));
            }
            this.subtitle.setTextColor(captionColor);
            this.title.setTextColor(bodyColor);
            this.shareButton.setCount(profileTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badge, decorationDrawable);
        }
        // The body text gets the answers, the whole content model, template body, comment flag,
        // title, tagged users and the decorator's extra text. It also gets fixed black colour and
        // patrick_hand_regular font resources.
        if ((0x14cL & dirtyFlags) != 0L) {
            AppBindingKt.setTextWithViewMore(this.title, answers, filledContentModel, body, canComment, title, taggedUsers, extraText, false, false, false, null,
                    com.miretra.android.R.color.black, com.miretra.android.R.font.patrick_hand_regular, 20, null,
                    null, null);
        }
        // The display name and bio follow the profile, content or invalidate bits; a field-110
        // change reaches only the profile image below.
        if ((dirtyFlags & 0x105L) != 0L) {
            this.shareButton.setDisplayName(firstNameInitial);
            this.shareButton.setBio(firstName);
        }
        if ((dirtyFlags & 0x185L) != 0L) {
            this.shareButton.setProfileImgUrl(profileImageUrl);
        }
        // Runs shareButton's pending bindings now that its inputs are set.
        ViewDataBinding.executeBindingsOn(this.shareButton);
    }

    public void setContentModel(@Nullable FilledContentModel<BlankGeneralModel> contentModel) {
        this.content = contentModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setConfig(@Nullable WelroToChildUiConfig config) {
        this.uiConfig = config;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending too.
        if (this.shareButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so the next pass recomputes and
            // writes every view; the included layout is invalidated as well.
            this.mDirtyFlags = 256L;
        }
        this.shareButton.invalidateAll();
        requestRebind();
    }

    private ShareCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (Barrier) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (ProfileHeaderBinding7) bindings[5],
                (ImageView) bindings[2]);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links the included layout as a child binding of this one.
        setContainedBinding(this.shareButton);
        this.badge.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through bit 0x100.
        invalidateAll();
    }

    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

}
