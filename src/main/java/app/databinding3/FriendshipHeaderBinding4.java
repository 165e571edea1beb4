/*
 * Binds a header model that wraps searched-user data to a profile row. The row has an action text,
 * a description and visibility toggles. setHeader marks a dirty bit and requests a rebind.
 * executeBindings then reads the wrapped data and derives visibility and label values, reading
 * only the label source it needs. The wrapped user profile is observed, so a change to it
 * refreshes the avatar and two name texts without recomputing the header-derived values. The
 * search query setter only stores its value.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class FriendshipHeaderBinding4 extends SearchedUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // This layout includes no other layouts.
        INCLUDES = null;
        // Slots 7 to 12 hold views that have ids but no bound expressions.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.pb_button, 7);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.barrier2, 8);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.barrierTop, 9);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.barrierBottom, 10);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.view_horizontalLine, 11);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.view_divider, 12);
    }

    public FriendshipHeaderBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are used: 0 to 6 are bound views and 7 to 12 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private FriendshipHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the group data's profile at slot 0.
        super(bindingComponent, root, 1
            , (Barrier) bindings[8]
            , (Barrier) bindings[10]
            , (Barrier) bindings[9]
            , (ProgressBar) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , (View) bindings[11]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.statusText.setTag(null);
        this.followerText.setTag(null);
        this.followingText.setTag(null);
        this.friendText.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and falls in both masks 0xa and 0xb.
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
        // Id 98 sets the header through an unchecked generic cast. Id 14 sets the search query,
        // and any other id returns false.
        if (98 == variableId) {
            setHeader((HeaderModel<SearchedUserData, SearchHeaderModel>) variable);
        }
        else if (14 == variableId) {
            setSearchQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // Only a whole-object change sets bit 0x1, which falls in mask 0xb alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock so that setters called mid-pass mark the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // header.groupData
        SearchedUserData groupData = null;
        // header.groupData.acceptVisible ? VISIBLE : GONE
        int headerGroupDataAcceptVisibleViewVISIBLEViewGONE = 0;
        // header.groupData.relationship.type
        String headerGroupDataRelationshipType = null;
        // header.groupData.rejectVisible
        boolean headerGroupDataRejectVisible = false;
        // header.groupData.profile
        UserProfileModel headerGroupDataProfile = null;
        // header.groupData.rejectVisible ? VISIBLE : GONE
        int headerGroupDataRejectVisibleViewVISIBLEViewGONE = 0;
        // header
        HeaderModel<SearchedUserData, SearchHeaderModel> header = this.headerModel;
        // header.groupData.relationship
        RelationshipCtaModel headerGroupDataRelationship = null;
        // header.groupData.description
        String headerGroupDataDescription = null;
        // header.groupData.relationship.label
        String headerGroupDataRelationshipLabel = null;
        // header.groupData.relationship != null
        boolean headerGroupDataRelationshipJavaLangObjectNull = false;
        // header.groupData.acceptTextBefore
        String headerGroupDataAcceptTextBefore = null;
        // TextUtils.isEmpty(header.groupData.description)
        boolean headerGroupDataDescriptionEmpty = false;
        // header.groupData.acceptVisible
        boolean headerGroupDataAcceptVisible = false;
        // header.groupData.relationship != null ? header.groupData.relationship.label : header.groupData.acceptTextBefore
        String headerGroupDataRelationshipLabelOrAcceptTextBefore = null;
        // TextUtils.isEmpty(header.groupData.description) ? GONE : VISIBLE
        int headerGroupDataDescriptionEmptyViewGONEViewVISIBLE = 0;

        // 0xb means profile (0x1), header (0x2) or full refresh (0x8). A null header leaves
        // groupData null, and every derived value keeps its default of null, false or 0.
        if ((dirtyFlags & 0xbL) != 0) {

                if (header != null) {
                    // read header.groupData
                    groupData = header.getGroupData();
                }

                // 0xa leaves out the profile bit. A profile-only change therefore skips the
                // header-derived values, which do not depend on the profile.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (groupData != null) {
                            // read header.groupData.acceptVisible
                            headerGroupDataAcceptVisible = groupData.getAcceptVisible();
                            // read header.groupData.rejectVisible
                            headerGroupDataRejectVisible = groupData.getRejectVisible();
                            // read header.groupData.description
                            headerGroupDataDescription = groupData.getDescription();
                            // read header.groupData.relationship
                            headerGroupDataRelationship = groupData.getRelationship();
                        }

                        if ((dirtyFlags & 0xaL) != 0) {

                                // 0x20 or 0x10 records whether accept is visible, and 0x80 or 0x40
                                // whether reject is visible.
                                if (headerGroupDataAcceptVisible) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                        }
                        if ((dirtyFlags & 0xaL) != 0) {

                                if (headerGroupDataRejectVisible) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                        }

                        // read header.groupData.acceptVisible ? VISIBLE : GONE
                        headerGroupDataAcceptVisibleViewVISIBLEViewGONE = (headerGroupDataAcceptVisible) ? (View.VISIBLE) : (View.GONE);
                        // read header.groupData.rejectVisible ? VISIBLE : GONE
                        headerGroupDataRejectVisibleViewVISIBLEViewGONE = (headerGroupDataRejectVisible) ? (View.VISIBLE) : (View.GONE);
                        // read TextUtils.isEmpty(header.groupData.description)
                        headerGroupDataDescriptionEmpty = TextUtils.isEmpty(headerGroupDataDescription);

                        // read header.groupData.relationship != null
                        headerGroupDataRelationshipJavaLangObjectNull = (headerGroupDataRelationship) != (null);
                        // 0x800 or 0x400 records whether the description is empty.
                        if ((dirtyFlags & 0xaL) != 0) {

                                if (headerGroupDataDescriptionEmpty) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }
                        // 0x200 means a relationship is present and 0x100 means it is absent.
                        // These bits choose which label source is read below, so the other one is
                        // never fetched.
                        if ((dirtyFlags & 0xaL) != 0) {

                                if (headerGroupDataRelationshipJavaLangObjectNull) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }

                        // The relationship type is read only when a relationship exists. It stays
                        // null otherwise and is still passed to the style adapter.
                        if (headerGroupDataRelationship != null) {
                            // read header.groupData.relationship.type
                            headerGroupDataRelationshipType = headerGroupDataRelationship.getType();
                        }

                        // read TextUtils.isEmpty(header.groupData.description) ? GONE : VISIBLE
                        headerGroupDataDescriptionEmptyViewGONEViewVISIBLE = (headerGroupDataDescriptionEmpty) ? (View.GONE) : (View.VISIBLE);
                }

                // The profile is read on any 0xb change so that it can be observed even when only
                // the header changed.
                if (groupData != null) {
                    // read header.groupData.profile
                    headerGroupDataProfile = groupData.getProfile();
                }
                // Observes this profile at slot 0, replacing any earlier one. A null groupData
                // yields a null profile.
                updateRegistration(0, headerGroupDataProfile);
        }
        // Reached only when the 0xa block found a relationship, so headerGroupDataRelationship is
        // non-null here.
        if ((dirtyFlags & 0x200L) != 0) {

                if (headerGroupDataRelationship != null) {
                    // read header.groupData.relationship.label
                    headerGroupDataRelationshipLabel = headerGroupDataRelationship.getLabel();
                }
        }
        // Reached only when no relationship was found, so the fallback text comes from the group
        // data itself.
        if ((dirtyFlags & 0x100L) != 0) {

                if (groupData != null) {
                    // read header.groupData.acceptTextBefore
                    headerGroupDataAcceptTextBefore = groupData.getAcceptTextBefore();
                }
        }

            // Example: with a relationship present, its label is used. Without one,
            // acceptTextBefore is used. If groupData is null, neither bit is set and the text is
            // null.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read header.groupData.relationship != null ? header.groupData.relationship.label : header.groupData.acceptTextBefore
                    headerGroupDataRelationshipLabelOrAcceptTextBefore = (headerGroupDataRelationshipJavaLangObjectNull) ? (headerGroupDataRelationshipLabel) : (headerGroupDataAcceptTextBefore);
            }

        if ((dirtyFlags & 0xaL) != 0) {

            // nameText shows the chosen action text, is styled by the relationship type and is
            // visible only when acceptVisible is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, headerGroupDataRelationshipLabelOrAcceptTextBefore);
            AppBindingKt.setFollowButtonStyle(this.nameText, headerGroupDataRelationshipType);
            this.nameText.setVisibility(headerGroupDataAcceptVisibleViewVISIBLEViewGONE);
            // followingText shows the description and is GONE when the description is null or
            // empty. friendText follows rejectVisible.
            this.followingText.setVisibility(headerGroupDataDescriptionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingText, headerGroupDataDescription);
            this.friendText.setVisibility(headerGroupDataRejectVisibleViewVISIBLEViewGONE);
        }
        // These writes depend only on the profile, so they also run on a profile-only change.
        if ((dirtyFlags & 0xbL) != 0) {

            AppBindingKt.loadProfileImageWithOptions2(this.avatarImage, headerGroupDataProfile);
            AppBindingKt.setUserFullName(this.statusText, headerGroupDataProfile);
            AppBindingKt.setUserInitials2(this.followerText, headerGroupDataProfile);
        }
    }
    /**
     * Marks bit 0x2 and notifies id 98, the same id setVariable maps to this setter.
     */
    public void setHeader(@Nullable HeaderModel<SearchedUserData, SearchHeaderModel> Header) {
        this.headerModel = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Only stores the query. It sets no dirty bit and requests no rebind.
     */
    public void setSearchQuery(@Nullable String SearchQuery) {
        this.searchText = SearchQuery;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
