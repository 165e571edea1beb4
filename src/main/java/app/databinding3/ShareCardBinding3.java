/*
 * Binds a shareable answer card. Setters store the model, card style, config and user text and
 * mark dirty bits. executeBindings follows model to answers to media, and model to answeredBy to
 * profile, to fill the answer text, photo, caption and the included profile header shareCard. The
 * answerer's profile is observed as local field 0 and the included binding as field 1, so their
 * changes return through onFieldChange as bits. The card style gives colours, drawables and a
 * count, the config toggles photo, caption and verified flag, and each pass ends by flushing
 * shareCard.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.flow.shareable.ui.WelroToStickerHolder;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import java.util.Map;

public class ShareCardBinding3 extends WelroToBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root, card container and badge image are views this binding writes to that the base class
     * does not hold.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final ConstraintLayout cardContainer;
    // views
    @NonNull
    private final ImageView badgeImage;
    // end views
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(9);
        // Slot 2, the card container, includes layout_share_card_profile, whose binding is placed
        // in slot 7 of the nine-slot array.
        sIncludes.setIncludes(2, new String[]{"layout_share_card_profile"}, new int[]{7}, new int[]{R.layout.layout_share_card_profile});
        sViewsWithIds = new SparseIntArray();
        // The barrier is found by id into slot 8.
        sViewsWithIds.put(R.id.content_bottom_barrier, 8);
    }

    public ShareCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onChangeProfile(UserProfileModel object, int fieldId) {
        // fieldId 0 marks 0x1, which reruns names and image URL through masks 0x105 and 0x185.
        // Field 110 marks 0x80, which is only in 0x185, so just the profile image URL is
        // refreshed. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedProfile(ProfileHeaderBinding7 objects, int fieldId) {
        // Only a fieldId 0 change of the included binding marks 0x2 and asks for a rebind; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the profile registered during executeBindings and slot 1 the included header
        // binding. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1 :
                return onChangeIncludedProfile((ProfileHeaderBinding7) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included header observe lifecycle-aware data with the same
        // owner as the card.
        shareCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 goes to setPlaceholder, which only stores a value. Unknown ids return false, and a
        // wrong value type throws ClassCastException from the cast.
        if (98 == variableId) {
            setModel((FilledContentModel<BlankGeneralModel>) variable);
        } else if (16 == variableId) {
            setCardStyle((WelroToStickerHolder.StickerCardDecorator) variable);
        } else if (9 == variableId) {
            setPlaceholder((Drawable) variable);
        } else if (148 == variableId) {
            setConfig((WelroToChildUiConfig) variable);
        } else if (41 == variableId) {
            setUserText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardStyle(@Nullable WelroToStickerHolder.StickerCardDecorator CardStyle) {

        // Bit 0x8 is in masks 0x108 (colours, drawables, count, tint) and 0x14c (answer text,
        // which also takes the style's answer colour).
        this.shareOption = CardStyle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setUserText(@Nullable String UserText) {

        // Bit 0x40 is only in mask 0x14c, so new user text rebuilds only the answer text.
        this.shareTitle = UserText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot-and-clear under the lock means bits set during this pass, including
            // those from the profile listener, trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are read into locals once so the pass works from one consistent set of inputs.
        FilledContentModel<BlankGeneralModel> model = filledContent;
        WelroToStickerHolder.StickerCardDecorator decorator = shareOption;
        WelroToChildUiConfig config = shareChildConfig;
        String userText = shareTitle;
        boolean model2CommentEnabled;
        String model2TemplateContent;
        String stringMediaAnswer_0Caption;
        Map<String, String> model2AnswersText;
        Map<String, String> model1AnswerTaggedUser;
        String stringMediaAnswer_0Url;
        String model2ProfileFirstNameInitial;
        String model2ProfileFirstName;
        String model2ProfileImageURL;
        // 0x1cd holds every bit that model-derived values depend on. A config-only change (0x20)
        // skips straight to the null defaults, which the masked writes below then ignore.
        if ((dirtyFlags & 0x1cdL) != 0) {

            // The answer text needs model, template, answers and tagged users together. A style or
            // user-text change alone therefore reads these model values again.
            if ((dirtyFlags & 0x14cL) != 0) {
                BlankGeneralModel model2Template;
                Answers model2Answer;

                    // A null model gives canComment false and a null template and answers, so
                    // setAnswerText still runs, with nulls.
                    if (model != null) {
                        // read model.canComment
                        model2CommentEnabled = model.getCanComment();
                        // read model.template
                        model2Template = model.getTemplate();
                        // read model.answers
                        model2Answer = model.getAnswers();
                    } else {
                        model2CommentEnabled = false;
                        model2Template = null;
                        model2Answer = null;
                    }


                if (model2Template != null) {
                    // read model.template.content
                    model2TemplateContent = model2Template.getContent();
                } else {
                    model2TemplateContent = null;
                }


                if (model2Answer != null) {
                    // read model.answers.text
                    model2AnswersText = model2Answer.getText();
                    // read model.answers.taggedUser
                    model1AnswerTaggedUser = model2Answer.getTaggedUser();
                } else {
                    model2AnswersText = null;
                    model1AnswerTaggedUser = null;
                }
                // Media is read only for a model change or full refresh. With other bits, url and
                // caption stay null, but their writes are gated by the same 0x104 mask.
                if ((dirtyFlags & 0x104L) != 0) {
                    Media model2AnswersMedia;
                    if (model2Answer != null) {
                        // read model.answers.media
                        model2AnswersMedia = model2Answer.getMedia();
                    } else {
                        model2AnswersMedia = null;
                    }
                    MediaObject model2AnswersMediaAnswer_0;
                    if (model2AnswersMedia != null) {
                        // read model.answers.media.answer_0
                        model2AnswersMediaAnswer_0 = model2AnswersMedia.getAnswer_0();
                    } else {
                        model2AnswersMediaAnswer_0 = null;
                    }
                    // An answer without answer_0 media yields a null url and caption for the photo
                    // and caption views.
                    if (model2AnswersMediaAnswer_0 != null) {
                        stringMediaAnswer_0Url = model2AnswersMediaAnswer_0.getUrl();
                        stringMediaAnswer_0Caption = model2AnswersMediaAnswer_0.getCaption();
                    } else {
                        stringMediaAnswer_0Caption = null;
                        stringMediaAnswer_0Url = null;
                    }
                } else {
                    stringMediaAnswer_0Caption = null;
                    stringMediaAnswer_0Url = null;
                }
            } else {
                model2CommentEnabled = false;
                model2TemplateContent = null;
                stringMediaAnswer_0Caption = null;
                model2AnswersText = null;
                model1AnswerTaggedUser = null;
                stringMediaAnswer_0Url = null;
            }
            // 0x185 covers model, profile changes and refresh: everything that can change which
            // profile is reached or its image URL.
            if ((dirtyFlags & 0x185L) != 0) {
                AnsweredBy model2AnsweredBy;

                    if (model != null) {
                        // read model.answeredBy
                        model2AnsweredBy = model.getAnsweredBy();
                    } else {
                        model2AnsweredBy = null;
                    }

                UserProfileModel model2Profile;
                if (model2AnsweredBy != null) {
                    // read model.answeredBy.profile
                    model2Profile = model2AnsweredBy.getProfile();
                } else {
                    model2Profile = null;
                }
                // Slot 0 is re-registered on whichever profile the current model reaches. A new
                // model's profile becomes the observed object and its changes arrive through
                // onChangeProfile.
                updateRegistration(0, model2Profile);


                // Names are read only under 0x105. A field-110-only change leaves them null, but
                // the header's name setters are gated by the same mask.
                if ((dirtyFlags & 0x105L) != 0 && model2Profile != null) {
                    // read model.answeredBy.profile.firstNameInitial
                    model2ProfileFirstNameInitial = model2Profile.getFirstNameInitial();
                    // read model.answeredBy.profile.firstName
                    model2ProfileFirstName = model2Profile.getFirstName();
                } else {
                    model2ProfileFirstNameInitial = null;
                    model2ProfileFirstName = null;
                }
                // The image URL is read on any 0x185 pass, so a field-110 change refreshes it
                // alone.
                if (model2Profile != null) {
                    // read model.answeredBy.profile.profileImageURL
                    model2ProfileImageURL = model2Profile.getProfileImageURL();
                } else {
                    model2ProfileImageURL = null;
                }
            } else {
                model2ProfileImageURL = null;
                model2ProfileFirstNameInitial = null;
                model2ProfileFirstName = null;
            }
        } else {
            model2CommentEnabled = false;
            model2AnswersText = null;
            stringMediaAnswer_0Caption = null;
            model2ProfileImageURL = null;
            model2TemplateContent = null;
            model1AnswerTaggedUser = null;
            stringMediaAnswer_0Url = null;
            model2ProfileFirstNameInitial = null;
            model2ProfileFirstName = null;
        }

        int decoratorCount;
        int decoratorTitleTextColor;
        int decoratorAnswerTextColor;
        Drawable drawableDecoratorIcon;
        Drawable drawableDecoratorCloseIcon;
        String decoratorAnswerValue;
        int cardIcon;
        // Card-style values are needed for both the 0x108 view updates and the 0x14c answer text.
        if ((dirtyFlags & 0x14cL) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                int decoratorContentTextColor;
                int model2GroupId;

                    if (decorator != null) {
                        // The style's name colour becomes the count handed to shareCard. The
                        // sticker drawable becomes the badge, the brand logo the close image, and
                        // the card colour the container tint.
                        decoratorCount = decorator.getNameColor();
                        drawableDecoratorIcon = decorator.getStickerDrawable();
                        drawableDecoratorCloseIcon = decorator.getBrandLogoResId();
                        decoratorContentTextColor = decorator.getContentColor();
                        cardIcon = decorator.getCardColor();
                        model2GroupId = decorator.getCaptionColor();
                    } else {
                        model2GroupId = 0;
                        decoratorContentTextColor = 0;
                        cardIcon = 0;
                        decoratorCount = 0;
                        drawableDecoratorIcon = null;
                        drawableDecoratorCloseIcon = null;
                    }
                // Content and caption colours are resource ids resolved against the root's
                // context. A 0 id becomes colour 0 without a lookup.
                decoratorTitleTextColor = decoratorContentTextColor != 0 ? ContextCompat.getColor(getRoot().getContext(), decoratorContentTextColor) : 0;
                decoratorAnswerTextColor = model2GroupId != 0 ? ContextCompat.getColor(getRoot().getContext(), model2GroupId) : 0;
            } else {
                decoratorAnswerTextColor = 0;
                decoratorTitleTextColor = 0;
                cardIcon = 0;
                decoratorCount = 0;
                drawableDecoratorIcon = null;
                drawableDecoratorCloseIcon = null;
            }
            // The answer colour string is read on every 0x14c pass because setAnswerText needs it
            // even when only the model or user text changed.
            if (decorator != null) {
                decoratorAnswerValue = decorator.getAnswerColor();
            } else {
                decoratorAnswerValue = null;
            }
        } else {
            cardIcon = 0;
            decoratorAnswerTextColor = 0;
            decoratorTitleTextColor = 0;
            drawableDecoratorIcon = null;
            decoratorAnswerValue = null;
            decoratorCount = 0;
            drawableDecoratorCloseIcon = null;
        }


        boolean configDpVisible;
        int viewVisibleOrGoneConfigPhotoVisible;
        int viewVisibleOrGoneConfigCaptionVisible;
        if ((dirtyFlags & 0x120L) != 0) {
            boolean configCaptionVisible;
            boolean configPhotoVisible;

                // A null config hides both photo and caption and passes false to setVerified.
                if (config != null) {
                    // read config.isDpVisible()
                    configDpVisible = config.isDpVisible();
                    // read config.isCaptionVisible()
                    configCaptionVisible = config.isCaptionVisible();
                    // read config.isPhotoVisible()
                    configPhotoVisible = config.isPhotoVisible();
                } else {
                    configPhotoVisible = false;
                    configDpVisible = false;
                    configCaptionVisible = false;
                }
            if((dirtyFlags & 0x120L) != 0) {
                if(configCaptionVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(configPhotoVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read config.isPhotoVisible() ? View.VISIBLE : View.GONE
            viewVisibleOrGoneConfigPhotoVisible = configPhotoVisible ? View.VISIBLE : View.GONE;
            // read config.isCaptionVisible() ? View.VISIBLE : View.GONE
            viewVisibleOrGoneConfigCaptionVisible = configCaptionVisible ? View.VISIBLE : View.GONE;
        } else {
            // Unused defaults, since the config writes below are gated by the same 0x120 mask.
            viewVisibleOrGoneConfigPhotoVisible = View.VISIBLE;
            viewVisibleOrGoneConfigCaptionVisible = View.VISIBLE;
            configDpVisible = false;
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // The photo and caption views follow the config's flags, and the header's verified
            // flag follows isDpVisible.
            previewImage.setVisibility(viewVisibleOrGoneConfigPhotoVisible);
            subtitleText.setVisibility(viewVisibleOrGoneConfigCaptionVisible);
            shareCard.setVerified(configDpVisible);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The photo is loaded from the answer_0 URL with the fixed value 12 passed to
            // setRoundedImageSized. The caption comes from the same media object.
            ImageBinding.setRoundedImageSized(this.previewImage, stringMediaAnswer_0Url, 12);
            TextViewBindingAdapter.setText(this.subtitleText, stringMediaAnswer_0Caption);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The five style-driven updates run together under 0x108, so the badge, text colours,
            // header count, close image and card tint never mix two styles.
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, drawableDecoratorIcon);
            this.subtitleText.setTextColor(decoratorTitleTextColor);
            this.headerText.setTextColor(decoratorAnswerTextColor);
            this.shareCard.setCount(decoratorCount);
            ImageViewBindingAdapter.setImageDrawable(this.closeImage, drawableDecoratorCloseIcon);
            // setBackgroundTintList needs API 21 or higher, so older devices keep the container's
            // original background.
            if (getBuildSdkInt() >= 21) {
                this.cardContainer.setBackgroundTintList(Converters.convertColorToColorStateList(cardIcon));
            }
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            // Rebuilt on any model, style or user-text change. The trailing arguments are fixed:
            // three false flags, black text colour, the patrick_hand_regular font, 0x14 and nulls.
            AppBindingKt.setAnswerText(this.headerText, model2AnswersText, model, model2TemplateContent, model2CommentEnabled, userText, model1AnswerTaggedUser, decoratorAnswerValue, false, false, false, null, R.color.black, R.font.patrick_hand_regular, 0x14, null, null, null);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The header's display name gets the first-name initial and its bio gets the full
            // first name.
            this.shareCard.setDisplayName(model2ProfileFirstNameInitial);
            this.shareCard.setBio(model2ProfileFirstName);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            this.shareCard.setProfileImgUrl(model2ProfileImageURL);
        }
        // Running the included binding now means header values set above reach its views in this
        // same pass, rather than in a later frame.
        ViewDataBinding.executeBindingsOn(this.shareCard);
    }

    public void setModel(@Nullable FilledContentModel<BlankGeneralModel> Model) {
        this.filledContent = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setConfig(@Nullable WelroToChildUiConfig Config) {

        this.shareChildConfig = Config;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card also counts as pending while the included header has unbound changes.
        if (shareCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh here also refreshes the included header before the rebind is
                // requested.
                mDirtyFlags = 0x100L;
        }
        shareCard.invalidateAll();
        requestRebind();
    }

    private ShareCardBinding3(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super reserves local fields 0 (profile) and 1 (included binding). Slots:
        // 0 root, 1 badge, 2 card container, 3 headerText, 4 closeImage, 5 previewImage, 6
        // subtitleText, 7 shareCard, 8 barrier.
        super(bindingComponent, root, 2
            , (Barrier) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ProfileHeaderBinding7) bindings[7]
            , (ImageView) bindings[4]
            );
        this.previewImage.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage = (ImageView) bindings[1];
        this.badgeImage.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[2];
        this.cardContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.headerText.setTag(null);
            // Links the included header to this binding as its container.
            setContainedBinding(this.shareCard);
        this.closeImage.setTag(null);
        setRootTag(root);
        // Sets 0x100 on both bindings and schedules the first full pass.
        invalidateAll();
    }
    public void setPlaceholder(@Nullable Drawable placeholder) {
        // Only stores iconDrawable; no dirty bit is set and no rebind is requested.
        this.iconDrawable = placeholder;
    }

}
