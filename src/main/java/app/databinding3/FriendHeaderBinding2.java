/*
 * Binds a HeaderModel<SearchedUserData, SearchHeaderModel> to a friend search header: accept
 * button text, style and visibility, a reject action, a description line, the user's full name and
 * an included profile section. executeBindings walks from the header to its group data, then to
 * the relationship CTA and the profile, computing visibilities and the button label. Each group of
 * views is gated by dirty bits: 0x4 from setHeader, 0x10 from invalidateAll, 0x2 when the observed
 * UserProfileModel changes, and 0x1 when the include changes. The profile is re-registered on each
 * pass, so its later changes return through onFieldChange and refresh only the profile-derived
 * views.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class FriendHeaderBinding2 extends FriendSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. layout_profile_40dp is included under the root (slot 0), and its binding
        // fills slot 5 as profileSection.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = new String[]{"layout_profile_40dp"};
        int[] indexes = new int[]{5};
        int[] layoutIds = new int[]{com.miretra.android.R.layout.layout_profile_40dp};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // Located by id: the progress bar in slot 6, three barriers in slots 7–9 and the line in
        // slot 10. Slots 1–4 come from tags.
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 6);
        sViewsWithIds.put(com.miretra.android.R.id.barrier2, 7);
        sViewsWithIds.put(com.miretra.android.R.id.barrierTop, 8);
        sViewsWithIds.put(com.miretra.android.R.id.barrierBottom, 9);
        sViewsWithIds.put(com.miretra.android.R.id.view_horizontalLine, 10);
    }

    /**
     * -1 keeps every bit pending until the constructor's invalidateAll assigns 0x10.
     */
    private long dirtyFlags = -1L;

    /**
     * Stores the value in query without setting a dirty bit or requesting a rebind.
     */
    public void setSubtitle(String subtitle) {
        this.query = subtitle;
    }

    public FriendHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the root into eleven slots before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FriendHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the profile include, and 1 is the
        // UserProfileModel registered during executeBindings.
        super(bindingComponent, root, 2, ((Barrier) bindings[7]), ((Barrier) bindings[9]), ((Barrier) bindings[8]), ((AmbassadorProfileBinding) bindings[5]), ((ProgressBar) bindings[6]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[4]), ((TextView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[3]), ((View) bindings[10]));
        // Makes profileSection a contained binding of this one.
        setContainedBinding(this.profileSection);
        // The tags used to locate these views are cleared once the views are held.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.action.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x16 and 0x14, and it is the only bit that resets the
                // profile name.
                dirtyFlags = 0x10L;
        }
        profileSection.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or profileSection still has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (profileSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 98 takes the header through an unchecked generic cast, and id 14 takes a String
        // routed to setSubtitle. Other ids return false.
        if (98 == variableId) {
            setHeader((HeaderModel<SearchedUserData, SearchHeaderModel>) variable);
        }
        else if (14 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included profile binding.
        this.profileSection.setLifecycleOwner(lifecycleOwner);
    }

    public void setHeader(HeaderModel<SearchedUserData, SearchHeaderModel> Header) {
        this.header = Header;
        synchronized(this) {
            // 0x4 lies in both 0x16 and 0x14, so a new header recomputes the profile views and the
            // button, description and reject views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile include and local field 1 is the registered profile model;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileInclude((AmbassadorProfileBinding) object, fieldId);
            case 1 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileInclude(AmbassadorProfileBinding ProfileInclude, int fieldId) {
        // Field id 0 sets 0x1, which is outside every mask, so only the include is re-executed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // A field-0 notice from the observed profile sets 0x2. Because 0x2 is in 0x16 but not in
        // 0x14, the next pass refreshes only profileSection and subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change made during this pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderModel<SearchedUserData, SearchHeaderModel> header = this.header;
        boolean headerRelationshipNotNull = false;
        SearchedUserData headerGroupData = null;
        RelationshipCtaModel headerRelationshipCTA = null;
        UserProfileModel headerProfile = null;
        AmbassadorModel headerProfileAmbassador = null;
        String headerProfileUserId = null;
        int headerDescriptionVisible = 0;
        int headerGroupDataAcceptVisibleInt = 0;
        int headerGroupDataRejectVisibleInt = 0;
        String headerGroupDataDescription = null;
        String headerGroupDataRelationshipType = null;

        // 0x16 combines the profile bit 0x2, the header bit 0x4 and the full bit 0x10. Group data
        // is read under this wider mask because both the header views and the profile views come
        // from it.
        if ((dirtyFlags & 0x16L) != 0) {

            if (header != null) {
                // read header.getGroupData()
                headerGroupData = header.getGroupData();
            }
            // 0x14 leaves out the profile bit, so a profile-only change skips recomputing the
            // button, description and reject state.
            long headerGroupFlag = dirtyFlags & 0x14L;
            if (headerGroupFlag != 0) {
                boolean headerGroupDataAcceptVisible = false;
                boolean headerGroupDataRejectVisible = false;
                // Null group data leaves both visibility flags false, so the button and the action
                // get 8 and are hidden.
                if (headerGroupData != null) {
                    // read header.getGroupData().getAcceptVisible()
                    headerGroupDataAcceptVisible = headerGroupData.getAcceptVisible();
                    // read header.getGroupData().getRejectVisible()
                    headerGroupDataRejectVisible = headerGroupData.getRejectVisible();
                    // read header.getGroupData().getDescription()
                    headerGroupDataDescription = headerGroupData.getDescription();
                    // read header.getGroupData().getRelationship()
                    headerRelationshipCTA = headerGroupData.getRelationship();
                }
                if (headerGroupFlag != 0) {
                    if (headerGroupDataAcceptVisible) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // These 0x800–0x100 bits exist only in the local copy; of them, only 0x400 and
                // 0x200 are read later in this pass.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (headerGroupDataRejectVisible) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: a true flag shows the view, a false flag
                // removes it.
                headerGroupDataAcceptVisibleInt = ((headerGroupDataAcceptVisible) ? (0) : (8));
                headerGroupDataRejectVisibleInt = ((headerGroupDataRejectVisible) ? (0) : (8));
                boolean headerGroupDataDescriptionEmpty = TextUtils.isEmpty(headerGroupDataDescription);
                // Whether a relationship exists decides, below, which text the accept button
                // shows.
                headerRelationshipNotNull = (headerRelationshipCTA) != (null);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (headerGroupDataDescriptionEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (headerRelationshipNotNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The type stays null without a relationship, and null is what
                // setFollowButtonStyle then receives.
                if (headerRelationshipCTA != null) {
                    // read header.getGroupData().getRelationship().getType()
                    headerGroupDataRelationshipType = headerRelationshipCTA.getType();
                }
                // The description is hidden (8) when null or empty and shown (0) otherwise.
                // Example: "" makes isEmpty true, which gives 8.
                headerDescriptionVisible = ((headerGroupDataDescriptionEmpty) ? (8) : (0));
            }
            // Read even when only the profile bit is dirty, since the profile views need it.
            if (headerGroupData != null) {
                // read header.getGroupData().getProfile()
                headerProfile = headerGroupData.getProfile();
            }
            // Registering at local field 1 replaces any previously observed profile, and a null
            // profile drops the observation. Changes to the registered object arrive as
            // onFieldChange(1, …).
            updateRegistration(1, headerProfile);

            // With no profile, the ambassador and user id stay null and clear the profile
            // section's fields.
            if (headerProfile != null) {
                // read header.getGroupData().getProfile().getAmbassador()
                headerProfileAmbassador = headerProfile.getAmbassador();
                // read header.getGroupData().getProfile().getUserId()
                headerProfileUserId = headerProfile.getUserId();
            }
        }

        // the accept button shows the relationship label when there is a relationship, else the accept text
        String headerRelationshipCTALabel = null;
        // 0x400 was set above only when a relationship exists, so the label is fetched only in
        // that case.
        if ((dirtyFlags & 0x400L) != 0 && headerRelationshipCTA != null) {
            headerRelationshipCTALabel = headerRelationshipCTA.getLabel();
        }
        String headerGroupDataAcceptTextBefore = null;
        // 0x200 marks the no-relationship case, where the button text comes from the group data
        // instead.
        if ((dirtyFlags & 0x200L) != 0 && headerGroupData != null) {
            headerGroupDataAcceptTextBefore = headerGroupData.getAcceptTextBefore();
        }
        // Example: with a relationship labelled L, 0x400 is set, L is read, and it replaces the
        // accept text, so the button shows L. Without one, getAcceptTextBefore() is kept. When
        // 0x14 is clear the text becomes null, but the button is not updated on that pass.
        long headerFlag = dirtyFlags & 0x14L;
        if (headerFlag != 0) {
            if (headerRelationshipNotNull) {
                headerGroupDataAcceptTextBefore = headerRelationshipCTALabel;
            }
        }
        else {
            headerGroupDataAcceptTextBefore = null;
        }

        // The user id is passed as the profile section's description, and the subtitle shows the
        // full name derived from the profile.
        if ((dirtyFlags & 0x16L) != 0) {
            this.profileSection.setAmbassador(headerProfileAmbassador);
            this.profileSection.setUserProfile(headerProfile);
            this.profileSection.setDescription(headerProfileUserId);
            AppBindingKt.setUserFullName(this.subtitle, headerProfile);
        }
        // Only a full rebind (0x10) resets the profile name to ""; header or profile changes leave
        // it as it is.
        if ((dirtyFlags & 0x10L) != 0) {

            this.profileSection.setName("");
        }
        // Button, description and reject views change only when the header bit or the full bit is
        // set.
        if (headerFlag != 0) {

            TextViewBindingAdapter.setText(this.button, headerGroupDataAcceptTextBefore);
            AppBindingKt.setFollowButtonStyle(this.button, headerGroupDataRelationshipType);
            this.button.setVisibility(headerGroupDataAcceptVisibleInt);
            this.title.setVisibility(headerDescriptionVisible);
            TextViewBindingAdapter.setText(this.title, headerGroupDataDescription);
            this.action.setVisibility(headerGroupDataRejectVisibleInt);
        }
        // Runs on every pass, so pending work in profileSection is applied even when no mask
        // matched.
        ViewDataBinding.executeBindingsOn(this.profileSection);
    }
}
