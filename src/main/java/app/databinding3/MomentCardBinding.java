/*
 * Concrete Data Binding for a journal moment card. It maps the card's views and two included
 * layouts, keeps a bit set of dirty inputs, and pushes a FilledContentModel, a
 * JournalAddResponseModel and a title into the included profile and location bindings and into the
 * title text. Setters and field-change callbacks raise bits and request a rebind.
 * executeBindings() snapshots and clears the bits, reads only the model properties the raised bits
 * need, applies them, then runs both includes in the same pass. The answering user's profile is
 * observed through registration slot 2, so its changes rebind the views that depend on it.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

public class MomentCardBinding extends DailyJournalSummaryBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view at binding index 1 contains the two includes, which take binding indexes 3 and
        // 4 out of the 8 slots.
        sIncludes.setIncludes(1, 
            new String[] {"layout_profile_50dp_moments", "layout_name_time"},
            new int[] {3, 4},
            new int[] {com.miretra.android.R.layout.layout_profile_50dp_moments,
                            com.miretra.android.R.layout.layout_name_time});
        // Views found by id take indexes 5 to 7; mapBindings fills indexes 0 to 2 from tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.group_profile, 5);
        sViewsWithIds.put(com.miretra.android.R.id.ib_share, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_public_share, 7);
    }
    // views
    private final androidx.cardview.widget.CardView cardRoot;
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public MomentCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 8 entries indexed as the static
        // tables describe; the private constructor then casts each entry to its expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MomentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.Button) bindings[6]
            , (ClubLocationBinding) bindings[4]
            , (AmbassadorProfileBinding5) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Making the includes contained bindings ties their rebinding to this binding, so
        // executeBindings() here can run them.
        setContainedBinding(this.location);
        setContainedBinding(this.profile);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then links the root view back to this binding.
        this.cardRoot.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Requests a full rebind, so the first executeBindings() pass sets every view and both included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs because 0x40 is in every mask executeBindings() tests
                // (0x7c, 0x78, 0x60, 0x4c, 0x48), so any bits already pending are covered.
                this.dirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their passes, run at the end of executeBindings(),
        // rebind all of their views.
        profile.invalidateAll();
        location.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are read under the lock, and the includes are asked afterwards
        // outside it, so a pending include also counts as pending here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (profile.hasPendingBindings()) {
            return true;
        }
        if (location.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps lifecycle-aware observation in both includes tied to the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        profile.setLifecycleOwner(lifecycleOwner);
        location.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id equals the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, null is stored as null, and an unknown id returns false.
        boolean variableSet = true;
        if (98 == variableId) {
            setFilledContent((FilledContentModel<BlankGeneralModel>) variable);
        }
        else if (118 == variableId) {
            setJournalAddResponse((JournalAddResponseModel) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before raising its bit, so the next executeBindings() pass reads the new
     * value. The title also reaches both included bindings through mask 0x60.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in masks 0x7c, 0x78, 0x4c and 0x48, so a new model reruns every branch except the
     * title-only 0x60 block.
     */
    public void setFilledContent(FilledContentModel<BlankGeneralModel> FilledContent) {
        this.mFilledContent = FilledContent;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Bit 0x10 matches only 0x7c and 0x78, so a new response reruns just the reads under 0x78 and
     * the setTextWithViewMore call.
     */
    public void setJournalAddResponse(JournalAddResponseModel JournalAddResponse) {
        this.mJournalAddResponse = JournalAddResponse;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot. Slot 2 is the profile registered inside executeBindings().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; other slots or field ids return
        // false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((AmbassadorProfileBinding5) object, fieldId);
            case 1 :
                return onCommentChanged((ClubLocationBinding) object, fieldId);
            case 2 :
                return onProfileChanged((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    // field id 0 signals a change of the whole observed object
    private boolean onFooterChanged(AmbassadorProfileBinding5 FooterObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentChanged(ClubLocationBinding CommentObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches 0x7c and 0x4c, so a profile change rereads answeredBy, the profile and
     * firstName, and reapplies location.setSubtitle and profile.setUserProfile.
     */
    private boolean onProfileChanged(com.miretra.android.lwcore.model.UserProfileModel profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter running during this pass ORs its
        // bit into the fresh field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The zero, null and false defaults below are what the views receive when a model is null;
        // a null filledContent gives location.setVisible(false), location.setUserId(0) and
        // profile.setUserProfile(null).
        FilledContentModel<BlankGeneralModel> filledContentObj = mFilledContent;
        JournalAddResponseModel journalAddResponseObj = mJournalAddResponse;
        java.lang.String title = this.title;
        long filledContentAnsweredAt = 0;
        Map<String, String> filledContentAnswersText = null;
        String commentPrompt = null;
        String footerPin = null;
        boolean filledContentEdited = false;
        Answers filledContentAnswers = null;
        BlankGeneralModel filledContentTemplate = null;
        AnsweredBy filledContentAnsweredBy = null;
        UserProfileModel filledContentAnsweredByProfile = null;
        boolean filledContentCanComment = false;
        String filledContentTemplateCategory = null;
        AmbassadorModel filledContentAnsweredByAmbassador = null;
        String profileFirstName = null;
        Map<String, String> filledContentAnswersTaggedUser = null;

        // Example: with only the title bit 0x20 set, 0x7c and 0x78 match but 0x48 and 0x4c do not.
        // The template and answers are read, then only the 0x60 and 0x78 apply blocks run.
        if ((dirtyFlags & 0x7cL) != 0) {

            if ((dirtyFlags & 0x48L) != 0) {

                    if (filledContentObj != null) {
                        // read filledContent.answeredAt
                        filledContentAnsweredAt = filledContentObj.getAnsweredAt();
                        // read filledContent.edited
                        filledContentEdited = filledContentObj.isEdited();
                    }
            }

            if ((dirtyFlags & 0x78L) != 0) {

                    if (filledContentObj != null) {
                        // read filledContent.canComment
                        filledContentCanComment = filledContentObj.getCanComment();
                        // read filledContent.template
                        filledContentTemplate = filledContentObj.getTemplate();
                        // read filledContent.answers
                        filledContentAnswers = filledContentObj.getAnswers();
                    }


                // The category feeds only the 0x48 apply block, so a title or response change
                // skips reading it.
                if ((dirtyFlags & 0x48L) != 0) {

                        if (filledContentTemplate != null) {
                            // read filledContent.template.category
                            filledContentTemplateCategory = filledContentTemplate.getCategory();
                        }
                }

                    if (filledContentTemplate != null) {
                        // read filledContent.template.content
                        commentPrompt = filledContentTemplate.getContent();
                    }


                    if (filledContentAnswers != null) {
                        // read filledContent.answers.text
                        filledContentAnswersText = filledContentAnswers.getText();
                        // read filledContent.answers.taggedUser
                        filledContentAnswersTaggedUser = filledContentAnswers.getTaggedUser();
                    }
            }

            if ((dirtyFlags & 0x4cL) != 0) {

                    if (filledContentObj != null) {
                        // read filledContent.answeredBy
                        filledContentAnsweredBy = filledContentObj.getAnsweredBy();
                    }


                // The ambassador and the user id feed only the 0x48 apply block, so they are read
                // under that mask alone.
                if ((dirtyFlags & 0x48L) != 0) {

                        if (filledContentAnsweredBy != null) {
                            // read filledContent.answeredBy.ambassador
                            filledContentAnsweredByAmbassador = filledContentAnsweredBy.getAmbassador();
                            // read filledContent.answeredBy.userId
                            footerPin = filledContentAnsweredBy.getUserId();
                        }
                }

                    if (filledContentAnsweredBy != null) {
                        // read filledContent.answeredBy.profile
                        filledContentAnsweredByProfile = filledContentAnsweredBy.getProfile();
                    }
                    // It re-registers slot 2 on the current profile so its notifications reach
                    // onProfileChanged; a null profile clears the slot, and a new object replaces
                    // the old registration.
                    updateRegistration(2, filledContentAnsweredByProfile);


                    if (filledContentAnsweredByProfile != null) {
                        // read filledContent.answeredBy.profile.firstName
                        profileFirstName = filledContentAnsweredByProfile.getFirstName();
                    }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {

                location.setLocation2(title);
                profile.setSubheadline(title);
            }
        if ((dirtyFlags & 0x48L) != 0) {

                location.setVisible(filledContentEdited);
                location.setUserId(filledContentAnsweredAt);
                location.setTitle(footerPin);
                profile.setAmbassador(filledContentAnsweredByAmbassador);
                profile.setHeadline(filledContentTemplateCategory);
                profile.setBadgeLabel(footerPin);
            }
        if ((dirtyFlags & 0x4cL) != 0) {

                location.setSubtitle(profileFirstName);
                profile.setUserProfile(filledContentAnsweredByProfile);
            }
        if ((dirtyFlags & 0x78L) != 0) {

                // The text view receives the answer text, the response, the template content, the
                // comment flag, the title and the tagged users; the remaining arguments are fixed
                // at null or false.
                AppBindingKt.setTextWithViewMore(this.titleText, filledContentAnswersText, journalAddResponseObj, commentPrompt, filledContentCanComment, title, filledContentAnswersTaggedUser, null, false, false, false, null, null, null, null, null, null, null);
            }
        // The includes run after all the setters above, so they flush the new values within this
        // pass.
        ViewDataBinding.executeBindingsOn(profile);
        ViewDataBinding.executeBindingsOn(location);
    }
    // dirty flag bits: 0x1 ambassadorProfile, 0x2 clubLocation, 0x4 profile, 0x8 filledContent,
    // 0x10 journalAddResponse, 0x20 title, 0x40 rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
