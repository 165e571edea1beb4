/*
 * Binds a share card to its data: a photo block with a caption, a subtitle assembled from answers
 * and a template, a background tint, and an included profile bar held in shareBar. Four setters
 * store the content, count, config and hint, and each marks its own bit. Changes inside the
 * answering user's profile arrive through onFieldChange, because executeBindings re-registers that
 * profile whenever the content, the profile or a full invalidation is pending. executeBindings
 * groups its reads under masks so each input refreshes only the views that depend on it, writes
 * the profile values into shareBar and then runs shareBar's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to shareBar.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

public class ShareCardBinding extends WelroToBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) includes layout_share_card_profile, whose binding lands in slot 5.
        // The content_bottom_barrier id fills slot 6, for seven slots in all.
        sIncludes.setIncludes(0, new String[]{"layout_share_card_profile"}, new int[]{5}, new int[]{R.layout.layout_share_card_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_bottom_barrier, 6);
    }

    /**
     * Bits: 0x1 shareBar change, 0x2 profile replaced, 0x4 content, 0x8 count, 0x10 config, 0x20
     * hint, 0x40 profile field 110, 0x80 full invalidation. 0x100/0x200 record the
     * photo-visibility branch.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ShareCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareCardBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for shareBar and 1 for the profile
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (Barrier) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ProfileHeaderBinding7) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Links shareBar to this binding as its container; shareBar's bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.shareBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids route to setContent, setCount, setConfig and setHint. setContent receives a raw
        // FilledContentModel, so its type argument is unchecked.
        if (98 == variableId) {
            setContent((FilledContentModel) variable);
        } else if (15 == variableId) {
            setCount((Integer) variable);
        } else if (148 == variableId) {
            setConfig((WelroToChildUiConfig) variable);
        } else if (41 == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * count is later unboxed, with null becoming 0, and used as a color resource id for the
     * background tint.
     */
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setHint(@Nullable String hint) {
        // The hint is stored in title and later passed to setTextWithViewMore.
        this.title = hint;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setContent(@Nullable FilledContentModel<BlankGeneralModel> content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilledContentModel<BlankGeneralModel> content = this.content;
        java.lang.Integer count = this.count;
        WelroToChildUiConfig shareConfig = this.shareConfig;
        java.lang.String hint = this.title;
        boolean canComment = false;
        Map<String, String> answersText = null;
        Map<String, String> answersTaggedUser = null;
        String shareBarBio = null;
        java.lang.String mediaURL = null;
        boolean shareConfigDpVisible = false;
        boolean shareConfigPhotoVisible = false;
        java.lang.String shareBarDisplayName = null;
        java.lang.String obtainedByProfileImageURL = null;
        String blankModelContent = null;
        String mediaCaption = null;
        int shareBarBgTint = 0;
        int shareConfigPhotoVisibility = 0;

        // Mask 0xe6 (content, hint, the two profile bits and full invalidation) gates every
        // content-derived read. Count and config changes skip this block.
        if ((dirtyFlags & 0xe6L) != 0) {
            // Mask 0xa4 means content, hint or full invalidation; it re-reads canComment, the
            // template text and the two answer maps.
            if ((dirtyFlags & 0xa4L) != 0) {
                BlankGeneralModel blankModel = null;
                Answers answerObject = null;
                if (content != null) {
                    // read content.canComment
                    canComment = content.getCanComment();
                    // read content.template
                    blankModel = content.getTemplate();
                    // read content.answers
                    answerObject = content.getAnswers();
                }


                if (blankModel != null) {
                    // read content.template.content
                    blankModelContent = blankModel.getContent();
                }
                if (answerObject != null) {
                    // read content.answers.text
                    answersText = answerObject.getText();
                    // read content.answers.taggedUser
                    answersTaggedUser = answerObject.getTaggedUser();
                }
                // Mask 0x84 narrows to content or full invalidation, so a hint change alone does
                // not re-read the media.
                if ((dirtyFlags & 0x84L) != 0) {
                    Media media = null;
                    MediaObject mediaModel = null;
                    if (answerObject != null) {
                        // read content.answers.media
                        media = answerObject.getMedia();
                    }


                    // Only the first answer's media is used. A null at any step from content to
                    // answer_0 leaves both the URL and the caption null.
                    if (media != null) {
                        // read content.answers.media.answer_0
                        mediaModel = media.getAnswer_0();
                    }


                    if (mediaModel != null) {
                        // read content.answers.media.answer_0.url
                        mediaURL = mediaModel.getUrl();
                        // read content.answers.media.answer_0.caption
                        mediaCaption = mediaModel.getCaption();
                    }
                }
            }

            // Mask 0xc6 means content, profile replacement, profile field 110 or full
            // invalidation.
            if ((dirtyFlags & 0xc6L) != 0) {
                AnsweredBy answeredBy = null;
                UserProfileModel obtainedByProfile = null;
                if (content != null) {
                    // read content.answeredBy
                    answeredBy = content.getAnsweredBy();
                }


                if (answeredBy != null) {
                    // read content.answeredBy.profile
                    obtainedByProfile = answeredBy.getProfile();
                }
                // Moves the observer to the current profile, or drops it when the chain yields
                // null, so later changes to that object reach onChangeProfile.
                updateRegistration(1, obtainedByProfile);


                // Name and bio are skipped for a field-110 change, which is outside mask 0x86; in
                // that case only the image below is re-read.
                if ((dirtyFlags & 0x86L) != 0 && obtainedByProfile != null) {
                    // read content.answeredBy.profile.firstNameInitial
                    shareBarDisplayName = obtainedByProfile.getFirstNameInitial();
                    // read content.answeredBy.profile.firstName
                    shareBarBio = obtainedByProfile.getFirstName();
                }
                if (obtainedByProfile != null) {
                    // read content.answeredBy.profile.profileImageURL
                    obtainedByProfileImageURL = obtainedByProfile.getProfileImageURL();
                }
            }
        }
        // Example: a null count unboxes to 0, and whatever int results is passed to
        // ContextCompat.getColor as a color resource id.
        if ((dirtyFlags & 0x88L) != 0) {

            // read safeUnbox(count)
            int countColorRes = ViewDataBinding.safeUnbox(count);
            // read ContextCompat.getColor(getRoot().getContext(), safeUnbox(count))
            shareBarBgTint = ContextCompat.getColor(getRoot().getContext(), countColorRes);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // A null config leaves both flags false, so the photo block is GONE and shareBar is
            // set unverified.
            if (shareConfig != null) {
                // read shareConfig.dpVisible
                shareConfigDpVisible = shareConfig.isDpVisible();
                // read shareConfig.photoVisible
                shareConfigPhotoVisible = shareConfig.isPhotoVisible();
            }
            if ((dirtyFlags & 0x90L) != 0) {
                // Bits 0x100/0x200 record which side of photoVisible was taken.
                if (shareConfigPhotoVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read shareConfig.photoVisible ? View.VISIBLE : View.GONE
            shareConfigPhotoVisibility = shareConfigPhotoVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // photoVisible controls the photo block's visibility, and dpVisible goes to
            // shareBar.setVerified.
            this.rootLayout.setVisibility(shareConfigPhotoVisibility);
            this.shareBar.setVerified(shareConfigDpVisible);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Only content or full invalidation rewrites the image and caption; the 12 is passed
            // to the image helper as given.
            ImageBinding.setRoundedImageSized(this.iconImage, mediaURL, 12);
            TextViewBindingAdapter.setText(this.titleText, mediaCaption);
        }
        // background tint lists need API 21
        if ((dirtyFlags & 0x88L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            // setBackgroundTintList exists from API 21, hence the runtime SDK check; on older
            // devices the tint is left unchanged.
            this.mRootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(shareBarBgTint));
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Runs on content, hint or full invalidation. It receives the answer text and tagged
            // users, the template text, canComment and the hint, plus fixed style arguments: the
            // R.string.color_primary_orange string, black, a font resource and the size 20.
            AppBindingKt.setTextWithViewMore(this.subtitleText, answersText, content, blankModelContent, canComment, hint, answersTaggedUser, this.subtitleText.getResources().getString(R.string.color_primary_orange), false, false, false, null, R.color.black, R.font.patrick_hand_regular, 20, null, null, null);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // The display name takes firstNameInitial, and the bio takes firstName from the
            // answering user's profile.
            this.shareBar.setDisplayName(shareBarDisplayName);
            this.shareBar.setBio(shareBarBio);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            this.shareBar.setProfileImgUrl(obtainedByProfileImageURL);
        }
        // Runs shareBar's pending bindings after its values were set above, so the include shows
        // them in the same pass.
        executeBindingsOn(this.shareBar);
    }

    public void setConfig(@Nullable WelroToChildUiConfig config) {
        this.shareConfig = config;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        // Pending work in the included bar also counts as pending here.
        if (this.shareBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every content mask, and shareBar is invalidated too, so the next pass
            // rebinds both.
            mDirtyFlags = 0x80L;
        }
        this.shareBar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        // Field id 0 means the whole profile changed; bit 0x2 refreshes the name, bio and image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardBinding(ProfileHeaderBinding7 CardBinding, int fieldId) {
        // Bit 0x1 is in none of executeBindings' masks; it only keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is shareBar and 1 is the profile. Returning true tells the caller the
        // change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCardBinding((ProfileHeaderBinding7) object, fieldId);
            case 1:
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner, so both bindings use one lifecycle.
        this.shareBar.setLifecycleOwner(lifecycleOwner);
    }

}
