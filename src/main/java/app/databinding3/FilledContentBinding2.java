/*
 * Binds a filled-content card to a FilledContentModel, showing the template text as a quote, the
 * first answer as a title and the author's name, image or initials. setContent sets a dirty bit,
 * and executeBindings reads content, its template, answers and answeredBy, plus the answeredBy
 * profile. The profile is observed as local field 0: an all-properties change or property 110 sets
 * its own bit, so parts of the card refresh without a new setContent. Each group of views is
 * written only when its mask overlaps the current bits, and all bits sit in mDirtyFlags under a
 * lock on this.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.FillPathTextView;

import java.util.Map;

public class FilledContentBinding2 extends FilledContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is id-only, so every slot of the bindings array comes from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set until the constructor's invalidateAll replaces them with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FilledContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 holds the container and slots 1 to 5 the quote, icon, subtitle, author
        // and title in the order the super call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilledContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the answeredBy profile observed in executeBindings.
        super(bindingComponent, root, 1
            , (FillPathTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the locator tags on each bound view after the views have been resolved.
        this.quote.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.author.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask used in executeBindings (0xf, 0xa, 0xb), so a full
                // invalidation rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 is the only variable this layout accepts; any other id returns false.
        if (98 == variableId) {
            setContent((FilledContentModel<BlankGeneralModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable FilledContentModel<BlankGeneralModel> Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x2 marks new content. It belongs to the 0xa and 0xb masks, so texts, initials and
            // visibility are all recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the profile, is observed; changes reported for other local
                // fields are ignored.
                return onChangeAnsweredByProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnsweredByProfile(UserProfileModel AnsweredByProfile, int fieldId) {
        // fieldId 0 means all profile properties changed. 0x1 is inside 0xf and 0xb, so
        // visibility, image and initials refresh, but the quote, title and author texts do not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 110 sets 0x4, which only 0xf contains. Since 0x4 & 0xa = 0 and 0x4 & 0xb = 0,
        // this refreshes icon and subtitle visibility and the image, but not the initials or any
        // text.
        if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits atomically, so changes made during the bind schedule a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilledContentModel<BlankGeneralModel> content = mContent;
        // Starts at 0, the same value as View.VISIBLE; it is only written to the view when 0xf is
        // set, and in that case it is always reassigned first.
        int iconViewVISIBLEViewGONE = 0;
        int subtitleViewVISIBLEViewGONE;
        java.lang.String answerText;
        java.lang.String answeredByFullName;
        java.lang.String answeredByProfileProfileImageURL;
        java.lang.String answeredByProfileLastNameFirstNameSubstring01;
        java.lang.String templateContent;

        // Nothing below runs when no bit in 0xf is set, for example on a spurious rebind request.
        if ((dirtyFlags & 0xfL) != 0) {
            // Template and answer text depend only on content, so they are read only for content
            // or full-rebind bits; otherwise they stay null and are not written.
            if ((dirtyFlags & 0xaL) != 0) {
                BlankGeneralModel template;
                Answers answers;
                if (content != null) {
                    // read content.template
                    template = content.getTemplate();
                    // read content.answers
                    answers = content.getAnswers();
                } else {
                    template = null;
                    answers = null;
                }

                // read template.content
                templateContent = template != null ? template.getContent() : null;

                // The answer text comes from the map entry under "answer_0"; a missing map or key
                // gives null.
                Map<String, String> answerMap;
                if (answers != null) {
                    // read answers.text
                    answerMap = answers.getText();
                } else {
                    answerMap = null;
                }

                // read answers.text.get("answer_0")
                answerText = answerMap != null ? answerMap.get("answer_0") : null;
            } else {
                answerText = null;
                templateContent = null;
            }

            // answeredBy is read on every pass through this block, because the profile it yields
            // must be re-registered even when only the profile itself changed.
            AnsweredBy answeredBy;
            if (content != null) {
                // read content.answeredBy
                answeredBy = content.getAnsweredBy();
            } else {
                answeredBy = null;
            }
            // read answeredBy.fullName
            answeredByFullName = (dirtyFlags & 0xaL) != 0 && answeredBy != null ? answeredBy.getFullName() : null;

            // read answeredBy.profile
            UserProfileModel answeredByProfile;
            // A null answeredBy yields a null profile, which flows into null image, initials and
            // visibility values below.
            if (answeredBy != null) {
                answeredByProfile = answeredBy.getProfile();
            } else {
                answeredByProfile = null;
            }
            // Re-points the observer at the current profile, and passing null clears the old one.
            updateRegistration(0, answeredByProfile);

            // Initials depend on names, so they are rebuilt for profile-all, content or
            // full-rebind bits but not for bit 0x4 alone.
            if ((dirtyFlags & 0xbL) != 0) {
                java.lang.String answeredByProfileLastName;
                java.lang.String answeredByProfileFirstName;
                if (answeredByProfile != null) {
                    // read answeredBy.profile.lastName
                    answeredByProfileLastName = answeredByProfile.getLastName();
                    // read answeredBy.profile.firstName
                    answeredByProfileFirstName = answeredByProfile.getFirstName();
                } else {
                    answeredByProfileLastName = null;
                    answeredByProfileFirstName = null;
                }

                // read answeredBy.profile.lastName.substring(0,1)
                java.lang.String answeredByProfileLastNameSubstring01;
                // TextUtils.isEmpty covers both null and "", so substring(0, 1) only runs on a
                // string with at least one character.
                if (!TextUtils.isEmpty(answeredByProfileLastName)) {
                    answeredByProfileLastNameSubstring01 = answeredByProfileLastName.substring(0, 1);
                } else {
                    answeredByProfileLastNameSubstring01 = null;
                }
                // read answeredBy.profile.firstName.substring(0,1)
                java.lang.String answeredByProfileFirstNameSubstring01;
                if (!TextUtils.isEmpty(answeredByProfileFirstName)) {
                    answeredByProfileFirstNameSubstring01 = answeredByProfileFirstName.substring(0, 1);
                } else {
                    answeredByProfileFirstNameSubstring01 = null;
                }

                // Initials are the first letter of the first name followed by the first letter of
                // the last name, each upper-cased; a missing part becomes "". For example, "ada"
                // and "lovelace" give "AL", an empty first name with "lovelace" gives "L", and two
                // empty names give "".
                java.lang.String answeredByProfileLastNameSubstring01ToUpperCase = answeredByProfileLastNameSubstring01 != null ? answeredByProfileLastNameSubstring01.toUpperCase() : "";
                // read (firstName.substring(0,1).toUpperCase()) + (lastName.substring(0,1).toUpperCase())
                answeredByProfileLastNameFirstNameSubstring01 = (answeredByProfileFirstNameSubstring01 != null ? answeredByProfileFirstNameSubstring01.toUpperCase() : "") + answeredByProfileLastNameSubstring01ToUpperCase;
            } else {
                answeredByProfileLastNameFirstNameSubstring01 = null;
            }

            // The image URL is read on every pass through the outer block, since it drives both
            // visibility values below.
            if (answeredByProfile != null) {
                // read answeredBy.profile.profileImageURL
                answeredByProfileProfileImageURL = answeredByProfile.getProfileImageURL();
            } else {
                answeredByProfileProfileImageURL = null;
            }

                // read TextUtils.isEmpty(answeredBy.profile.profileImageURL)
                boolean answeredByProfileProfileImageURLEmpty = TextUtils.isEmpty(answeredByProfileProfileImageURL);
            // The extra bits recorded here only exist in the local copy and are cleared again at
            // the next bind.
            if ((dirtyFlags & 0xfL) != 0) {
                if(answeredByProfileProfileImageURLEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // the image shows when there is a URL, the initials stand in otherwise
                iconViewVISIBLEViewGONE = answeredByProfileProfileImageURLEmpty ? View.GONE : View.VISIBLE;
                // Opposite of the icon: an empty or null URL shows the subtitle with the initials
                // and hides the icon.
                subtitleViewVISIBLEViewGONE = answeredByProfileProfileImageURLEmpty ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when no bit in 0xf is set, and then nothing below writes to a view, so
            // these values are never shown.
            subtitleViewVISIBLEViewGONE = View.VISIBLE;
            answerText = null;
            answeredByFullName = null;
            answeredByProfileProfileImageURL = null;
            answeredByProfileLastNameFirstNameSubstring01 = null;
            templateContent = null;
        }
        // Texts are written only under content or full-rebind bits, matching where their values
        // were read.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.quote, templateContent);
            TextViewBindingAdapter.setText(this.title, answerText);
            TextViewBindingAdapter.setText(this.author, answeredByFullName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.icon.setVisibility(iconViewVISIBLEViewGONE);
            // Receives null when there is no URL; the view is hidden by the preceding line in that
            // case.
            ImageBinding.loadImageWithFallback(this.icon, answeredByProfileProfileImageURL);
            this.subtitle.setVisibility(subtitleViewVISIBLEViewGONE);
        }
        // Written under the same 0xb mask used to build the initials, so the subtitle never
        // receives an initials value that was not rebuilt.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, answeredByProfileLastNameFirstNameSubstring01);
        }
    }
}
