/*
 * Binds one sample response row: the sample response and a description string are set from
 * outside, and the answering user's profile is observed as local field 0. Setters and profile
 * callbacks each set their own bit in dirtyFlags, and executeBindings uses combined masks so each
 * group of views is recomputed only when one of its inputs changed. The response supplies the
 * template content and answer text for the blank-answer adapter, the first media answer's caption
 * and URL, and the answered-by summary and profile. A missing answer text, caption or summary
 * hides the matching view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

public class SampleResponseItemBinding extends BlankListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id instead of binding tag and fill slots 8 to 11; slots 0 to 7
        // are the tagged views bound below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.guidelineStart, 8);
        sViewsWithIds.put(com.miretra.android.R.id.guidelineEnd, 9);
        sViewsWithIds.put(com.miretra.android.R.id.rv_sample_reaction, 10);
        sViewsWithIds.put(com.miretra.android.R.id.barrier14, 11);
    }
    // 0x1 profile, 0x2 sample response, 0x4 description, 0x8 profile field 110, 0x10 full rebind
    private long dirtyFlags = -1L;

    public SampleResponseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SampleResponseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the answered-by profile that executeBindings
        // registers.
        super(bindingComponent, root, 1, (Barrier) bindings[11], (TextView) bindings[5], (Guideline) bindings[9],
                (Guideline) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (ImageView) bindings[2], (RecyclerView) bindings[10], (TextView) bindings[7],
                (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        titleText.setTag(null);
        container.setTag(null);
        footerText.setTag(null);
        icon.setTag(null);
        countText.setTag(null);
        badgeIcon.setTag(null);
        labelText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: a whole-object change (fieldId 0) sets 0x1, which the 0x13 and 0x1b masks include,
     * so footer, subtitle and icon are rebound; a change to property 110 sets 0x8, which only the
     * 0x1b mask includes, so only the icon image is rebound. Other property ids return false and
     * schedule nothing.
     */
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 110) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            // A value that is not a SampleResponse fails this cast; its generic argument is not
            // checked.
            setSampleResponse((SampleResponse<BlankGeneralModel>) variable);
        }
        else if (41 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the blank-answer adapter reads the description, so bit 0x4 appears only in the 0x16
     * mask.
     */
    public void setDescription(String Description) {
        this.mHeaderTitle = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * The response feeds every view group, so bit 0x2 is part of every mask used below.
     */
    public void setSampleResponse(SampleResponse<BlankGeneralModel> SampleResponse) {
        this.mBlankResponse = SampleResponse;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SampleResponse<BlankGeneralModel> blankResponse = this.mBlankResponse;
        String headerTitle = this.mHeaderTitle;
        int textVisibility = 0;
        int summaryVisibility;
        String bindingBlankResponseContent;
        String profileProfileImageURL;
        String blankResponseAnswersMediaAnswer0Caption;
        Map<String, String> blankResponseAnswersText;
        int captionVisibility;
        String blankResponseAnswersMediaAnswer0Url;
        String answeredBySummary;
        UserProfileModel blankResponseAnsweredByProfile;

        // 0x1f covers all five input bits; when none is set, every apply block below is skipped as
        // well.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x16 is response, description or full rebind: the template content and answer text
            // feed the blank-answer adapter, which must rerun when any of them changed.
            if ((dirtyFlags & 0x16L) != 0) {
                BlankGeneralModel bindingBlankResponseTemplate;
                Answers blankResponseAnswers;
                if (blankResponse != null) {
                    bindingBlankResponseTemplate = blankResponse.getTemplate();
                    blankResponseAnswers = blankResponse.getAnswers();
                } else {
                    bindingBlankResponseTemplate = null;
                    blankResponseAnswers = null;
                }
                if (bindingBlankResponseTemplate != null) {
                    bindingBlankResponseContent = bindingBlankResponseTemplate.getContent();
                } else {
                    bindingBlankResponseContent = null;
                }
                if (blankResponseAnswers != null) {
                    blankResponseAnswersText = blankResponseAnswers.getText();
                } else {
                    blankResponseAnswersText = null;
                }

                // 0x12 is response or full rebind; on a description-only change the VISIBLE
                // default is kept, and the 0x12 apply block that would use it does not run.
                if ((dirtyFlags & 0x12L) != 0) {
                    boolean blankResponseAnswersTextNull = blankResponseAnswersText == null;
                    dirtyFlags |= blankResponseAnswersTextNull ? 0x100L : 0x80L;
                    textVisibility = blankResponseAnswersTextNull ? View.GONE : View.VISIBLE;
                } else {
                    textVisibility = View.VISIBLE;
                }

                if ((dirtyFlags & 0x12L) != 0) {
                    Media blankResponseAnswersMedia;
                    if (blankResponseAnswers != null) {
                        blankResponseAnswersMedia = blankResponseAnswers.getMedia();
                    } else {
                        blankResponseAnswersMedia = null;
                    }
                    MediaObject blankResponseAnswersMediaAnswer0;
                    if (blankResponseAnswersMedia != null) {
                        // Only the first media answer is read; a missing media object or answer
                        // leaves caption and URL null, which hides countText and passes a null URL
                        // to the badge image.
                        blankResponseAnswersMediaAnswer0 = blankResponseAnswersMedia.getAnswer_0();
                    } else {
                        blankResponseAnswersMediaAnswer0 = null;
                    }
                    if (blankResponseAnswersMediaAnswer0 != null) {
                        blankResponseAnswersMediaAnswer0Url = blankResponseAnswersMediaAnswer0.getUrl();
                        blankResponseAnswersMediaAnswer0Caption = blankResponseAnswersMediaAnswer0.getCaption();
                    } else {
                        blankResponseAnswersMediaAnswer0Caption = null;
                        blankResponseAnswersMediaAnswer0Url = null;
                    }
                    boolean blankResponseAnswersMediaAnswer0CaptionNull = blankResponseAnswersMediaAnswer0Caption == null;
                    dirtyFlags |= blankResponseAnswersMediaAnswer0CaptionNull ? 0x40L : 0x20L;
                    captionVisibility = blankResponseAnswersMediaAnswer0CaptionNull ? View.GONE : View.VISIBLE;
                } else {
                    captionVisibility = View.VISIBLE;
                    blankResponseAnswersMediaAnswer0Caption = null;
                    blankResponseAnswersMediaAnswer0Url = null;
                }
            } else {
                textVisibility = View.VISIBLE;
                captionVisibility = View.VISIBLE;
                bindingBlankResponseContent = null;
                blankResponseAnswersMediaAnswer0Caption = null;
                blankResponseAnswersText = null;
                blankResponseAnswersMediaAnswer0Url = null;
            }

            // 0x1b is profile object, response, profile property 110 or full rebind; the profile
            // is read back from the response each time, so any of these reaches the profile-based
            // views.
            if ((dirtyFlags & 0x1bL) != 0) {
                AnsweredBy blankResponseAnsweredBy;
                if (blankResponse != null) {
                    blankResponseAnsweredBy = blankResponse.getAnsweredBy();
                } else {
                    blankResponseAnsweredBy = null;
                }

                if ((dirtyFlags & 0x12L) != 0) {
                    if (blankResponseAnsweredBy != null) {
                        answeredBySummary = blankResponseAnsweredBy.getSummary();
                    } else {
                        answeredBySummary = null;
                    }
                    boolean blankResponseAnsweredBySummaryNull = answeredBySummary == null;
                    dirtyFlags |= blankResponseAnsweredBySummaryNull ? 0x400L : 0x200L;
                    summaryVisibility = blankResponseAnsweredBySummaryNull ? View.GONE : View.VISIBLE;
                } else {
                    summaryVisibility = View.VISIBLE;
                    answeredBySummary = null;
                }

                if (blankResponseAnsweredBy != null) {
                    blankResponseAnsweredByProfile = blankResponseAnsweredBy.getProfile();
                } else {
                    blankResponseAnsweredByProfile = null;
                }
                // Re-registers the observer on the current profile, so swapping the response also
                // moves the profile callbacks; a null profile removes the registration.
                updateRegistration(0, blankResponseAnsweredByProfile);
                profileProfileImageURL = blankResponseAnsweredByProfile != null
                        ? blankResponseAnsweredByProfile.getProfileImageURL() : null;
            } else {
                summaryVisibility = View.VISIBLE;
                answeredBySummary = null;
                blankResponseAnsweredByProfile = null;
                profileProfileImageURL = null;
            }
        } else {
            summaryVisibility = View.VISIBLE;
            blankResponseAnswersText = null;
            blankResponseAnswersMediaAnswer0Caption = null;
            bindingBlankResponseContent = null;
            blankResponseAnswersMediaAnswer0Url = null;
            answeredBySummary = null;
            blankResponseAnsweredByProfile = null;
            profileProfileImageURL = null;
            captionVisibility = View.VISIBLE;
        }

        // Example: a response whose answers have no text map and whose answered-by has no summary
        // hides titleText and labelText, while a first media answer with a caption shows countText
        // with that caption.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setVisibility(textVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, blankResponseAnswersMediaAnswer0Caption);
            this.countText.setVisibility(captionVisibility);
            ImageBinding.setImage(this.badgeIcon, blankResponseAnswersMediaAnswer0Url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, answeredBySummary);
            this.labelText.setVisibility(summaryVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs after the visibility is set on titleText above; it receives the header title
            // together with constant arguments and nulls for the adapter's remaining parameters.
            AppBindingKt.bindBlankAnswer(this.titleText, blankResponseAnswersText, blankResponse,
                    bindingBlankResponseContent, true, headerTitle, null, null, false, false, false, null, null,
                    null, null, null, null, null);
        }
        // Footer and subtitle are rebound when the profile object is replaced, but not on a
        // property-110 change, whose 0x8 bit is not in this mask.
        if ((dirtyFlags & 0x13L) != 0) {
            AppBindingKt.bindProfileLabel(this.footerText, blankResponseAnsweredByProfile);
            AppBindingKt.bindProfileSubtitle(this.subtitleText, blankResponseAnsweredByProfile);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            ImageBinding.setImage(this.icon, profileProfileImageURL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked because this layout has no included bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, so a full rebind recomputes and applies every view group.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
