/*
 * Binds a SampleResponse to a card. The card shows the answer text with a view-more control, the
 * media caption and image, the answering user's initials, name and avatar, and a header string.
 * setSampleResponse and setHeaderText, or setVariable with ids 98 and 41, each store a value, set
 * one dirty bit and ask for a rebind. executeBindings tests the bits against masks, so a view is
 * rewritten only when something it reads has changed. The answering profile is observed as local
 * field 0, so its changes reach onFieldChange and set bit 0 or bit 3.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.SampleResponse;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

public class SampleResponseBinding extends TemplateCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 and 8 are found by view id, and executeBindings writes to neither of them.
        sViewsWithIds.put(com.miretra.android.R.id.homeViewPager, 7);
        sViewsWithIds.put(com.miretra.android.R.id.ll_name, 8);
    }

    // views
    private final ConstraintLayout mboundView0;

    // bit 0: profile, bit 1: sampleResponse, bit 2: headerText, bit 3: profile image URL, bit 4: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SampleResponseBinding(DataBindingComponent bindingComponent, View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SampleResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This keeps one local field slot, which updateRegistration(0, profile) uses to observe
        // the profile.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
        );
        // Tags are cleared for the seven views found by tag, slots 0 to 6.
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.icon.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 4 on its own passes every mask below, since each of 0x1f, 0x16, 0x12, 0x13
                // and 0x1b contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SampleResponse<BlankGeneralModel> sampleResponse = this.sampleResponse;
        String headerText = this.headerText;
        int answersTextVisibility = 0;
        String sampleResponseTemplateContent = null;
        String profileImageURL = null;
        Map<String, String> answersText = null;
        String multimediaAnswerCaption = null;
        String multimediaAnswerUrl = null;
        UserProfileModel profile = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x16 means sampleResponse, headerText or invalidate all. The template content and
            // the answer text are read here for setTextWithViewMore, which also takes headerText.
            // For example, setHeaderText alone leaves 0x4, which passes here and at the 0x16 write
            // but skips the 0x12 and 0x13 work.
            if ((dirtyFlags & 0x16L) != 0) {
                BlankGeneralModel sampleResponseTemplate = null;
                Answers sampleResponseAnswers = null;
                if (sampleResponse != null) {
                    // read sampleResponse.getTemplate()
                    sampleResponseTemplate = sampleResponse.getTemplate();
                    // read sampleResponse.getAnswers()
                    sampleResponseAnswers = sampleResponse.getAnswers();
                }
                if (sampleResponseTemplate != null) {
                    sampleResponseTemplateContent = sampleResponseTemplate.getContent();
                }
                if (sampleResponseAnswers != null) {
                    answersText = sampleResponseAnswers.getText();
                }
                // 0x12 leaves out headerText, because visibility and media depend only on the
                // response.
                if ((dirtyFlags & 0x12L) != 0) {
                    boolean sampleResponseAnswersTextNull = answersText == null;
                    if ((dirtyFlags & 0x12L) != 0) {
                        if (sampleResponseAnswersTextNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // titleView is hidden when the answers carry no text map, which includes the
                    // cases where sampleResponse or its answers are null.
                    answersTextVisibility = sampleResponseAnswersTextNull ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    Media answersMedia = null;
                    MediaObject multimediaAnswer = null;
                    if (sampleResponseAnswers != null) {
                        answersMedia = sampleResponseAnswers.getMedia();
                    }
                    if (answersMedia != null) {
                        // Only the first media answer, from getAnswer_0, feeds the caption and the
                        // image. If any link in this chain is null, both stay null.
                        multimediaAnswer = answersMedia.getAnswer_0();
                    }
                    if (multimediaAnswer != null) {
                        multimediaAnswerUrl = multimediaAnswer.getUrl();
                        multimediaAnswerCaption = multimediaAnswer.getCaption();
                    }
                }
            }
            // 0x1b means profile, sampleResponse, image URL or invalidate all.
            if ((dirtyFlags & 0x1bL) != 0) {
                AnsweredBy sampleResponseAnsweredBy = null;
                if (sampleResponse != null) {
                    // read sampleResponse.getAnsweredBy()
                    sampleResponseAnsweredBy = sampleResponse.getAnsweredBy();
                }
                if (sampleResponseAnsweredBy != null) {
                    profile = sampleResponseAnsweredBy.getProfile();
                }
                // The registration is refreshed on each of these passes, null included, so local
                // field 0 follows the profile of the current response.
                updateRegistration(0, profile);
                if (profile != null) {
                    profileImageURL = profile.getProfileImageURL();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleView.setVisibility(answersTextVisibility);
            TextViewBindingAdapter.setText(this.timeView, multimediaAnswerCaption);
            ImageBinding.setImageOrHide(this.icon, multimediaAnswerUrl);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            AppBindingKt.setTextWithViewMore(this.titleView, answersText, sampleResponse, sampleResponseTemplateContent, true, headerText, null, null, false, false, false, null, null, null, null, null, null, null);
        }
        // 0x13 leaves out bit 3, so a change to the image URL reloads only the avatar and does not
        // rewrite the initials or the name.
        if ((dirtyFlags & 0x13L) != 0) {
            AppBindingKt.setUserInitials(this.headerView, profile);
            AppBindingKt.setUserFullName(this.captionView, profile);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            ImageBinding.loadImageWithFallback(this.avatar, profileImageURL);
        }
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setSampleResponse(SampleResponse<BlankGeneralModel> sampleResponse) {
        this.sampleResponse = sampleResponse;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setSampleResponse((SampleResponse<BlankGeneralModel>) variable);
        }
        else if (41 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile registered in executeBindings, is observed; any other id
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // Field id 0 is a change to the whole object. It marks bit 0, which redraws the initials,
        // name and avatar through masks 0x13 and 0x1b.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
