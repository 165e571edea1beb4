/*
 * Binds a filled content item, a UI config and a subtitle onto a share card: a text built from the
 * answers, a preview image with caption, and an included profile layout (shareAction) as a nested
 * binding. Each setter raises its own dirty bit, and executeBindings groups the work by masks over
 * those bits so each view is redrawn only when one of its inputs changed. The answering user's
 * profile is observed, and its changes raise separate bits for a whole-object change and for field
 * 110, which lead to different amounts of work. The nested binding shares lifecycle owner,
 * invalidation and pending state, and is run at the end of every pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class WelroToBinding extends ShareableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, includes layout_share_card_profile, whose binding is slot 4 of 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_share_card_profile"}, new int[]{4}, new int[]{com.miretra.android.R.layout.layout_share_card_profile});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expression get slots 5 to 8.
        sViewsWithIds.put(com.miretra.android.R.id.watermark, 5);
        sViewsWithIds.put(com.miretra.android.R.id.chatbox_view_1, 6);
        sViewsWithIds.put(com.miretra.android.R.id.chatbox_view_2, 7);
        sViewsWithIds.put(com.miretra.android.R.id.chatbox_view_3, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WelroToBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shareAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local id 0 is the nested profile layout and id 1 is the profile registered in
                // executeBindings.
                return onChangeShareCard((app.databinding3.ProfileHeaderBinding7) object, fieldId);
            }
            case 1: {
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeShareCard(app.databinding3.ProfileHeaderBinding7 ShareCard, int fieldId) {
        // A whole-object change from the nested binding raises 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // fieldId 0, the whole object, raises 0x2, which reaches masks 0x46 and 0x66. Field 110
        // raises only 0x20, which reaches 0x66 but not 0x46, and other fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 98, 148 and 41 are content, config and subtitle, and any other id returns false.
        if (98 == variableId) {
            setContent((FilledContentModel<BlankGeneralModel>) variable);
        }
        else if (148 == variableId) {
            setConfig((WelroToChildUiConfig) variable);
        }
        else if (41 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.mTitle = Subtitle;
        synchronized(this) {
            // Bit 0x10 marks the subtitle, which is used only by the answer text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setContent(@Nullable FilledContentModel<BlankGeneralModel> Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x4 marks the content, the source of the answer text, the media and the profile.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setConfig(@Nullable WelroToChildUiConfig Config) {
        this.mShareConfig = Config;
        synchronized(this) {
            // Bit 0x8 marks the config, which drives only visibility and the verified state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared together under the lock, so a setter running during this pass is kept
        // for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilledContentModel<BlankGeneralModel> content = mContent;
        WelroToChildUiConfig config = mShareConfig;
        String subtitle = mTitle;
        boolean contentCanComment = false;
        BlankGeneralModel contentTemplate = null;
        Answers contentAnswers = null;
        String contentTemplateContent = null;
        Map<String, String> contentAnswersText = null;
        Map<String, String> contentAnswersTaggedUser = null;
        Media contentAnswersMedia = null;
        MediaObject contentAnswersMediaAnswer_0 = null;
        String answerUrl = null;
        String answerCaption = null;
        AnsweredBy contentAnsweredBy = null;
        UserProfileModel contentAnsweredByProfile = null;
        String profileFirstNameInitial = null;
        String profileFirstName = null;
        String profileImageURL = null;
        boolean configDpVisible = false;
        boolean configCaptionVisible = false;
        boolean configPhotoVisible = false;
        int configPhotoVisibleViewGoneView8 = 0;
        int configCaptionVisibleViewGoneView8 = 0;

        // Bit legend: 0x2 profile object, 0x4 content, 0x10 subtitle, 0x20 profile field 110, 0x40
        // invalidate-all. 0x76 is their union, so this block is skipped when only the config (0x8)
        // changed.
        if ((dirtyFlags & 0x76L) != 0) {
            // Mask 0x54 (content, subtitle or all) covers the answer text, so its inputs are
            // collected again even when only the subtitle changed.
            if ((dirtyFlags & 0x54L) != 0) {
                if (content != null) {
                    contentCanComment = content.getCanComment();
                    contentTemplate = content.getTemplate();
                    contentAnswers = content.getAnswers();
                }
                contentTemplateContent = (contentTemplate != null) ? contentTemplate.getContent() : null;
                if (contentAnswers != null) {
                    contentAnswersText = contentAnswers.getText();
                    contentAnswersTaggedUser = contentAnswers.getTaggedUser();
                }
                // Mask 0x44 (content or all): the media's answer_0 gives the preview URL and
                // caption, both null if any link in the chain is missing.
                if ((dirtyFlags & 0x44L) != 0) {
                    contentAnswersMedia = (contentAnswers != null) ? contentAnswers.getMedia() : null;
                    contentAnswersMediaAnswer_0 = (contentAnswersMedia != null) ? contentAnswersMedia.getAnswer_0() : null;
                    if (contentAnswersMediaAnswer_0 != null) {
                        answerUrl = contentAnswersMediaAnswer_0.getUrl();
                        answerCaption = contentAnswersMediaAnswer_0.getCaption();
                    }
                }
            }
            // Mask 0x66 adds both profile bits. Example: a field-110 change leaves 0x20, so the
            // profile is reread and its image URL pushed, but 0x20 & 0x46 is 0 and the name values
            // stay null and unused.
            if ((dirtyFlags & 0x66L) != 0) {
                contentAnsweredBy = (content != null) ? content.getAnsweredBy() : null;
                contentAnsweredByProfile = (contentAnsweredBy != null) ? contentAnsweredBy.getProfile() : null;
                // Moves the listener to the current profile, or drops it when there is none, so
                // the next change arrives as local id 1.
                updateRegistration(1, contentAnsweredByProfile);
                if ((dirtyFlags & 0x46L) != 0 && contentAnsweredByProfile != null) {
                    profileFirstNameInitial = contentAnsweredByProfile.getFirstNameInitial();
                    profileFirstName = contentAnsweredByProfile.getFirstName();
                }
                profileImageURL = (contentAnsweredByProfile != null) ? contentAnsweredByProfile.getProfileImageURL() : null;
            }
        }
        // Mask 0x48 is config or all. Example: a null config leaves all three flags false, so
        // photo and caption become GONE and the header is set unverified.
        if ((dirtyFlags & 0x48L) != 0) {
            if (config != null) {
                configDpVisible = config.isDpVisible();
                configCaptionVisible = config.isCaptionVisible();
                configPhotoVisible = config.isPhotoVisible();
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= configCaptionVisible ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= configPhotoVisible ? 0x100L : 0x80L;
            }
            configPhotoVisibleViewGoneView8 = configPhotoVisible ? View.VISIBLE : View.GONE;
            configCaptionVisibleViewGoneView8 = configCaptionVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.previewImage.setVisibility(configPhotoVisibleViewGoneView8);
            this.subtitleText.setVisibility(configCaptionVisibleViewGoneView8);
            this.shareAction.setVerified(configDpVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageBinding.setRoundedImageSized(this.previewImage, answerUrl, 12);
            TextViewBindingAdapter.setText(this.subtitleText, answerCaption);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The orange color is read as a string resource from the text view's resources each
            // time this block runs.
            TextView answerView = this.titleText;
            String colorPrimaryOrange = answerView.getResources().getString(com.miretra.android.R.string.color_primary_orange);
            AppBindingKt.setTextWithViewMore(answerView, contentAnswersText, content, contentTemplateContent, contentCanComment, subtitle, contentAnswersTaggedUser, colorPrimaryOrange, false, false, false, null, com.miretra.android.R.color.black, com.miretra.android.R.font.patrick_hand_regular, 20, null, null, null);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Mask 0x46 (profile object, content or all) pushes the first-name initial as display
            // name and the first name as bio into the nested binding.
            this.shareAction.setDisplayName(profileFirstNameInitial);
            this.shareAction.setBio(profileFirstName);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.shareAction.setProfileImgUrl(profileImageURL);
        }
        // Runs the nested binding now, so its views update in this same pass.
        ViewDataBinding.executeBindingsOn(shareAction);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the nested binding has unapplied changes.
        if (shareAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is in every mask, so a full pass follows, and the nested binding is
            // invalidated too.
            mDirtyFlags = 0x40L;
        }
        shareAction.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private WelroToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, and index 4 is the nested binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (app.databinding3.ProfileHeaderBinding7) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.previewImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Makes this binding the parent of the nested one, so the nested binding's rebinds go
        // through this binding.
        setContainedBinding(this.shareAction);

        
        setRootTag(root);
        invalidateAll();
    }
}
